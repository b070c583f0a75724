/*
 * Builds the About panel's store intents and starts each one at once through the held context.
 * They are a view of this app's store page, a plain-text share of its web link, and a store search
 * for the publisher named in a string resource.
 */
package velletro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import velletro.BuildConfig;
import velletro.R;

/**
 * Starts the About panel's store intents: rate this app, share its store link and list the
 * publisher's other apps.
 */
public class IntentManager {

    private static final String STORE_APP = "market://details?id=";
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";
    private static final String STORE_PUBLISHER = "market://search?q=pub:";

    private Context context;

    public IntentManager(Context context) {
        this.context = context;
    }

    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public void startRateIntent() {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP + BuildConfig.APPLICATION_ID)));
    }

    public void startShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_LINK + BuildConfig.APPLICATION_ID);
        context.startActivity(intent);
    }

    public void startMoreAppsIntent() {
        String publisher = context.getString(R.string.publisher);
        // Uri.encode escapes spaces and symbols in the publisher name, so the name stays a single
        // q value.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PUBLISHER + Uri.encode(publisher))));
    }
}

/*
 * Shows the about screen with the app version and rate, share and more-apps buttons, each of which
 * hands off to IntentManager. newInstance stores a width and height in the arguments bundle, and
 * onViewCreated reads them back to size the view, so the fragment must be built through
 * newInstance or getArguments would be null. IntentManager is created in onViewCreated before the
 * click listeners are set, so every click finds it ready.
 */
package velletro.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import velletro.R;
import velletro.utils.IntentManager;

public class AboutFragment extends Fragment implements View.OnClickListener{

    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private IntentManager intentManager;

    public static AboutFragment newInstance(int width, int height) {

        Bundle args = new Bundle();
        args.putInt(WIDTH, width);
        args.putInt(HEIGHT, height);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        intentManager = new IntentManager(getActivity());

        Bundle args = getArguments();

        // Replaces the inflated view's size with the pixels passed in, for example 1080 by 1920
        // gives a view of exactly that size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(args.getInt(WIDTH), args.getInt(HEIGHT));
        view.setLayoutParams(params);

        TextView version = view.findViewById(R.id.version);
        // The label is the localized prefix, a space, then the version from IntentManager.
        String versionText = getString(R.string.version) + " " + intentManager.getAppVersion();
        version.setText(versionText);

        ImageButton rate = view.findViewById(R.id.rate);
        ImageButton share = view.findViewById(R.id.share);
        ImageButton moreApps = view.findViewById(R.id.more_apps);

        rate.setOnClickListener(this);
        share.setOnClickListener(this);
        moreApps.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.rate:
                intentManager.startRateIntent();
                break;

            case R.id.share:
                intentManager.startShareIntent();
                break;

            case R.id.more_apps:
                intentManager.startMoreAppsIntent();
                break;
        }
    }
}

/*
 * Shows a form for a notification title and description, posts it through NotificationUtils when
 * the post button is pressed, and loads an anchored adaptive banner into the ad container.
 * onCreate removes the title bar before setting the layout, then init wires the views and
 * listeners. The checkbox listener keeps isHighPriority current so onClick can pass it to post.
 * The menu icon stacks an AboutFragment sized to the root layout over the content, and the close
 * button finishes the activity.
 */
package velletro.activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import velletro.R;
import velletro.fragments.AboutFragment;
import velletro.utils.AdsManager;
import velletro.utils.NotificationUtils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    private TextInputLayout tlTitle, tlDescription;
    private NotificationUtils notificationUtils;
    private AdsManager adsManager;

    private boolean isHighPriority = false;
    private LinearLayout llRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which follows; requesting them
        // afterwards makes the framework throw.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);

        init();
    }

    private void init(){

        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);

        //Initialize the ads framework adaptive banner ads
        FrameLayout adContainerView = findViewById(R.id.adview_container);
        adsManager = new AdsManager(this);
        // The ad is only sized and requested once the container has been laid out, so its width is
        // known.
        adsManager.setUpAndLoadAnchoredAdaptiveBanner(adContainerView);

        notificationUtils = new NotificationUtils(this);

        ImageView about = findViewById(R.id.iv_menu);
        about.setOnClickListener(this);

        llRoot = findViewById(R.id.ll_root);
        tlTitle = findViewById(R.id.tl_title);
        tlDescription = findViewById(R.id.tl_description);

        final CheckBox cbHighPriority = findViewById(R.id.cb_high_priority);
        cbHighPriority.setOnCheckedChangeListener(this);

        final Button btClose = findViewById(R.id.bt_close);
        final Button btPost = findViewById(R.id.bt_post);

        btClose.setOnClickListener(this);
        btPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.iv_menu:
                // Passes the root layout's current pixel size so the fragment covers the same
                // area.
                AboutFragment aboutFragment = AboutFragment.newInstance(llRoot.getWidth(), llRoot.getHeight());
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(android.R.id.content, aboutFragment);
                // Being on the back stack lets back remove the fragment instead of finishing the
                // activity.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;

            case R.id.bt_close:
                finish();
                break;

            case R.id.bt_post:
                // Clears an error left from an earlier attempt before validating again.
                tlTitle.setError(null);

                String title, description;

                title = tlTitle.getEditText().getText().toString().trim();
                description = tlDescription.getEditText().getText().toString().trim();

                // Only the title is required; because of trim, a title of just spaces counts as
                // empty, while an empty description is still posted.
                if (title.isEmpty()){
                    tlTitle.setError(getString(R.string.enter_title));
                    //Prompt the user to enter the title
                    return;
                }

                notificationUtils.post(title, description, isHighPriority);

                // Clears both fields and refocuses the title for the next notification.
                tlTitle.getEditText().setText("");
                tlDescription.getEditText().setText("");
                tlTitle.requestFocus();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Stored so the next post reads the latest checkbox state.
        isHighPriority = isChecked;
    }

}

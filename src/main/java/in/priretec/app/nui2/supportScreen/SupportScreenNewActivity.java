/*
 * Hosts the support content in a navigation host fragment inside a data-bound layout, hides the
 * soft keyboard on touches while a view has focus, and sends one analytics event that says whether
 * the user is logged in. If the login check throws, onCreate returns early and no event is sent;
 * any failure while sending the event is ignored.
 */
package in.priretec.app.nui2.supportScreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.AnalyticsEvents;
import app.databinding.SupportScreenNewBinding;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.R;

public class SupportScreenNewActivity extends AppCompatActivity{


    SupportScreenNewBinding binding;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch, even one inside the focused field, hides the keyboard before the event is
        // passed on to the views.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_support_screen_new);

        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.support_screen_nav_host_fragment);
        navHostFragment.getNavController();

        // The login check runs in its own try so that an exception there ends onCreate before any
        // analytics event is built.
        boolean loggedIn;
        try {
            loggedIn = SessionChecker.isLoggedIn(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            if (loggedIn) {
                AnalyticsEvents.newBuilder(this)
                        .setEventName("Support Screen LoggedIn").build().sendEvent();
            } else {
                AnalyticsEvents.newBuilder(this)
                        .setEventName("Support Screen NonLoggedIn").build().sendEvent();
            }
        } catch (Exception e) {
        }

    }
}

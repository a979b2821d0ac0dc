/*
 * Activity that hosts SearchFragment for the search screen. onCreate sets the data-bound layout,
 * resolves the canvas code from the CANVAS_CODE intent extra, and only then calls init. init calls
 * showSearchFragment, which passes the screen name and canvas code to a new fragment as arguments
 * and places it in the main container. Separately, every touch hides the soft keyboard while a
 * view has focus.
 */
package in.priretec.app.nui2.searchScreen;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import in.priretec.app.R;
import in.priretec.app.nui2.searchScreen.pojos.ScreenName;
import app.search.SearchFragment;

import app.databinding.ActivitySearchBinding;

public class SearchActivity extends AppCompatActivity {
    private ActivitySearchBinding binding;
    /**
     * Replaced in onCreate before the fragment is built, because showSearchFragment copies
     * whatever value this field holds at that moment.
     */
    private String canvasCode = "DEFAULT";

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    private void init() {
        showSearchFragment();
    }

    private void showSearchFragment() {
        // A missing or empty extra falls back to PRIRETEC, so the fragment always receives a
        // screen name.
        String screenName = getIntent().getStringExtra("SCREEN_NAME");
        if (screenName == null || screenName.equalsIgnoreCase("")) {
            screenName = ScreenName.PRIRETEC.name();
        }

        Bundle bundle = new Bundle();
        bundle.putString("SCREEN_NAME", screenName);
        bundle.putString("CANVAS_CODE", this.canvasCode);
        Fragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        FragmentTransaction q = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in llMainContainer, so running this again leaves
        // exactly one search fragment.
        q.replace(R.id.llMainContainer, fragment);
        q.commit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ActivitySearchBinding) DataBindingUtil.setContentView(this, R.layout.activity_search);

        // Any exception while reading the extra is swallowed, which leaves canvasCode at
        // "DEFAULT".
        try {
            if(getIntent() != null && getIntent().getStringExtra("CANVAS_CODE") != null)
                canvasCode=getIntent().getStringExtra("CANVAS_CODE");
        }
        catch (Exception e) { }
        // A null extra never reaches this line because of the check above, but an empty one does;
        // for example "" becomes "DEFAULT" here.
        if(canvasCode == null|| canvasCode.equalsIgnoreCase(""))
            canvasCode = "DEFAULT";
        // Must follow the canvas code resolution above, since the fragment arguments read
        // canvasCode.
        init();
    }
}

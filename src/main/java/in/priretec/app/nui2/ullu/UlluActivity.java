/*
 * Hosts the home screen under a control bar with back, search and subscription icons. onCreate
 * inflates the layout, hides the subscription icon, puts a new HomeFragment in the main container
 * and wires the clicks. Each onResume requests the user's details, and any successful response
 * makes the subscription icon visible. A failed request runs an empty handler, so the icon keeps
 * whatever visibility it had.
 */
package in.priretec.app.nui2.ullu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import api.RequestBuilder;

import com.android.volley.VolleyError;

import app.databinding.ControlBarBinding;

import ullu.home.HomeFragment;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.searchScreen.SearchActivity;
import in.priretec.app.nui2.searchScreen.pojos.ScreenName;
import in.priretec.app.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;

public class UlluActivity extends AppCompatActivity {


    //region: Bindings
    private ControlBarBinding binding;
    //endregion

    //region: User Info Data
    private static void handleError(VolleyError error) {

    }

    /**
     * Runs on every resume, so returning from search or subscription sends the request again;
     * success calls showSubscribeButton, and an error calls the empty handleError.
     */
    private void loadUserInfo() {
        new RequestBuilder<UserInfo>
                (this)
                .setUrl(ApiConstants.integrationMyDetailsUrl)
                .setType(UserInfo.class)
                .setListener(this::showSubscribeButton)
                .setErrorListener(UlluActivity::handleError)
                .execute();
    }

    /**
     * The UserInfo content is not read; any successful parse shows the icon.
     */
    private void showSubscribeButton(UserInfo userInfo) {
        binding.iconThird.setVisibility(View.VISIBLE);
    }
    //endregion

    //region: Init
    private void init() {
        // Hidden until a user-info response arrives; onResume comes after onCreate, so the request
        // always follows this call.
        binding.iconThird.setVisibility(View.GONE);

        showHomeFragment();
    }

    private void showHomeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment homeFragment = new HomeFragment();
        // replace removes whatever is in llMainContainer. onCreate does not check
        // savedInstanceState, so each creation, including recreation after a configuration change,
        // commits a fresh HomeFragment.
        ft.replace(R.id.llMainContainer, homeFragment);
        ft.commit();
    }
    //endregion

    //region; Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ullu);

        // init runs before setClickListeners, so the icons are in their starting state before any
        // click can be handled.
        init();

        setClickListeners();
    }
    //endregion

    //region: Click Handling
    private void setClickListeners() {
        binding.iconFirst.setOnClickListener(this::onBackClicked);
        binding.iconSecond.setOnClickListener(this::onSearchClicked);
        binding.iconThird.setOnClickListener(this::onSubscriptionClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSearchClicked(View view) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The screen name is passed as the enum constant's name string, "ULLU", under the
        // "SCREEN_NAME" extra.
        intent.putExtra("SCREEN_NAME", ScreenName.ULLU.name());
        // The new screen scales up from the search icon's top-left corner, starting at zero width
        // and height.
        startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(binding.iconSecond, 0, 0, 0, 0).toBundle());
    }

    private void onSubscriptionClicked(View view) {
        Intent subscriptionIntent = new Intent(this, UlluSubscriptionActivity.class);
        // Same zero-size scale-up animation, anchored on the subscription icon that was tapped.
        startActivity(subscriptionIntent, ActivityOptionsCompat.makeScaleUpAnimation(binding.iconThird, 0, 0, 0, 0).toBundle());
    }

    //endregion

    @Override
    protected void onResume() {
        super.onResume();

        loadUserInfo();
    }
}

/*
 * Hosts the cash-on-delivery flow in a navigation host fragment and holds the chosen subscription
 * package for it. onCreate parses the package from the JSON extra "subscriptionDetails" into a
 * public static field that the fragments read directly. It then uses Firebase Remote Config to
 * decide whether a tappable toll-free number strip is shown. Back presses from either the system
 * or the app bar close the whole activity when the bill screen is current, and otherwise step back
 * through the navigation stack. Any touch while a view has focus hides the soft keyboard.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import androidx.navigation.Navigation;

import app.databinding.FragmentHostBinding;

public class CashOnDeliveryActivity extends AppCompatActivity {
    FragmentHostBinding binding;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Shared with CodBillFragment, which reads it in initView; it is replaced each time onCreate
     * runs.
     */
    public static SubscriptionPackage subscriptionPackage;

    private void setupListeners() {

        // Routes the app-bar back arrow through onBackPressed so it follows the same bill-screen
        // rule as the system back key.
        binding.appBar.setOnBackPressedListener(this::onBackPressed);

        binding.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remoteConfig.getString(ApiConstants.tollFreeNumberTextKey) != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + remoteConfig.getString(ApiConstants.tollFreeNumberTextKey)));
                    startActivity(intent);

                    // Analytics failures are swallowed so they cannot interrupt the dial that has
                    // already started.
                    try {
                        AnalyticsEvents.newBuilder(CashOnDeliveryActivity.this)
                                .tollFreeClicked("CashOnDeliveryScreen")
                                .build()
                                .sendEvent();
                    } catch (Exception ignored) {
                    }
                }
            }
        });

    }

    private void init() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.cod_screen_nav_host_fragment);

        try {
            // The strip shows the same remote config value that the click listener dials, so the
            // number displayed is the number called.
            if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)) {
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.emptyText.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
            } else {
                binding.contentContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Hides the keyboard on every touch while something holds focus, then passes the event on
        // unchanged.
        if (getCurrentFocus() != null) {

            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            manager.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0
            );

        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {

        try {
            int id = Navigation.findNavController(this, R.id.cod_screen_nav_host_fragment).getCurrentBackStackEntry().getDestination().getId();
            // On the bill screen, back leaves the whole flow; elsewhere the default handling pops
            // the navigation stack, and any failure in the lookup falls back to that default.
            if (id == R.id.codBillFragment) {
                finish();
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_on_delivery);


        // Must be set before init and setupListeners, both of which read it.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("subscriptionDetails"), SubscriptionPackage.class);

        if (subscriptionPackage == null) {
            finish();
        }


        init();

        setupListeners();

    }
}

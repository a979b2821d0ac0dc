/*
 * Shows the rent-movies screen as an overlay. The content behind it is blurred, the system bars
 * are transparent, and a NordeNixFragment goes into rlContainer. onCreate inflates the binding
 * first because the close button and blur setup both read it. It then sets the window bars to suit
 * the current light or dark mode. The fragment is added only when there is no saved state. Last,
 * it sends a screen-view analytics event.
 */
package in.priretec.app.nui2.nordeNixScreen;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

import nordenix.NordeNixFragment;

import app.analytics.AnalyticsEvents;

import app.databinding.ActivityPpvHostBinding;

public class NordeNixHostActivity extends AppCompatActivity {

    ActivityPpvHostBinding binding;

    /**
     * The blur is taken from the activity's content root rather than the whole decor view, so the
     * window's own background is not blurred into itself.
     */
    private void applyBackgroundBlur() {

        // The blur strength is in the units used by the blur library. A larger value gives a
        // softer, more costly blur.
        final float radius = 10f;

// 1. The decor view contains the background of the Activity
        final View decorView = getWindow().getDecorView();
// 2. We get the content parent, not to include the background of the current Window
        final ViewGroup rootView = (ViewGroup) decorView.findViewById(android.R.id.content);
// 3. Provide the background of our content. We could use the background of the Window if it was not a color
        final Drawable windowBackground = decorView.getBackground();
        // The window background is used to clear each frame before blurring, so areas the content
        // does not cover show that background instead of leftovers from earlier frames.
        binding.blurView.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                // 4. Set the blur radius
                .setBlurRadius(radius);

    }
    /**
     * Lets the window draw behind the status bar, which is made transparent, and picks icon
     * colours by theme. The navigation bar ends up with bottom_soft_key_background because that
     * call comes last.
     */
    private void configureSystemBars() {
        Window window = getWindow();
        int SDK_INT = Build.VERSION.SDK_INT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(getResources().getColor(R.color.transparent));


        getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_soft_key_background));
        // In light mode, dark status icons are requested so they stay readable on a light
        // background.
        if (AppUtils.isLightModeOn(this)) {
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26 (O), so older devices
            // get the light status bar only.
            if (SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // In dark mode only the fullscreen layout flag is kept, so the bar icons stay light.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    /**
     * Closing just finishes the activity. No result is set for the caller.
     */
    private void setupCloseButton(){

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupCloseButton and applyBackgroundBlur, because both
        // reach views through it.
        binding = ( ActivityPpvHostBinding) DataBindingUtil.setContentView(this,R.layout.activity_ppv_host);
        setupCloseButton();
        applyBackgroundBlur();
        configureSystemBars();
        // With saved state the fragment manager has already restored the fragment under the same
        // tag, so a new one is only created on the first launch.
        if (savedInstanceState == null) {
            NordeNixFragment fragment = new NordeNixFragment();
            FragmentTransaction fragmentTransaction =  getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.rlContainer,
                    fragment  , "NordeNixFragment");

            fragmentTransaction.commit();
        }
        // Analytics errors are swallowed so the screen still opens if the event cannot be built or
        // sent.
        try{
            AnalyticsEvents.newBuilder(this)
                    .screenView("Rent Movies Screen").build()
                    .sendEvent();}catch (Exception e){}




    }
}

/*
 * Hosts a SubscriptionFragment inside the app-bar layout and hands it a canvas code taken from the
 * launching intent. onCreate resolves the code in init before showCanvasFragment builds the
 * fragment's arguments, so the fragment receives a non-empty value. The app bar's back control
 * simply closes the screen.
 */
package in.priretec.app.nui2.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;

import app.databinding.AppBarContentBinding;

import app.subscription3.SubscriptionFragment;

public class NewSubscriptionActivity extends AppCompatActivity {

    AppBarContentBinding binding;
    /**
     * Starts as the ALL constant's name; init overwrites it only with a non-null CANVAS_CODE
     * extra.
     */
    private String canvasCode = CanvasCode.ALL.name();

    private void finishScreen() {
        finish();
    }

    private void setupBackListener() {
        binding.appBar.setOnBackPressedListener(this::finishScreen);
    }

    private void showCanvasFragment() {
        Fragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CANVAS_CODE", canvasCode);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in llMainContainer, and the argument key matches
        // the CANVAS_CODE extra read in init.
        transaction.replace(R.id.llMainContainer, fragment);
        transaction.commit();
    }

    private void init() {
        try {
            if (getIntent() != null) {
                if (getIntent().getStringExtra("CANVAS_CODE") != null) {
                    canvasCode = getIntent().getStringExtra("CANVAS_CODE");
                }
            }
        } catch (Exception e) {
        }
        // An empty extra passes the null check above, so it is reset here too; for example,
        // CANVAS_CODE set to "" ends as CanvasCode.ALL.name().
        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
            canvasCode = CanvasCode.ALL.name();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_subscription);
        init();
        setupBackListener();
        showCanvasFragment();
    }
}

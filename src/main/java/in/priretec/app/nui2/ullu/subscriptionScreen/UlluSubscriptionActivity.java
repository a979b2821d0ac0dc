/*
 * Screen that hosts SubscriptionFragment inside llMainContainer. It passes the fragment an
 * argument that asks it to show only the gold option, and it closes itself when the toolbar's back
 * action fires.
 */
package in.priretec.app.nui2.ullu.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.R;
import app.subscription.SubscriptionFragment;

import app.databinding.ActivityUlluSubscriptionBinding;

public class UlluSubscriptionActivity extends AppCompatActivity {

    private ActivityUlluSubscriptionBinding binding;

    private void setBackListener() {
        // Calls finish() directly, so the back action closes this screen outright rather than
        // popping any fragment back stack.
        binding.toolbar.setOnBackPressedListener(() -> {
            finish();
        });
    }

    private void showWarningFragment() {
        Bundle bundle = new Bundle();
        // The fragment reads this key, so the key string and the enum's toString() value must
        // match what SubscriptionFragment expects.
        bundle.putString("warningMessageForType",
                CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());

        Fragment fragment = new SubscriptionFragment();
        fragment.setArguments(bundle);

        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        transition.replace(R.id.llMainContainer, fragment);
        // commit() runs asynchronously, so the fragment is not attached yet when this method
        // returns.
        transition.commit();
    }

    private void init() {
        showWarningFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned first, because setBackListener dereferences binding.toolbar
        // and would throw NullPointerException if called before it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ullu_susbscription);
        // Runs on every onCreate, including recreation after a configuration change, so each time
        // a fresh SubscriptionFragment replaces whatever the container held.
        init();
        setBackListener();
    }
}

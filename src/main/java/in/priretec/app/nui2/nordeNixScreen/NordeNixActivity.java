/*
 * Shows the pay-per-view screen by placing a NordeNixFragment into the activity's mainContainer.
 * The fragment is added only on the first creation, so a recreated activity keeps the fragment it
 * already had.
 */
package in.priretec.app.nui2.nordeNixScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import in.priretec.app.R;

import nordenix.NordeNixFragment;

import app.databinding.ActivityPayPerViewBinding;

/**
 * Hosts the pay-per-view fragment in mainContainer under the tag "NordeNixFragment", so it can
 * later be found by that tag.
 */
public class NordeNixActivity extends AppCompatActivity {

    ActivityPayPerViewBinding binding;

    /**
     * Uses replace rather than add, so whatever already sits in mainContainer is removed and only
     * this fragment is left there.
     */
    public void showNordeNixFragment(){

        NordeNixFragment fragment = new NordeNixFragment();
        FragmentTransaction fragmentTransaction =  getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mainContainer,

                fragment  , "NordeNixFragment");

        fragmentTransaction.commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ( ActivityPayPerViewBinding) DataBindingUtil.setContentView(this,R.layout.activity_pay_per_view);
        // After recreation the fragment manager restores its fragments itself, so adding a new one
        // here would put a second copy over the restored one.
        if (savedInstanceState == null) {
            showNordeNixFragment();
        }


    }
}

/*
 * Hosts a ReelsFragment under a close button. onCreate inflates activity_reels through data
 * binding, puts a fresh ReelsFragment into mainContainer with the tag "ReelsFragment", and makes
 * the close button finish the activity.
 */
package in.priretec.app.nui2.reelsScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.reels.ReelsFragment;

import in.priretec.app.R;

import app.databinding.ActivityReelsBinding;

public class ReelsActivity extends AppCompatActivity {

    /**
     * Set in onCreate; closeButton is read from it afterwards.
     */
    private ActivityReelsBinding binding;

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be inflated first, because the transaction targets mainContainer and
        // the listener needs binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reels);

        ReelsFragment myFragment = new ReelsFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in mainContainer instead of stacking a second
        // one.
        ft.replace(R.id.mainContainer, myFragment, "ReelsFragment");
        ft.commit();

        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }
}

/*
 * Screen that only shows a fixed layout, styles the status bar, and closes when the logo image in
 * its toolbar binding is tapped.
 */
package in.priretec.app.nui2.ulluMerchandiseScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

import app.databinding.ToolbarBinding;

public class UlluMerchandiseActivity extends AppCompatActivity {

    ToolbarBinding binding;

    //region Setup Close Button
    private void setupCloseButton(){
        // The logo image doubles as the close control; tapping it finishes the activity.
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ullu_merchandise);

        // setup close button
        setupCloseButton();

        // status bar
        AppUtils.applyStatusBarStyle(getWindow(), UlluMerchandiseActivity.this);
    }
}

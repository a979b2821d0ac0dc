/*
 * Builds a support form for users who are not signed in: onCreate binds the views, shows or hides
 * a toll-free number from remote config, limits one field's length, sets styled hints and fills an
 * issue spinner. Unlike the signed-in form, nothing is prefilled from stored user details. The
 * label the user picks is kept in selectedIssue. ButterKnife must bind the views and the remote
 * config instance must be fetched before the helpers run.
 */
package in.priretec.app.nui2.supportScreen;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

import app.viewpump.LocaleContextWrapper;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;

import java.util.ArrayList;
import java.util.List;

public class SupportScreenNonLoggedInUserActivity extends AppCompatActivity {
    /**
     * Bound to the view whose id names the email address field, so the 20-character filter in
     * onCreate applies to that field.
     */
    @BindView(R.id.edittext_email_address_support_activity_not_logged_in)
    EditText etMobileNumber;

    /**
     * Bound to the email-address input layout id, yet setupHintTexts gives it the Full_Name hint.
     */
    @BindView(R.id.inputlayout_email_address_support_activity_not_logged_in)
    EditTextCustomLayout inpFullName;

    @BindView(R.id.inputlayout_issue_support_activity_not_logged_in)
    EditTextCustomLayout inpissue;

    @BindView(R.id.inputlayout_email_address_support_activity_not_logged_in_email_address)
    EditTextCustomLayout inpEmailAddredd;

    /**
     * Starts empty and holds the label text of the chosen spinner row once the listener runs.
     */
    private String selectedIssue ="";

    FirebaseRemoteConfig remoteConfig;


    @BindView(R.id.linearlayout_toll_free_no_container)
    LinearLayout llTollFreeNoContainer;
    @BindView(R.id.textview_toll_free_no_text)
    TextView tvTollFreeNoText;

    @BindView(R.id.spinner_issues)
    Spinner spinnerIssues;

    /**
     * Both branches set the same navigation bar colour; only the container's visibility and text
     * follow the remote flag. A missing key reads as false and hides the number.
     */
    private void setupTollFreeNumber()
    {
        if(remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey))
        {
            setNavigationBarColor3(R.color.bottom_soft_key_background);
            llTollFreeNoContainer.setVisibility(View.VISIBLE);
            tvTollFreeNoText.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
        }
        else
        {
            setNavigationBarColor3(R.color.bottom_soft_key_background);
            llTollFreeNoContainer.setVisibility(View.GONE);
        }
    }



    /**
     * Offers six fixed English labels in this order, a different list from the signed-in form,
     * with the platform dropdown layout for the open list.
     */
    private void setupIssueSpinner()
    {
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("Advertising");
        spinnerArray.add("Partnership");
        spinnerArray.add("Upcoming Movies Questions");
        spinnerArray.add("Application Issue");
        spinnerArray.add("Login Issue");
        spinnerArray.add("Other");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIssues.setAdapter(adapter);
        spinnerIssues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Stores the chosen row's label and then recolours the view shown in the closed
                // spinner.
                selectedIssue = adapter.getItemAtPosition(position).toString();
                ((TextView) adapter.getChildAt(0)).setTextColor(SupportScreenNonLoggedInUserActivity.this.getResources().getColor(R.color.colorText));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * Sets three hints; inpissue uses the Message string here instead of the signed-in form's
     * longer issue prompt.
     */
    private void setupHintTexts()
    {


        inpEmailAddredd.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Email_Address)));
        inpFullName.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Full_Name)));
        inpissue.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Message)));
    }

    /**
     * Resolves the colour resource and sets it as the window's navigation bar colour.
     */
    private void setNavigationBarColor3(int colorRes)
    {
        getWindow();
        getWindow().setNavigationBarColor(getResources().getColor(colorRes));
    }

    /**
     * Wraps the base context with the app's locale before the activity uses it, so the hint
     * strings resolve in that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(
                LocaleContextWrapper.wrap(LocaleUtils.applyLocale(newBase))
        );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_screen_non_logged_in_user);
        ButterKnife.bind(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        setupTollFreeNumber();
        // Caps the field bound as etMobileNumber at 20 characters; setFilters replaces any filters
        // the view already had.
        etMobileNumber.setFilters(new InputFilter [] {new InputFilter.LengthFilter(20)});
        setupHintTexts();
        setupIssueSpinner();
        AppUtils.applyStatusBarStyle(getWindow(), this);
    }
}

/*
 * Builds a support form for a signed-in user: onCreate binds the views, shows or hides a toll-free
 * number from remote config, limits phone input length, sets styled hints, fills an issue spinner
 * and prefills name, email and phone from stored user details. The label the user picks in the
 * spinner is kept in selectedIssue. ButterKnife must bind the views before any helper touches
 * them, and the remote config instance must be fetched before setupTollFreeNumber reads it.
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
import com.google.gson.Gson;
import com.swagat.edittextcustomlayout.EditTextCustomLayout;

import app.viewpump.LocaleContextWrapper;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;

import java.util.ArrayList;
import java.util.List;

public class SupportScreenActivity extends AppCompatActivity {


    @BindView(R.id.edittext_fullname_support_activity)
    EditText etFullName;

    @BindView(R.id.edittext_email_address_support_activity)
    EditText etEmailAddress;

    @BindView(R.id.edittext_phone_number_support_activity)
    EditText etPhoneNumber;



    @BindView(R.id.inputlayout_fullname_support_activity)
    EditTextCustomLayout inpFullname;

    @BindView(R.id.inputlayout_email_address_support_activity)
    EditTextCustomLayout inpEmailAddredd;

    @BindView(R.id.inputlayout_phone_number_support_activity)
    EditTextCustomLayout inpPhoneNumber;

    @BindView(R.id.inputlayout_issue_support_activity)
    EditTextCustomLayout inpissue;


    @BindView(R.id.linearlayout_toll_free_no_container)
    LinearLayout llTollFreeNoContainer;
    @BindView(R.id.textview_toll_free_no_text)
    TextView tvTollFreeNoText;

    @BindView(R.id.spinner_issues)
    Spinner spinnerIssues;

    /**
     * Starts empty and is replaced by the spinner listener with the chosen row's label text, not
     * its position.
     */
    private String selectedIssue ="";

    private UserInfo userInfo;


    FirebaseRemoteConfig remoteConfig;


    /**
     * Parses the stored user details only when an OAuth token exists, using Gson to turn the
     * preference string into UserInfo. Each non-null name or email fills its field and disables it
     * so the user cannot change it.
     */
    private void loadUserInfo()
    {
        if(OauthTokenStore.getToken(SupportScreenActivity.this)!=null)
        {
           userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName,"",SupportScreenActivity.this), UserInfo.class);
        }
        // When no token exists, userInfo keeps its earlier value, which on the first call is null,
        // so the prefill is skipped.
        if(userInfo!=null)
        {
            if(userInfo.getFullName()!=null)
            {
                etFullName.setText(userInfo.getFullName());
                etFullName.setEnabled(false);
            }


            if(userInfo.getEmail()!=null)
            {

                etEmailAddress.setText(userInfo.getEmail());
                etEmailAddress.setEnabled(false);
            }

            // This block runs after the email block. A non-empty contact fills the phone field and
            // disables it, like the name and email.
            if(userInfo.getContact()!=null && !userInfo.getContact().equals("")) {


                etPhoneNumber.setEnabled(false);
                etPhoneNumber.setText(userInfo.getContact());
            }
            else
            {
                // A null or empty contact leaves the phone field editable so the user can type a
                // number.
                etPhoneNumber.setEnabled(true);
                etEmailAddress.setText(userInfo.getEmail());
            }
        }
    }


    /**
     * Both branches set the same navigation bar colour; only the container's visibility and text
     * depend on the remote flag. A key missing from remote config reads as false and hides the
     * number, and GONE also frees the container's layout space.
     */
    private void setupTollFreeNumber()
    {
        if(remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey))
        {
            setNavigationBarColor2(R.color.bottom_soft_key_background);
            llTollFreeNoContainer.setVisibility(View.VISIBLE);
            tvTollFreeNoText.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
        }
        else
        {
            setNavigationBarColor2(R.color.bottom_soft_key_background);
            llTollFreeNoContainer.setVisibility(View.GONE);
        }
    }



    /**
     * Fills the spinner with four fixed English labels in this order, using a custom item layout
     * for the closed spinner and the platform dropdown layout for the open list.
     */
    private void setupIssueSpinner()
    {
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add("Billing Issue");
        spinnerArray.add("Streaming Issue");
        spinnerArray.add("Application Issue");
        spinnerArray.add("Upcoming Movies Questions");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerIssues.setAdapter(adapter);
        spinnerIssues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                selectedIssue = adapter.getItemAtPosition(position).toString();
                // Any failure while recolouring the shown item, such as getChildAt(0) returning
                // null, is swallowed, so selectedIssue is still recorded.
                try {
                    ((TextView) adapter.getChildAt(0)).setTextColor(SupportScreenActivity.this.getResources().getColor(R.color.colorText));

                }catch (Exception e){}
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * Each input layout gets its hint as a styled title that AppUtils builds from a localized
     * string resource.
     */
    private void setupHintTexts()
    {


        inpFullname.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Full_Name)));
        inpEmailAddredd.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Email_Address)));
        inpPhoneNumber.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Mobile_Number)));
        inpissue.setHintText(AppUtils.createStyledTitle(this,getString(R.string.Tell_us_more_about_your_issue)));
    }

    /**
     * Resolves the colour resource and sets it as the window's navigation bar colour.
     */
    private void setNavigationBarColor2(int colorRes)
    {
        getWindow();
        getWindow().setNavigationBarColor(getResources().getColor(colorRes));
    }
    /**
     * Wraps the base context with the app's locale before the activity uses it, so the string
     * resources used for the hints resolve in that locale.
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
        setContentView(R.layout.activity_support_screen);
        ButterKnife.bind(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        setupTollFreeNumber();
        // Caps phone input at 20 characters; setFilters replaces any filters set on the view
        // before, including any declared in the layout.
        etPhoneNumber.setFilters(new InputFilter [] {new InputFilter.LengthFilter(20)});
        setupHintTexts();
        setupIssueSpinner();
        // Prefill comes after the views are bound and set up; it also disables fields, so it must
        // run after any step that enables them.
        loadUserInfo();
        AppUtils.applyStatusBarStyle(getWindow(), this);
    }
}

// Stand-in for passcodelock (org.wordpress:passcodelock; no Maven registry serves it); holds only
// the members this app uses. Written for this app: not the library's code.
package org.wordpress.passcodelock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sets or removes the app's 4-digit passcode. Intent extra "type": 0 = set a new passcode (typed
 * twice), 1 = remove it (the current one must be typed). Ends with RESULT_OK when done; back
 * ends it with RESULT_CANCELED. The passcode is kept as a hash in private preferences.
 */
public class PasscodeManagePasswordActivity extends Activity {

    private static final String PREFS = "passcodelock";
    private static final String KEY = "passcode_hash";
    private static final int ENABLE = 0;

    private TextView prompt;
    private EditText input;
    private int type;
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", ENABLE);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        prompt = new TextView(this);
        prompt.setText(type == ENABLE ? "Enter a new passcode" : "Enter your passcode");
        input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener((v, actionId, event) -> {
            onEntered(input.getText().toString());
            return true;
        });
        layout.addView(prompt);
        layout.addView(input);
        setContentView(layout);
        setResult(RESULT_CANCELED);
    }

    private void onEntered(String code) {
        input.setText("");
        if (code.length() != 4) {
            prompt.setText("The passcode has 4 digits");
            return;
        }
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        if (type == ENABLE) {
            if (first == null) {
                first = code;
                prompt.setText("Enter the passcode again");
            } else if (first.equals(code)) {
                prefs.edit().putString(KEY, hash(code)).apply();
                setResult(RESULT_OK);
                finish();
            } else {
                first = null;
                prompt.setText("The passcodes differ. Enter a new passcode");
            }
        } else if (hash(code).equals(prefs.getString(KEY, null))) {
            prefs.edit().remove(KEY).apply();
            setResult(RESULT_OK);
            finish();
        } else {
            prompt.setText("Wrong passcode. Try again");
        }
    }

    private static String hash(String code) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(code.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

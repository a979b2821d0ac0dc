/*
 * Shows a numeric keypad PIN screen that runs in one of three modes, taken from the TYPE intent
 * extra. UNLOCK checks the entered PIN against the saved one. CREATE saves a new PIN and turns the
 * lock on. REMOVE checks the PIN, then turns the lock off and clears the PIN. Key buttons build
 * the PIN text in otpView, and when that view reports completion, onPinComplete dispatches on
 * mode. In UNLOCK mode the close icon is hidden and back presses are ignored, so only a correct
 * PIN closes the screen.
 */
package in.priretec.app.nui2.appLockScreen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

import app.databinding.AppLockBinding;
import toast.ToastUtils;

public class AppLockActivity extends AppCompatActivity {
    private AppLockBinding binding;
    /**
     * Starts as UNLOCK, so back stays blocked even if init exits before reading the extra.
     */
    private String mode = MODE_UNLOCK;
    public static String MODE_UNLOCK = "UNLOCK";
    public static String MODE_CREATE = "CREATE";
    public static String MODE_REMOVE = "REMOVE";
    /**
     * Intent extra key whose value selects one of the three MODE_ strings.
     */
    public static String EXTRA_TYPE = "TYPE";

    /**
     * Rebuilds the text with the digit appended, so "12" plus "7" gives "127".
     */
    private void appendDigit(String digit) {
        String currentPin = binding.otpView.getText().toString();
        binding.otpView.setText(currentPin.concat(digit));
    }

    /**
     * Removes one character, so "127" becomes "12". An empty PIN stays empty, and a null text is
     * left untouched.
     */
    private void deleteLastDigit() {
        if (binding.otpView.getText() != null) {
            String currentPin = binding.otpView.getText().toString();
            if (currentPin.length() >= 1) {
                currentPin = currentPin.substring(0, currentPin.length() - 1);
            }
            binding.otpView.setText(currentPin);
        }
    }

    /**
     * A wrong PIN clears the field, so the next attempt starts from the first digit.
     */
    private void verifyPin(String enteredPin) {
        String savedPin = AppUtils.getAppLockPin(this);
        if (enteredPin.equalsIgnoreCase(savedPin)) {
            // PIN is correct, close the lock screen
            finish();
        } else {
            ToastUtils.showError(AppLockActivity.this, "Incorrect Pin !!!");
            binding.otpView.setText("");
        }
    }

    /**
     * Stores the completed PIN as entered, with no second entry to confirm it.
     */
    private void enableParentalLock(String enteredPin) {
        AppUtils.setAppLockEnabled(this, true);
        AppUtils.saveAppLockPin(this, enteredPin);
        ToastUtils.showSuccess(this, "Parental Lock Enabled.");
        finish();
    }

    private void disableParentalLock(String enteredPin) {
        String savedPin = AppUtils.getAppLockPin(this);
        if (enteredPin.equalsIgnoreCase(savedPin)) {
            AppUtils.setAppLockEnabled(this, false);
            // Along with disabling the lock, the saved PIN is reset to an empty string.
            AppUtils.saveAppLockPin(this, "");
            ToastUtils.showSuccess(this, "Parental Lock Disabled.");
            finish();
        } else {
            ToastUtils.showError(this, "Incorrect Pin !!!");
            binding.otpView.setText("");
        }
    }

    private void onKey1Click(View view) {
        appendDigit("1");
    }

    private void onKey2Click(View view) {
        appendDigit("2");
    }

    private void onKey3Click(View view) {
        appendDigit("3");
    }

    private void onKey4Click(View view) {
        appendDigit("4");
    }

    private void onKey5Click(View view) {
        appendDigit("5");
    }

    private void onKey6Click(View view) {
        appendDigit("6");
    }

    private void onKey7Click(View view) {
        appendDigit("7");
    }

    private void onKey8Click(View view) {
        appendDigit("8");
    }

    private void onKey9Click(View view) {
        appendDigit("9");
    }

    private void onKey0Click(View view) {
        appendDigit("0");
    }

    private void onClearClick(View view) {
        binding.otpView.setText("");
    }

    private void onBackspaceClick(View view) {
        deleteLastDigit();
    }

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Wires the ten digit keys, clear, backspace and close. It also makes otpView completion the
     * only trigger for onPinComplete.
     */
    private void bindClickListeners() {
        binding.key1.setOnClickListener(v -> onKey1Click(v));
        binding.key2.setOnClickListener(v -> onKey2Click(v));
        binding.key3.setOnClickListener(v -> onKey3Click(v));
        binding.key4.setOnClickListener(v -> onKey4Click(v));
        binding.key5.setOnClickListener(v -> onKey5Click(v));
        binding.key6.setOnClickListener(v -> onKey6Click(v));
        binding.key7.setOnClickListener(v -> onKey7Click(v));
        binding.key8.setOnClickListener(v -> onKey8Click(v));
        binding.key9.setOnClickListener(v -> onKey9Click(v));
        binding.key0.setOnClickListener(v -> onKey0Click(v));
        binding.keyClear.setOnClickListener(v -> onClearClick(v));
        binding.keyBackspace.setOnClickListener(v -> onBackspaceClick(v));
        binding.ivClose.setOnClickListener(v -> onCloseClick(v));
        binding.otpView.setOtpCompletionListener(this::onPinComplete);
    }

    private void init() {
        bindClickListeners();
        // A missing or empty mode closes this activity and those below it in the task through
        // finishAffinity.
        if (getIntent() == null || getIntent().getStringExtra(EXTRA_TYPE) == null || getIntent().getStringExtra(EXTRA_TYPE).equalsIgnoreCase("")) {
            finishAffinity();
            return;
        }
        this.mode = getIntent().getStringExtra(EXTRA_TYPE);
        // The close icon starts visible and is hidden only for UNLOCK.
        binding.ivClose.setVisibility(View.VISIBLE);
        // The switch matches only the exact upper-case values, while onPinComplete and
        // onBackPressed compare ignoring case. Any other value keeps the layout's default title.
        switch (mode) {
            case "UNLOCK":
                binding.ivClose.setVisibility(View.GONE);
                binding.tvTitle.setText("Enter Pin");
                break;
            case "CREATE":
                binding.tvTitle.setText("Enter New Pin");
                break;
            case "REMOVE":
                binding.tvTitle.setText("Enter Pin");
                break;
        }
    }

    /**
     * Any mode other than the three known ones makes PIN completion do nothing.
     */
    private void onPinComplete(String pin) {
        if (mode.equalsIgnoreCase(MODE_UNLOCK)) {
            verifyPin(pin);
        } else if (mode.equalsIgnoreCase(MODE_CREATE)) {
            enableParentalLock(pin);
        } else if (mode.equalsIgnoreCase(MODE_REMOVE)) {
            disableParentalLock(pin);
        }
    }

    /**
     * Modes other than UNLOCK use the default back behavior, closing the screen without changing
     * the lock.
     */
    @Override
    public void onBackPressed() {
        if (mode.equalsIgnoreCase(MODE_UNLOCK)) {
            // block back press completely when app is locked
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (AppLockBinding) DataBindingUtil.setContentView(this, R.layout.activity_app_lock);
        init();
    }
}

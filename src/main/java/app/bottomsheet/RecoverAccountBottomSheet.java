/*
 * Shows a sheet for entering the one-time code that confirms account recovery. setupDialog
 * inflates the layout, shows where the code was sent, starts a 60-second countdown and wires the
 * views. The code view's completion callback stores the code in otp, and submit hands it to
 * RecoverOtpListener.onVerify once it is long enough. The close icon cancels and dismisses, and
 * the countdown label becomes a resend action when its countdown ends. The timer field, shared by
 * startTimer and onDismiss, keeps a single countdown running and stops it when the sheet closes.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.FullNameOtpBinding;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;

import toast.ToastUtils;

public class RecoverAccountBottomSheet extends BottomSheetDialogFragment {

    /**
     * Stays null when setupDialog dismisses early, and is assigned before any handler or countdown
     * can use it.
     */
    private FullNameOtpBinding binding;
    private CountDownTimer timer;

    private final RecoverOtpListener listener;
    private UserInfo user;

    public interface RecoverOtpListener {
        void onVerify(String otp);
        void onCancel();
    }

    /**
     * Holds the code last completed in the code view, starting empty so an early submit is
     * rejected by the length check.
     */
    private String otp = "";

    public RecoverAccountBottomSheet(UserInfo user, RecoverOtpListener listener) {
        this.listener = listener;
        this.user = user;
    }

    /**
     * Used when the system recreates the sheet. It then has no listener to pass a code to, so
     * setupDialog dismisses it.
     */
    public RecoverAccountBottomSheet() {
        this(null, null);
    }

    @Override
    public int getTheme() {
        return R.style.TransparentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the countdown so its callbacks no longer update the label once the sheet is gone.
        // timer is null if the sheet was dismissed before setupDialog started one.
        try {
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        if (listener == null) {
            dismiss();
            return;
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.bottom_sheet_for_recover_account_otp, null, false);

        dialog.setContentView(binding.getRoot());

        ((View) binding.getRoot().getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        int width = AppUtils.getScreenWidth(requireContext());
        // Divides the width into seven slots and subtracts 10 dp, giving square cells. For
        // example, 1080 px at 3 px per dp gives 154 - 30 = 124 px.
        int itemWidth = width / 7 - AppUtils.dpToPx(10);
        binding.otpView.setItemWidth(itemWidth);
        binding.otpView.setItemHeight(itemWidth);

        binding.inputLayout.setVisibility(View.GONE);
        binding.progressIndicator.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.VISIBLE);

        try {
            // Picks the email when it is non-empty, else the username with the ISD code in front
            // when that code is non-empty, so "+1" and "5550100" become "+15550100". Any
            // exception, for example a null ISD code, leaves the text as laid out.
            if(user.getEmail()!=null && !user.getEmail().equalsIgnoreCase(""))
                binding.textFirst.setText(user.getEmail());
            else
            if (user.getISDCode().equalsIgnoreCase(""))
                binding.textFirst.setText(user.getUsername());
            else
                binding.textFirst.setText(user.getISDCode().concat(user.getUsername()));
        } catch (Exception ignored) { }

        startTimer();

        binding.imageView.setOnClickListener(this::onCancelClicked);
        binding.otpView.setOtpCompletionListener(s -> onOtpEntered(s));
        binding.submitButton.setOnClickListener(this::onVerifyClicked);
        binding.titleText.setOnClickListener(this::onResendClicked);
        // The label stays unclickable until the first countdown finishes.
        binding.titleText.setEnabled(false);
        binding.titleText.setClickable(false);
        binding.otpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the input removes any error shown on its layout.
                binding.inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onCancelClicked(View w) {
        listener.onCancel();
        dismiss();
    }

    private void onOtpEntered(String s) {
        otp = s;
        try {
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVerifyClicked(View v) {

        Log.e("hjbdj", "--->" + otp.length());

        // Only length is tested. A five-character code such as "12345" shows a toast and stops,
        // six or more reach onVerify, and the sheet is not dismissed here.
        if (otp.length() < 6) {
            ToastUtils.showToast(requireContext(), "Invalid OTP !!");
            return;
        }
        listener.onVerify(otp);
    }

    private void onResendClicked(View v) {
        // Resend goes through onCancel, as the close icon does, but the sheet stays open while the
        // countdown restarts from 60 seconds.
        listener.onCancel();
        binding.titleText.setEnabled(false);
        binding.titleText.setClickable(false);
        startTimer();
    }


    private void hideKeyboard() {
        // Returns without effect unless the code view has focus, and otherwise hides the keyboard
        // for that view's window.
        if (!binding.otpView.hasFocus())
            return;

        InputMethodManager imm;
        imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.otpView.getWindowToken(), 0);

    }

    public void  startTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Counts down 60 000 ms in 1000 ms steps, showing truncated seconds, so 12 500 ms reads
        // "12 sec". The label is re-enabled only in onFinish.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                binding.titleText.setText(millisUntilFinished / 1000 + " sec");
            }

            @Override
            public void onFinish() {
                binding.titleText.setEnabled(true);
                binding.titleText.setClickable(true);
                binding.titleText.setText("Resend OTP");
            }
        }.start();
    }

}

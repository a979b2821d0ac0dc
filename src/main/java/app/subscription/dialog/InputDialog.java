/*
 * Bottom sheet with a text field that hands non-empty input to a listener and then closes; cancel
 * closes without calling the listener. It fills the screen width, resizes for the soft keyboard,
 * and hides the keyboard on every touch while a view has focus.
 */
package app.subscription.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;

import app.databinding.InputDialogBinding;

public class InputDialog extends BottomSheetDialog {
    private InputDialogBinding binding;
    private OnInputListener listener;
    private Context context;

    public interface OnInputListener {
        void onInputSubmitted(String text);
    }

    public InputDialog(Context context, OnInputListener listener) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.listener = listener;
    }

    private void onSubmitClicked(View view) {
        // Empty text is ignored and the sheet stays open; whitespace-only text is not empty and is
        // passed on.
        if (!binding.inputText.getText().toString().isEmpty()) {
            listener.onInputSubmitted(binding.inputText.getText().toString());
            dismiss();
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hide the keyboard on any touch while a view has focus
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // The event is still passed on, so hiding the keyboard does not swallow taps on the
        // buttons or the field.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = InputDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        // Window layout is set after setContentView so the sheet spans the full width and grows
        // only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
    }
}

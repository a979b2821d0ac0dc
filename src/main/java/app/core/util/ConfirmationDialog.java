/*
 * Shows a confirm-or-cancel dialog inflated through ConfirmationDialogBinding and tells a listener
 * from the constructor which button was pressed. The dialog has no title and a transparent,
 * full-width window, and it cannot be closed by back press. Each button dismisses the dialog and
 * then calls onConfirm or onCancel.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import in.priretec.app.R;

import app.databinding.ConfirmationDialogBinding;

public class ConfirmationDialog extends Dialog {

    private Context context;
    private ConfirmationDialogBinding binding;
    private ConfirmationListener listener;

    public ConfirmationDialog(Context context, ConfirmationListener listener) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The binding comes from the stored context's inflater, and its root is set as the whole
        // content.
        binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back press is blocked, so the dialog waits for one of the two buttons.
        setCancelable(false);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so any UI the listener shows is
                // not covered by it.
                ConfirmationDialog.this.dismiss();
                listener.onConfirm();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmationDialog.this.dismiss();
                listener.onCancel();
            }
        });


    }

    public interface ConfirmationListener {
        void onConfirm();

        void onCancel();
    }
}

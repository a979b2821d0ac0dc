/*
 * Presents a two-button confirmation dialog built from a view binding and reports the user's
 * choice to a listener given at construction. The window is transparent and full-width, and back
 * press cannot close it, so closing it takes the confirm or the cancel button, each of which
 * dismisses first and then calls its listener method.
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

import app.databinding.ConfirmationBinding;

public class ConfirmDialog extends Dialog {

    private Context context;
    private ConfirmationBinding binding;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The binding is inflated from the constructor's context, and its root becomes the content
        // view.
        binding = ConfirmationBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without cancel, the dialog stays until a button is pressed, so one of the listener
        // methods runs on a button close.
        setCancelable(false);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the listener can start follow-up UI with
                // the dialog already gone.
                ConfirmDialog.this.dismiss();
                listener.onConfirm();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog.this.dismiss();
                listener.onCancel();
            }
        });


    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}

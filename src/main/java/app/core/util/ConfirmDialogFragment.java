package app.core.util;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import in.priretec.app.R;

/**
 * Asks the user to confirm removing watch history. Yes runs the listener's onConfirm and closes
 * the dialog; No only closes it. The listener is held by the fragment instance, so a dialog
 * recreated by the system (no listener) closes without doing anything.
 */
public class ConfirmDialogFragment extends DialogFragment {

    private ConfirmListener listener;

    public ConfirmDialogFragment() {
    }

    public ConfirmDialogFragment(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.lists_confirm_title)
                .setMessage(R.string.lists_confirm_remove_history)
                .setPositiveButton(R.string.lists_yes, (dialog, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    dismiss();
                })
                .setNegativeButton(R.string.lists_no, (dialog, which) -> dismiss())
                .create();
    }
}

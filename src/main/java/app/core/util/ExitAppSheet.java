/*
 * Bottom-sheet fragment that asks the user to confirm leaving the app. setupDialog inflates the
 * sheet layout, makes its parent container transparent and wires three views. Continue calls
 * onExitConfirmed when a listener has been set with setListener and then dismisses; cancel and
 * close only dismiss.
 */
package app.core.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.priretec.app.R;

public class ExitAppSheet extends BottomSheetDialogFragment {

    private ExitListener listener;

    private void onContinueClicked(View v) {
        // The null check lets the sheet still close when no listener was set; in that case nothing
        // is reported.
        if (listener != null) {
            listener.onExitConfirmed();
        }

        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    // Theme
    @Override
    public int getTheme() {
        // This transparent theme, together with the parent background cleared in setupDialog, lets
        // the layout's own background show instead of the default sheet surface.
        return R.style.TransparentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Setup layout
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_for_exit_app, null);
        dialog.setContentView(contentView);

        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Setup listeners
        contentView.findViewById(R.id.btnContinue).setOnClickListener(view -> onContinueClicked(view));

        contentView.findViewById(R.id.btnCancel).setOnClickListener(view -> onCancelClicked(view));

        contentView.findViewById(R.id.ivCloseBtn).setOnClickListener(view -> onCloseClicked(view));
    }

    public interface ExitListener {
        void onExitConfirmed();
    }
}

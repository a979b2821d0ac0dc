/*
 * Bottom-sheet fragment that asks the user to confirm logging out. setupDialog inflates the
 * layout, clears the parent container's background and wires continue, cancel and close. Continue
 * calls onLogoutConfirmed when a listener has been set through setListener and then dismisses; the
 * other two only dismiss.
 */
package app.core.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.priretec.app.R;

public class LogoutWarningSheet extends BottomSheetDialogFragment {

    private LogoutListener listener;

    private void onContinueClicked(View v) {
        // Without a listener the sheet just closes and no logout is reported.
        if (listener != null) {
            listener.onLogoutConfirmed();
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
        return R.style.TransparentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Setup layout
        View contentView = View.inflate(getContext(), R.layout.bottom_sheet_for_logout_warning, null);
        dialog.setContentView(contentView);

        View parent = (View) contentView.getParent();
        // The parent is the container the dialog wraps around the content; clearing its color lets
        // the layout's own background show.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Setup listeners
        try {
            contentView.findViewById(R.id.btnContinue).setOnClickListener(view -> onContinueClicked(view));
        } catch (Exception e) {
        }

        try {
            contentView.findViewById(R.id.btnCancel).setOnClickListener(view -> onCancelClicked(view));
        } catch (Exception e) {
        }

        try {
            contentView.findViewById(R.id.ivCloseBtn).setOnClickListener(view -> onCloseClicked(view));
        } catch (Exception e) {
        }

    }

    public interface LogoutListener {
        void onLogoutConfirmed();
    }
}

/*
 * Shows a bottom sheet with a label from the caller and a login button. Tapping the button closes
 * the sheet and then calls onLoginClicked on the listener. The theme passes straight to
 * BottomSheetDialog, and the view is built and set as content before super.onCreate runs.
 */
package app.core.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;

public class PpvPayDialog extends BottomSheetDialog {

    private PpvPayListener listener;
    private String label;

    public PpvPayDialog(Context context, String label, int theme, PpvPayListener listener) {
        super(context, theme);
        this.listener = listener;
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are ignored and the sheet
        // decides the size.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_ppv_pay, null);
        TextView labelTextView = view.findViewById(R.id.tvLabel);
        labelTextView.setText(label);
        LinearLayout loginButton = view.findViewById(R.id.llBtnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so the listener can open a login screen with the
                // sheet already gone.
                PpvPayDialog.this.dismiss();
                listener.onLoginClicked();
            }
        });
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    public interface PpvPayListener {
        void onLoginClicked();
    }
}

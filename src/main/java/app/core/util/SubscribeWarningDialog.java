/*
 * Shows a bottom sheet asking the user to subscribe and carries the subscriptionId given at
 * construction. The subscribe button closes the sheet and hands that id back through
 * onSubscribeClicked. The back icon only closes it, with no callback.
 */
package app.core.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;

public class SubscribeWarningDialog extends BottomSheetDialog {

    private SubscribeListener listener;
    /**
     * Not displayed; it is only echoed back to the listener, so the listener can act on the same
     * subscription.
     */
    private int subscriptionId;

    public SubscribeWarningDialog(Context context, int subscriptionId, int theme, SubscribeListener listener) {
        super(context, theme);
        this.listener = listener;
        this.subscriptionId = subscriptionId;
    }

    private void onSubscribeButtonClicked(View view) {
        this.dismiss();
        // Dismiss comes first, so the sheet is gone when the listener reacts.
        listener.onSubscribeClicked(subscriptionId);
    }

    private void onBackClicked(View v) {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_subscribe_warning, null);
        TextView labelTextView = view.findViewById(R.id.tvLabel);
        view.findViewById(R.id.btnSubscribe).setOnClickListener(this::onSubscribeButtonClicked);
        view.findViewById(R.id.ivBackBtn).setOnClickListener(this::onBackClicked);
        // The label text is fixed here and replaces whatever the layout defines.
        labelTextView.setText("Kindly Subscribe to access this");
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    public interface SubscribeListener {
        void onSubscribeClicked(int subscriptionId);
    }
}

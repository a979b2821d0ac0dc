package cod;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import in.priretec.app.R;

/**
 * Asks the user to confirm cash on delivery before its screen opens (shown for low-priced plans).
 * "Continue" dismisses and calls the listener; "Cancel" only dismisses.
 */
public class CodConfirmDialog extends Dialog {

    private final ConfirmListener listener;

    public CodConfirmDialog(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payments_cod_confirm_dialog);
        findViewById(R.id.paymentsCodConfirmButton).setOnClickListener(this::onConfirmClicked);
        findViewById(R.id.paymentsCodCancelButton).setOnClickListener(v -> dismiss());
    }

    private void onConfirmClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

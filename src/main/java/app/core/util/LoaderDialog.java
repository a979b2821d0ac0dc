/*
 * Shows a title-less, transparent, full-width loading dialog from the loader layout. It cannot be
 * cancelled by back press and has no buttons, so the code that shows it must also dismiss it when
 * the work finishes.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import in.priretec.app.R;

public class LoaderDialog extends Dialog {
    private Context context;

    public LoaderDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loader_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Blocking cancel keeps the loader on screen until dismiss() is called explicitly.
        setCancelable(false);
    }
}

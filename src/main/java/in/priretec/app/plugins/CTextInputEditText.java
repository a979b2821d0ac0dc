/*
 * TextInputEditText subclass with no added behaviour. Its three constructors pass straight to the
 * superclass so it can be declared in layout XML, where the two-argument constructor is the one
 * used.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

public class CTextInputEditText extends TextInputEditText {

    public CTextInputEditText(@NonNull Context context) {
        super(context);
    }

    public CTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

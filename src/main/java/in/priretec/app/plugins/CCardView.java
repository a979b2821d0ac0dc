/*
 * CardView subclass whose three constructors mirror the standard View ones, so it can be created
 * in code or inflated from XML.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class CCardView extends CardView {

    private Context context;

    public CCardView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Empty body, so the card keeps every CardView default set by the superclass constructor.
     */
    private void init(){
    }
}

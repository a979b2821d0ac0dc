/*
 * TextView that upper-cases the first letter of each space-separated word whenever its text is
 * set, leaving all other characters as given.
 */
package in.priretec.app.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class NameTextView extends AppCompatTextView {

    private final Context context;

    public NameTextView(Context context) {
        super(context);
        this.context = context;
    }

    public NameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private String capitalize(String text) {
        // Only the first character changes, so "mcDONALD" becomes "McDONALD". An empty word makes
        // charAt(0) throw, which setText catches.
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type){

        String txt = text == null ? "" : text.toString();
        if(txt.isEmpty()){
            super.setText(text, type);
            return;
        }

        try {
            // split drops trailing empty strings, so "jane doe " becomes "Jane Doe". An inner
            // double space yields an empty word, capitalize throws, and the catch falls back to
            // the original text.
            String[] strings = txt.split(" ");

            String txtVal = "";

            for (String string : strings) {
                if (txtVal.equalsIgnoreCase("")) {
                    txtVal = capitalize(string);
                } else {
                    txtVal = txtVal.concat(" ");
                    txtVal = txtVal.concat(capitalize(string));
                }
            }

            super.setText(txtVal, type);
        }catch (Exception e){
            e.printStackTrace();
            super.setText(text, type);
        }

    }
}

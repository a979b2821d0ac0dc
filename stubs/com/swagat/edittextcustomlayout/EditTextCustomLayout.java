// Stand-in for the EditTextCustomLayout widget (com.swagat.edittextcustomlayout; no Maven registry
// serves it); holds only the members this app uses. Written for this app: not the library's code.
package com.swagat.edittextcustomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A vertical layout around an EditText; setHintText sets the hint of the EditText inside. */
public class EditTextCustomLayout extends LinearLayout {

    private CharSequence hintText;

    public EditTextCustomLayout(Context context) {
        this(context, null);
    }

    public EditTextCustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHintText(CharSequence hint) {
        hintText = hint;
        EditText editText = findEditText(this);
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        EditText editText = findEditText(child);
        if (editText != null && hintText != null) {
            editText.setHint(hintText);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

// Stand-in for com.yarolegovich:discrete-scrollview (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Where on an item a transformation is anchored. */
public class Pivot {

    public enum X {
        CENTER;

        void applyTo(View view) {
            view.setPivotX(view.getWidth() * 0.5f);
        }
    }

    public enum Y {
        CENTER;

        void applyTo(View view) {
            view.setPivotY(view.getHeight() * 0.5f);
        }
    }
}

// Stand-in for com.yarolegovich:discrete-scrollview (no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Changes an item view by its offset from the centre: 0 is centred, -1/1 one item away. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}

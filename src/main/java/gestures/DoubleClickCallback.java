package gestures;

import android.view.View;

/**
 * What a DoubleClickListener reports: a second tap within its interval is a double click, a lone
 * tap becomes a single click once the interval has passed.
 */
public interface DoubleClickCallback {

    void onDoubleClick(View view);

    void onSingleClick(View view);
}

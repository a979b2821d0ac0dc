/*
 * Checks how NameTextView rewrites text given to setText: it capitalizes the first letter of each
 * word, keeps the other letters as given, and leaves text with an empty word or an empty string
 * untouched.
 */
package in.priretec.app.plugins;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's name as the profile and side menu show it. */
@RunWith(RobolectricTestRunner.class)
public class NameTextViewTest {

    /**
     * The application context is enough to construct the view, without an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void capitalizesEachWordAndKeepsTheRest() {
        NameTextView view = new NameTextView(context);
        view.setText("mcDONALD smith");
        // Only each word's first letter changes, so "DONALD" keeps its capitals.
        assertEquals("McDONALD Smith", view.getText().toString());
    }

    @Test
    public void showsTextWithAnEmptyWordUnchanged() {
        NameTextView view = new NameTextView(context);
        // The double space makes an empty word, and then the whole text is left alone, so even "a"
        // stays lower-case.
        view.setText("a  b");
        assertEquals("a  b", view.getText().toString());
        // An empty string comes back empty instead of failing.
        view.setText("");
        assertEquals("", view.getText().toString());
    }
}

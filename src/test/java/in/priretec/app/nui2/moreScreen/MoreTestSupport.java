package in.priretec.app.nui2.moreScreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import backend.ApiServer;
import backend.TestBackend;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;

/** What the tests of the more menu, profile, settings and account screens share. */
public final class MoreTestSupport {

    /** Signs the number in and stores the user's details as the app does once signed in. */
    public static void signIn(Context context, String mobile) {
        ApiServer server = TestBackend.start();
        TestBackend.signIn(context, mobile);
        AppUtils.putPref(ApiConstants.userDetailsHeaderName, server.store().user(mobile).toUserInfo().toString(), context);
    }

    /** Runs the main looper until the condition holds (the server answers on real threads); false after 15 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The first visible TextView under root showing exactly that text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the menu row that holds the title. */
    public static void clickRow(View root, String title) {
        View v = findText(root, title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MoreTestSupport() {
    }
}

/*
 * Runs as a single JUnit test so that Robolectric supplies the Android runtime. Config fixes the
 * screen at 411 by 891 dp with xhdpi density. Native graphics mode is needed so that View.draw
 * paints real pixels into the saved PNG.
 */
package in.priretec.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import backend.TestBackend;

/**
 * The start command (README): starts the stand-in server, launches the manifest's launcher
 * activity as the host does, runs the main looper until the screen stops changing, prints the
 * texts on the screen and writes its picture to target/start-screen.png. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = TestBackend.start();
        System.out.println("stand-in server at " + server.url());
        // Matches activities by MAIN action, LAUNCHER category and the app's package, the same
        // query a home screen makes.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("in.priretec.app");
        // Takes the first match; get(0) throws IndexOutOfBoundsException if the manifest declares
        // no launcher activity.
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the resolved class is not an Activity.
        // setClassName turns the launch intent into an explicit one, so the activity sees an
        // intent aimed at itself.
        Activity activity = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class),
                launch.setClassName("in.priretec.app", launcher)).setup().get();

        List<String> texts = new ArrayList<>();
        // Caps the settling loop at 40 seconds of wall time, whether or not the screen ever stops
        // changing.
        long end = System.currentTimeMillis() + 40000;
        // Exits after six rounds in a row whose visible texts equal the previous round's, or at
        // the deadline. Each round runs 50 idle-and-sleep steps of 10 ms, so six stable rounds
        // take at least about three seconds. Any change resets the counter to 0.
        for (int same = 0; same < 6 && System.currentTimeMillis() < end; ) {
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            List<String> now = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), now);
            // The first comparison is against an empty list, so a screen with no text at all
            // counts as unchanged from the start.
            same = now.equals(texts) ? same + 1 : 0;
            texts = now;
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String t : texts) System.out.println("  " + t);

        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height,
        // that is, if it was never laid out.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory; FileOutputStream fails if the
        // target directory does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first in child order. It prunes any subtree that is not shown,
     * which isShown decides by also checking ancestors, and it skips empty TextViews. The result
     * is the on-screen texts in layout order.
     */
    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

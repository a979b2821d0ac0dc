/*
 * Sends a support message with two picked attachments, one of which is deleted after picking, and
 * checks the recorded mail. The user signs in with stored details, opens the Billing Issue form,
 * picks both files in one result, deletes the first and then sends. The mail captured by the
 * partner endpoint must list only the remaining file, as file1, and the screen must finish.
 */
package in.priretec.app.nui2.supportScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.PartnerEndpoints;
import backend.TestBackend;
import in.priretec.app.R;

/**
 * The support form reads its attachments through app.io.StreamUtils.readUri: a file that cannot be
 * read by the time the message is sent is left out, and the readable ones are numbered from file1.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportAttachmentReadTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @Test
    public void anUnreadableAttachmentIsLeftOutAndTheMessageStillGoes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SupportScreenTest.signIn(context, "9814000001");
        Activity activity = Robolectric.buildActivity(SupportScreenNewActivity.class).setup().get();
        // Lets the main looper run its queued work so the category grid is filled before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create its
        // tiles; before that it may have no children to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if ("Billing Issue".equals(((TextView) tile.findViewById(R.id.titleText)).getText().toString())) tile.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        File gone = new File(context.getCacheDir(), "gone.txt");
        File kept = new File(context.getCacheDir(), "invoice.txt");
        Files.write(gone.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        Files.write(kept.toPath(), "invoice 7".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.supportFormAttachButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Both files come back in one ClipData with the soon-deleted one first, so if the missing
        // file still took a number, invoice.txt would end up as file2.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(gone));
        clip.addItem(new ClipData.Item(Uri.fromFile(kept)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting after the pick, not before, makes the file unreadable only at send time;
        // assertTrue makes sure it was really removed.
        assertTrue(gone.delete());

        // The mail this send adds will sit at this index.
        int before = PartnerEndpoints.SUPPORT_MAILS.size();
        ((EditText) activity.findViewById(R.id.supportFormMessage)).setText("Refund please");
        activity.findViewById(R.id.supportFormSendButton).performClick();
        // The result of waitFor is ignored here; the finishing state is asserted directly below.
        TestBackend.waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        JsonObject files = PartnerEndpoints.SUPPORT_MAILS.get(before).getAsJsonObject("files");
        assertEquals(1, files.size());
        assertEquals("invoice.txt", files.get("file1").getAsString());
        assertFalse(files.has("file2"));
    }
}

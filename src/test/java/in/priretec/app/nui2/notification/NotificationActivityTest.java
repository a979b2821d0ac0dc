/*
 * Tests the notification inbox and its link with the main screen. Each test seeds NotificationPojo
 * records into the app's box and opens NotificationActivity with its list laid out by hand, so
 * rows have view holders. The tests check ordering, the unread count kept in a preference and
 * signalled by a sticky UpdateNotificationCountEvent, swipe-to-delete with undo, and clear all.
 * They also check taps, which hand the record over as a sticky event. Sticky events are cleared
 * before and after each test, and any MainActivity a test built is paused and stopped afterwards.
 */
package in.priretec.app.nui2.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.TestBackend;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.notification.pojos.NotificationPojo;
import io.objectbox.Box;

/** The notification inbox: the local store (the ObjectBox stand-in) shown newest first, swipe, clear all, tap. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private Box<NotificationPojo> box;

    @Before
    public void setUp() {
        // The box comes from the application's own store, so records put here are the ones the
        // activity reads.
        box = ((Application) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(NotificationPojo.class);
        // Sticky events stay in the default bus between tests, so earlier counts or handed
        // notifications must not leak in.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        // Only tests that build MainActivity set main; pausing and stopping it keeps it from
        // staying resumed into the next test.
        if (main != null) main.pause().stop();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    private static void idle() throws InterruptedException {
        // About 200 ms of idling in 10 ms steps, so work that reaches the main looper from other
        // threads is run too.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds an unsaved MEDIA notification whose body is the title plus " body" and whose data is
     * the given JSON.
     */
    private static NotificationPojo notification(String title, String data) {
        NotificationPojo n = new NotificationPojo();
        n.setTitle(title);
        n.setBody(title + " body");
        n.setNotificationType("MEDIA");
        n.setData(data);
        return n;
    }

    private NotificationActivity open() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationList);
        // Without a measure and layout the list has no child rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String titleAt(RecyclerView list, int position) {
        // Needs the row at that position to be laid out; otherwise the holder is null and this
        // throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void showsStoredNotificationsNewestFirstAndResetsTheUnreadCount() {
        box.put(notification("Now streaming: Crimson Alibi", "{\"mediaId\":\"m1003\"}"));
        // Put after the first, this record is the newer one and must head the list.
        box.put(notification("Premium Yearly at 50% off", "{}"));
        // The count is stored as a string preference.
        AppUtils.putPref("unreadNotificationCount", "2", RuntimeEnvironment.getApplication());

        NotificationActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.notificationList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Premium Yearly at 50% off", titleAt(list, 0));
        assertEquals("Now streaming: Crimson Alibi", titleAt(list, 1));
        // Opening the inbox sets the count to 0 and posts the sticky event that the main screen's
        // bell reacts to in the next test.
        assertEquals("0", AppUtils.getPref("unreadNotificationCount", "", activity));
        assertNotNull(EventBus.getDefault().getStickyEvent(UpdateNotificationCountEvent.class));
    }

    @Test
    public void theBellShowsTheUnreadCountAndOpeningTheInboxClearsIt() throws Exception {
        AppUtils.putPref("unreadNotificationCount", "5", RuntimeEnvironment.getApplication());
        MainActivity activity = (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // The sticky event makes the main screen read the count; idle lets the event be delivered.
        EventBus.getDefault().postSticky(new UpdateNotificationCountEvent());
        idle();
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvUnreadNotificationCount)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNotificationBadgeContainer).getVisibility());

        activity.findViewById(R.id.notificationBtn).performClick();
        Intent inbox = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), inbox.getComponent().getClassName());
        // Building the inbox from the bell's intent resets the count and posts the event again,
        // which hides the badge.
        Robolectric.buildActivity(NotificationActivity.class, inbox).setup();
        idle();

        assertEquals(View.GONE, activity.findViewById(R.id.rlNotificationBadgeContainer).getVisibility());
    }

    @Test
    public void tappingAMediaNotificationOpensTheTitleFromTheMainScreen() throws Exception {
        // The data carries the MEDIA_FCM_V2 type and a slug, which MainActivity opens as a title.
        box.put(notification("Now streaming: Crimson Alibi", "{\"type\":\"MEDIA_FCM_V2\",\"mediaId\":\"crimson-alibi-2024\"}"));
        MainActivity activity = (main = Robolectric.buildActivity(MainActivity.class).setup()).get();
        NotificationActivity inbox = open();

        ((RecyclerView) inbox.findViewById(R.id.notificationList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        Intent started;
        // Skips any other screen MainActivity starts; if none is MediaLandingActivity, started
        // ends null and the next line throws.
        do {
            started = shadowOf(activity).getNextStartedActivity();
        } while (started != null && !MediaLandingActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("crimson-alibi-2024", started.getStringExtra("TITLE_YEAR_SLUG"));
    }

    @Test
    public void anEmptyStoreShowsTheEmptyViewAndHidesClearAll() {
        NotificationActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        // Clear all is hidden as INVISIBLE, keeping its space, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clearAllButton).getVisibility());
    }

    private static void swipeAwayTheFirstRow(RecyclerView list) throws Exception {
        // Assumes the ItemTouchHelper is the list's first item decoration.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // The callback is private, so it is read by reflection and onSwiped is called directly,
        // without acting out a drag.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapUndo(NotificationActivity activity) {
        // Undo is the action button of the Material snackbar shown in the activity's window.
        activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingDeletesTheStoredNotificationAndUndoPutsItBack() throws Exception {
        box.put(notification("Old", "{}"));
        box.put(notification("New", "{}"));
        NotificationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notificationList);

        // Row 0 is the newest record, New, so only Old must remain stored.
        swipeAwayTheFirstRow(list);

        assertEquals(1, box.count());
        assertEquals("Old", box.getAll().get(0).getTitle());
        tapUndo(activity);
        assertEquals(2, box.count());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void undoingTheSwipeOfTheLastNotificationShowsTheListAgain() throws Exception {
        box.put(notification("Only", "{}"));
        NotificationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notificationList);

        swipeAwayTheFirstRow(list);
        // Removing the only row shows the empty view; undo must bring the list back and hide the
        // empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());

        tapUndo(activity);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void clearAllEmptiesTheStoreAfterConfirming() {
        box.put(notification("One", "{}"));
        NotificationActivity activity = open();

        activity.findViewById(R.id.clearAllButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the confirmation; its continue button clears the store.
        dialog.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, box.count());
        assertEquals("Notifications cleared", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void tappingANotificationHandsItToTheMainScreenAndCloses() {
        box.put(notification("Now streaming: Crimson Alibi", "{\"mediaId\":\"m1003\"}"));
        NotificationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notificationList);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The tapped record is posted as a sticky NotificationPojo event with its data unchanged,
        // and the inbox then finishes.
        NotificationPojo handed = EventBus.getDefault().getStickyEvent(NotificationPojo.class);
        assertEquals("{\"mediaId\":\"m1003\"}", handed.getData());
        assertTrue(activity.isFinishing());
    }
}

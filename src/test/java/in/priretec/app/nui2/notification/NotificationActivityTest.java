package in.priretec.app.nui2.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.notification.pojos.NotificationPojo;
import io.objectbox.Box;

/** The notification inbox: the local store (the ObjectBox stand-in) shown newest first, swipe, clear all, tap. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private Box<NotificationPojo> box;

    @Before
    public void setUp() {
        box = ((Application) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(NotificationPojo.class);
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String titleAt(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void showsStoredNotificationsNewestFirstAndResetsTheUnreadCount() {
        box.put(notification("Now streaming: Crimson Alibi", "{\"mediaId\":\"m1003\"}"));
        box.put(notification("Premium Yearly at 50% off", "{}"));
        AppUtils.putPref("unreadNotificationCount", "2", RuntimeEnvironment.getApplication());

        NotificationActivity activity = open();

        RecyclerView list = activity.findViewById(R.id.notificationList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Premium Yearly at 50% off", titleAt(list, 0));
        assertEquals("Now streaming: Crimson Alibi", titleAt(list, 1));
        assertEquals("0", AppUtils.getPref("unreadNotificationCount", "", activity));
        assertNotNull(EventBus.getDefault().getStickyEvent(UpdateNotificationCountEvent.class));
    }

    @Test
    public void anEmptyStoreShowsTheEmptyViewAndHidesClearAll() {
        NotificationActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clearAllButton).getVisibility());
    }

    @Test
    public void swipingDeletesTheStoredNotificationAndUndoPutsItBack() throws Exception {
        box.put(notification("Old", "{}"));
        box.put(notification("New", "{}"));
        NotificationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.notificationList);

        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, box.count());
        assertEquals("Old", box.getAll().get(0).getTitle());
        View undo = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        undo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, box.count());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void clearAllEmptiesTheStoreAfterConfirming() {
        box.put(notification("One", "{}"));
        NotificationActivity activity = open();

        activity.findViewById(R.id.clearAllButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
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

        NotificationPojo handed = EventBus.getDefault().getStickyEvent(NotificationPojo.class);
        assertEquals("{\"mediaId\":\"m1003\"}", handed.getData());
        assertTrue(activity.isFinishing());
    }
}

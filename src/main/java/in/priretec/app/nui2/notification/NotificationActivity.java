/*
 * Lists notifications stored in an ObjectBox box, newest first, and lets the user open one, swipe
 * one away with an undo option, or clear them all. onCreate gets the box, loads the notifications
 * into a list that NotificationAdapter displays, styles the window, wires the listeners and swipe
 * helper, records an analytics screen view, and resets the unread count. Opening a notification
 * posts it as a sticky EventBus event and closes the screen. After each change the empty view, the
 * list and the clear-all button are shown or hidden according to whether any notifications remain.
 */
package in.priretec.app.nui2.notification;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.notification.pojos.NotificationPojo;
import in.priretec.app.nui2.notification.pojos.NotificationPojo_;
import in.priretec.app.plugins.MyAppBar;

import app.analytics.AnalyticsEvents;
import app.core.util.ClearNotificationsDialog;
import app.databinding.ActivityNotificationBinding;
import in.priretec.app.nui2.notification.adapters.NotificationAdapter;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    private ActivityNotificationBinding binding;

    private Box<NotificationPojo> notificationBox;

    private List<NotificationPojo> notifications = new ArrayList<>();
    private NotificationAdapter adapter;

    /**
     * Removing the translucent status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
     * window paint the system bars itself, which the navigation bar colour below needs in order to
     * take effect.
     */
    private void setupWindow() {
        Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setNavigationBarColor(getResources().getColor(R.color.primaryColor));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.primaryColor));



        // In light mode, the light system-bar flags switch the bar icons to dark so they stay
        // readable on light bars. The light navigation bar flag is added only on API 26 and above;
        // older versions get the status bar flag alone.
        int currentAPIVersion = Build.VERSION.SDK_INT;
        int flags;
        if (AppUtils.isLightModeOn(this)) {
            if (currentAPIVersion >= Build.VERSION_CODES.O) {

                flags = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

                window.getDecorView().setSystemUiVisibility(flags);
            } else {

                flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        }

    }


    private void setupSwipeToDelete() {

        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(NotificationActivity.this) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // The position and item are captured before removal, so that undo can put the same
                // object back at the same index.
                final int position = viewHolder.getAdapterPosition();
                final NotificationPojo item = adapter.getItems().get(position);

                adapter.removeItem(position, item);

                // The snackbar stays up for LENGTH_LONG, and undo is possible only while it is
                // showing.
                Snackbar snackbar = Snackbar
                        .make(binding.rootLayout, getResources().getString(R.string.notification_item_delete), Snackbar.LENGTH_LONG).setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Scrolling to the restored position keeps the reinserted item on
                                // screen.
                                // removeItem also deleted the stored row, so it is put
                                // back before the item returns to the list.
                                notificationBox.put(item);
                                adapter.insertItem(item, position);
                                binding. emptyView.setVisibility(View.GONE);
                                binding. notificationList.setVisibility(View.VISIBLE);

                                binding.notificationList.scrollToPosition(position);

                            }
                        });

                try {
                    // After the removal, the empty view or the list is shown depending on whether
                    // any notifications remain.
                    if (notifications == null || notifications.size() == 0) {
                        binding. emptyView.setVisibility(View.VISIBLE);
                        binding. notificationList.setVisibility(View.GONE);
                    } else {
                        binding. emptyView.setVisibility(View.GONE);
                        binding. notificationList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                snackbar.setActionTextColor(Color.YELLOW);
                snackbar.show();

            }
        };


        // Attaching the helper to the list is what makes the callback receive swipe gestures.
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(binding.notificationList);

    }


    private void loadNotifications(){

        try {
            QueryBuilder<NotificationPojo> builder = notificationBox.query();
            // ObjectBox assigns ids in increasing order, so sorting by id descending puts the most
            // recently stored notification first.
            builder.orderDesc(NotificationPojo_.id);
            Query<NotificationPojo> query = builder.build();
            notifications = query.find();

            if (notifications.size() == 0) {
                binding. emptyView.setVisibility(View.VISIBLE);
                binding. notificationList.setVisibility(View.GONE);
                // INVISIBLE hides the clear-all button but keeps its space in the layout, so the
                // app bar layout does not shift.
                binding. clearAllButton.setVisibility(View.INVISIBLE);
            } else {
                binding. emptyView.setVisibility(View.GONE);
                binding. notificationList.setVisibility(View.VISIBLE);
                binding. clearAllButton.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter is built even when the query fails; in that case it shows the previous
        // contents of notifications, an empty list on the first load.
        adapter = new NotificationAdapter( notifications, new NotificationAdapter.OnNotificationClickListener() {
            @Override
            public void onNotificationClicked(NotificationPojo notification) {

                try{
                    // A sticky post stays with EventBus, so a subscriber that registers after this
                    // screen closes still receives the clicked notification.
                    EventBus.getDefault().postSticky(notification);
                    finish();
                }catch (Exception e){

                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding. notificationList.setLayoutManager(manager);
        binding. notificationList.setAdapter(adapter);

    }


    private void setupNothing() {

    }


    private void setupListeners() {

        binding. appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });

        // Clearing asks for confirmation first, and nothing is deleted until the dialog reports
        // that the user continued.
        binding. clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmClearAll();
            }
        });

    }

    private void confirmClearAll() {

        ClearNotificationsDialog dialog = new ClearNotificationsDialog(NotificationActivity.this, R.style.customAlertDialogTheme,
                new ClearNotificationsDialog.ClearNotificationsListener() {
                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onContinued() {

                        // Every stored row is deleted, then the in-memory list is emptied so the
                        // adapter shows no rows after the refresh.
                        notificationBox.removeAll();
                        notifications.clear();
                        ToastUtils.show(NotificationActivity.this, getString(R.string.notifications_cleared));

                        adapter.notifyDataSetChanged();

                        try{
                            // The analytics event is sent in its own try block, so a failure there
                            // does not stop the visibility update that follows.
                            AnalyticsEvents.newBuilder(NotificationActivity.this)
                                    .setEventName("Notifications DeleteAll")
                                    .build()
                                    .sendEvent();
                        }catch (Exception e){

                        }

                        try {
                            if (notifications == null || notifications.size() == 0) {
                                binding. emptyView.setVisibility(View.VISIBLE);
                                binding. notificationList.setVisibility(View.GONE);
                            } else {
                                binding. emptyView.setVisibility(View.GONE);
                                binding. notificationList.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
        dialog.show();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);

        // The box must be assigned before loadNotifications queries it and before the swipe and
        // clear-all handlers use it.
        notificationBox = ((Application) getApplication()).getBoxStore().boxFor(NotificationPojo.class);

        setupNothing();
        // loadNotifications creates the adapter, so it runs before setupSwipeToDelete, whose
        // callback reads the adapter's items.
        loadNotifications();
        setupWindow();
        setupListeners();
        setupSwipeToDelete();

        try{
            AnalyticsEvents.newBuilder(this)
                    .screenView("Notifications Screen")
                    .build()
                    .sendEvent();
        }catch (Exception e){
        }

        try{
            // Opening this screen counts as reading everything, so the stored unread count is
            // reset to 0 and a sticky event tells other screens to refresh their counts.
            AppUtils.putPref("unreadNotificationCount", "0", this);
            EventBus.getDefault().postSticky(new UpdateNotificationCountEvent());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

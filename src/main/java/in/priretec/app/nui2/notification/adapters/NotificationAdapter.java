/*
 * Binds stored notifications to list rows, showing an optional image taken from each item's JSON
 * data, and forwards row taps to a listener. The context captured in onCreateViewHolder is later
 * used to load images and to reach the application's ObjectBox store. removeItem deletes an item
 * from both the list and that store, while insertItem changes only the list.
 */
package in.priretec.app.nui2.notification.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.notification.pojos.NotificationPojo;

import io.objectbox.BoxStore;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.Glide;

import app.databinding.LSingleItemNotificationBinding;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private List<NotificationPojo> items;
    /**
     * Looked up from the application only inside removeItem.
     */
    BoxStore boxStore;
    /**
     * Set when a view holder is created, so removeItem and image loading need at least one holder
     * to have been created first.
     */
    private Context context;
    private OnNotificationClickListener listener;

    public List<NotificationPojo> getItems() {
        return items;
    }

    public interface OnNotificationClickListener {
        void onNotificationClicked(NotificationPojo pojo);
    }

    public void bindNotification(@NonNull NotificationViewHolder holder, int position) {
        try {
            NotificationPojo pojo = items.get(position);
            // Hidden first on every bind because holders are reused; it becomes visible again only
            // when this item has a non-empty image value.
            holder.binding.imageLayout.setVisibility(View.GONE);
            try {
                String data = pojo.getData();

                // The data field is read as a flat JSON object of strings. Null data yields a null
                // map and malformed JSON throws; either way the inner catch leaves the image
                // hidden, and the title and body still bind.
                HashMap<String, String> map = (HashMap<String, String>) new Gson().fromJson(data, new TypeToken<HashMap<String, String>>() {
                }.getType());

                String imageURL = map.get("image");

                if (imageURL != null && !imageURL.equalsIgnoreCase("")) {
                    Glide.with(context).load(imageURL).placeholder(R.drawable.placeholder).into(holder.binding.notificationImage);
                    holder.binding.imageLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            try {
                holder.binding.titleText.setText(pojo.getTitle());
                holder.binding.bodyText.setText(pojo.getBody());

                // The listener is read when the row is tapped, so a null listener only fails at
                // tap time.
                holder.binding.getRoot().setOnClickListener(view -> {
                    listener.onNotificationClicked(pojo);
                });
            } catch (Exception e) {

                try {

                    e.printStackTrace();

                } catch (Exception ex) {

                    ex.printStackTrace();

                }

            }
        } catch (Exception e) {
            try {

                e.printStackTrace();

            } catch (Exception ex) {

            }
        }
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        LSingleItemNotificationBinding binding;

        public NotificationViewHolder(LSingleItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NotificationAdapter(List<NotificationPojo> items, OnNotificationClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        LSingleItemNotificationBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.l_single_item_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Expects the position and the pojo to be the same item: the list entry is removed by index
     * while storage removes by the pojo, and then the removal is announced at that index.
     */
    public void removeItem(int whichPosition, NotificationPojo pojo) {
        items.remove(whichPosition);

        boxStore = ((Application) context.getApplicationContext()).getBoxStore();
        boxStore.boxFor(NotificationPojo.class).remove(pojo);

        notifyItemRemoved(whichPosition);
    }

    /**
     * Changes only the in-memory list. Nothing is written to storage, so reinserting an item that
     * removeItem deleted does not restore it there.
     */
    public void insertItem(NotificationPojo pojo, int whichPosition) {
        items.add(whichPosition, pojo);
        notifyItemInserted(whichPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        bindNotification(holder, position);
    }
}

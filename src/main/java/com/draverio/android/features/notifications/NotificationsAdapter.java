/*
 * Binds a list of notification messages to item_notification rows and sends a tapped row's message
 * to the fragment's OnInteraction listener. Rows are read from filteredList, which the constructor
 * sets to the very same list object as list, so both hold the same items. The click handler is
 * attached once per view holder, and the row's position is looked up only when it is tapped.
 */
package com.draverio.android.features.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemNotificationBinding;
import com.draverio.android.model.NotificationMessage;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private List<NotificationMessage> list;
    private List<NotificationMessage> filteredList;
    private String constraint = "";

    NotificationsFragment.OnInteraction mListener;

    public NotificationsAdapter(List<NotificationMessage> list, NotificationsFragment.OnInteraction listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotificationMessage notification = filteredList.get(position);
        holder.binding.setItem(notification);
        // The layout binding receives the whole message through setItem, but the icon is set here
        // directly from getImage as a drawable resource id.
        holder.binding.iv.setImageResource(notification.getImage());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationBinding binding;

        public ViewHolder(final ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time, so the message matches where the row
                    // is now, not where it was when the holder was built.
                    mListener.onTap(filteredList.get(getAdapterPosition()));
                }
            });
        }
    }
}

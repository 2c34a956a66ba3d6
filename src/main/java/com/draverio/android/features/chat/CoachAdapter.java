/*
 * Shows a list of Conversation items in a RecyclerView and reports taps to a listener. Each row is
 * inflated with data binding, bound to its Conversation and given its thumbnail image, and a click
 * on the row looks up the item at the tapped position. Both binding and clicks read filteredList,
 * so positions and items always match.
 */
package com.draverio.android.features.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemConversationBinding;
import com.draverio.android.features.chat.model.Conversation;

import java.util.List;

public class CoachAdapter extends RecyclerView.Adapter<CoachAdapter.ViewHolder> {
    private List<Conversation> list;
    /**
     * Starts as the same list object passed to the constructor, so changes the caller makes to
     * that list show up here.
     */
    private List<Conversation> filteredList;
    private String constraint = "";
    CoachFragment.OnInteraction mListener;

    public CoachAdapter(List<Conversation> conversationList, CoachFragment.OnInteraction mListener) {
        list = conversationList;
        filteredList = list;
        this.mListener = mListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemConversationBinding binding;

        public ViewHolder(ItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the holder's current position, so the item matches after earlier
                    // rows are inserted or removed.
                    int pos = getAdapterPosition();
                    // Ignore taps while the item is being removed or rebound
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onTap(filteredList.get(pos));
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        ItemConversationBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_conversation, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Conversation conversation = filteredList.get(i);
        viewHolder.binding.setConversation(conversation);
        viewHolder.binding.iv.setImageURI(conversation.getThumbnail());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }
}

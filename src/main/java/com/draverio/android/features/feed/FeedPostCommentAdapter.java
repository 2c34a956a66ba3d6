/*
 * Binds a list of feed comments to RecyclerView rows, showing each author's avatar, initial, text,
 * time and a like toggle. A like tap changes the item in place and reports it through
 * OnInteraction, which the host uses to call the server; the row is then rebound from the changed
 * item.
 */
package com.draverio.android.features.feed;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFeedPostCommentBinding;
import com.draverio.android.features.feed.model.FeedCommentItem;
import com.draverio.android.network.Network;
import com.draverio.android.utils.ColorUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FeedPostCommentAdapter extends RecyclerView.Adapter<FeedPostCommentAdapter.ViewHolder> {
    private List<FeedCommentItem> list;
    /**
     * Holds the same list reference as list; getItemCount and onBindViewHolder read only this
     * field.
     */
    private List<FeedCommentItem> filteredList;
    private String constraint = "";

    /**
     * Receives like and unlike events after the item's local state has already been changed.
     */
    OnInteraction mListener;

    public FeedPostCommentAdapter(List<FeedCommentItem> list, OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeedPostCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_feed_post_comment, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FeedPostCommentAdapter.ViewHolder holder, int position) {
        FeedCommentItem filteredItem = filteredList.get(position);
        FeedCommentItem item = filteredItem;
        holder.binding.setItem(item);
        // The avatar URL is the feed profile base URL followed by the item's relative image path.
        holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrlForFeedProfiles() + item.getUserImage()));
        // An anonymous comment comes without its author's name.
        String fullName = item.getUserFullName() == null ? "" : item.getUserFullName();
        // An empty name gives an empty initial instead of calling substring on an empty string;
        // otherwise the first character is shown, and the background color is derived from the
        // name.
        holder.binding.tvInitials.setText(fullName.isEmpty() ? "" : fullName.substring(0, 1));
        ((GradientDrawable) holder.binding.tvInitials.getBackground()).setColor(ColorUtil.getColor(fullName));
        String comment = item.getContent();
        holder.binding.tvContent.setText(comment);
        holder.binding.tvUserName.setText(item.getUserFullName());
        // Rows with no text hide the content view, so only the header and the like bar remain.
        holder.binding.tvContent.setVisibility(StringUtil.isNullOrEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

        // Liked comments show the like label and count in the primary color; other comments use
        // the normal text color.
        if (item.isLiked()) {
            holder.binding.likeText.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorPrimaryNewDark));
            holder.binding.likeTextCount.setTextColor(holder.binding.getRoot().getResources().getColorStateList(R.color.colorPrimaryNewDark));
        } else {
            holder.binding.likeText.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.text_color));
            holder.binding.likeTextCount.setTextColor(holder.binding.getRoot().getResources().getColorStateList(R.color.text_color));
        }

        holder.binding.likeTextCount.setText(String.valueOf(item.getLikeCount()));
        // A zero count is hidden. For example, a count of 1 shows "1".
        holder.binding.likeTextCount.setVisibility(item.getLikeCount() > 0 ? View.VISIBLE : View.GONE);

        holder.binding.postDate.setText(DateTimeUtils.formatTimeWithLocale(item.getCreatedAt().getTimeInMillis()));
        // Optimistic toggle: a liked comment with 3 likes becomes unliked with 2, and onUnLike
        // fires. The listener is called after the item changes, so it sees the new state.
        holder.binding.likeSection.setOnClickListener(view -> {
            if (item.isLiked()) {
                item.setLiked(false);
                item.setLikeCount(item.getLikeCount() - 1);
                mListener.onUnLike(item);
            } else {
                item.setLiked(true);
                item.setLikeCount(item.getLikeCount() + 1);
                mListener.onLike(item);
            }
            // Rebinds the row so its colors and count show the flipped state.
            notifyItemChanged(position);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filteredList != null ? filteredList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFeedPostCommentBinding binding;

        public ViewHolder(ItemFeedPostCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnInteraction {
        void onLike(FeedCommentItem feedItem);

        void onUnLike(FeedCommentItem feedItem);
    }
}

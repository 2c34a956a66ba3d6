/*
 * Binds feed posts to RecyclerView rows through a data-binding layout, reading from filteredList,
 * which the constructor points at the same list as list. Each bind fills in the author, post
 * image, category, content, like state, comment count and date. It also wires per-row clicks that
 * report to the OnInteraction listener. A like tap tells the listener first, then flips the item's
 * liked flag and count in place and rebinds the row. A row tap opens comments, and delete is shown
 * only for deletable items.
 */
package com.draverio.android.features.feed;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFeedBinding;
import com.draverio.android.features.feed.model.FeedItem;
import com.draverio.android.network.Network;
import com.draverio.android.utils.ColorUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import java.util.List;

import sharelayoutbyamit.example.sharelibrary.ShareLayout;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.ViewHolder> {

    /**
     * Receives every row event; clicks call it without a null check, so it must be set.
     */
    OnInteraction mListener;

    private List<FeedItem> list;
    /**
     * Starts as the same object as list; getItemCount, every bind and the row click all index into
     * it.
     */
    private List<FeedItem> filteredList;
    private String constraint = "";

    public FeedAdapter(List<FeedItem> list, OnInteraction listener) {
        this.list = list;
        this.filteredList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public FeedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFeedBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_feed,
                parent, false
        );
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The item is taken from filteredList, so positions refer to that list.
        final FeedItem item = filteredList.get(position);
        holder.binding.setItem(item);
        if (!item.isAnonymous()) {
            // The picture URL is the feed-profile base URL followed by the item's relative image
            // path.
            holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrlForFeedProfiles() + item.getUserImage()));
        }
        holder.binding.postImage.setImageURI(Uri.parse(Network.getBaseUrlForFeed() + item.getImage()));
        // A null or empty image path hides the view. The URI above is still set before this check,
        // and a reused row is made visible again otherwise.
        if (StringUtil.isNullOrEmpty(item.getImage())) holder.binding.postImage.setVisibility(View.GONE);
        else {
            holder.binding.postImage.setVisibility(View.VISIBLE);
            Log.d("FeedAdapter", "onBindViewHolder: " + Network.getBaseUrlForFeed() + item.getImage());
        }
        // An anonymous post comes without its author's name. A reused row keeps no picture,
        // initial or name-derived colour of the previous author.
        String fullName = item.isAnonymous() || item.getUserFullName() == null ? "" : item.getUserFullName();
        if (!item.isAnonymous()) {
            // An empty name gives an empty initial instead of calling substring(0,1) on an empty
            // string.
            holder.binding.tvInitials.setText(fullName.isEmpty() ? "" : fullName.substring(0,1));
            holder.binding.tvUserName.setText(fullName);
        }
        else{
            // The cast picks the setImageURI(Uri) overload; null clears any picture a recycled row
            // showed for a previous author.
            holder.binding.iv.setImageURI((Uri) null);
            holder.binding.tvInitials.setText("");
            holder.binding.tvUserName.setText(LocaleManager.getString(R.string.anonymous));
        }
        ((GradientDrawable)(holder.binding.tvInitials.getBackground())).setColor(ColorUtil.getColor(fullName));
        holder.binding.tvCategory.setText(item.getCategoryName().localize());
        holder.binding.tvContent.setText(item.getContent());
        holder.binding.tvContent.setVisibility(StringUtil.isNullOrEmpty(item.getContent()) ? View.GONE : View.VISIBLE);

        holder.binding.reactions.setText(String.valueOf(item.getLikeCount()));

        if (item.isLiked()) {
            // Both branches set the icon tint and text colour, so a recycled row never keeps the
            // previous item's like styling.
            holder.binding.likeIcon.setImageTintList(holder.binding.getRoot().getResources().getColorStateList(R.color.colorPrimaryNewDark));
            holder.binding.likeText.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.colorPrimaryNewDark));
        }
        else {
            holder.binding.likeIcon.setImageTintList(holder.binding.getRoot().getResources().getColorStateList(R.color.text_color));
            holder.binding.likeText.setTextColor(holder.binding.getRoot().getResources().getColor(R.color.text_color));

        }

        // The count icon is highlighted as soon as the post has at least one like.
        if (item.getLikeCount() > 0) holder.binding.likeButtonCount.setImageTintList(holder.binding.getRoot().getResources().getColorStateList(R.color.colorPrimaryNewDark));
        else holder.binding.likeButtonCount.setImageTintList(holder.binding.getRoot().getResources().getColorStateList(R.color.text_color));

        // The d_comments string resource is formatted with the post's comment count.
        holder.binding.commentsCount.setText(LocaleManager.getString(R.string.d_comments, item.getCommentCount()));
        holder.binding.postDate.setText(
                " · " + DateTimeUtils.formatTimeWithLocale(item.getCreatedAt().getTimeInMillis())
        );

        // The local state changes right after the listener is told, before any server answer. For
        // example, a liked post with 5 likes calls onUnLike, becomes unliked with 4, and is
        // redrawn. The listener sees the item before the change.
        holder.binding.likeSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isLiked()) {
                    mListener.onUnLike(item);
                    item.setLiked(false);
                    item.setLikeCount(item.getLikeCount() - 1);
                }
                else {
                    mListener.onLike(item);
                    item.setLiked(true);
                    item.setLikeCount(item.getLikeCount() + 1);
                }
                notifyItemChanged(position);
            }
        });

        holder.binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the row's sharableView and the label "Share" to
                // ShareLayout.simpleLayoutShare, using the share icon's context.
                ShareLayout.simpleLayoutShare(holder.binding.ivShare.getContext(), holder.binding.sharableView, "Share");

            }
        });

        // Visibility is set on every bind, so a reused row hides the delete icon for posts that
        // are not deletable.
        holder.binding.ivDelete.setVisibility(item.isDeletable() ? View.VISIBLE : View.GONE);
        holder.binding.ivDelete.setOnClickListener(v -> mListener.onPostDelete(item));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return null != filteredList ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFeedBinding binding;

        public ViewHolder(@NonNull ItemFeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is set once per holder. getAdapterPosition is read at click time, so a
            // recycled holder reports the item it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onTapComment(filteredList.get(getAdapterPosition()));
                }
            });
        }

    }

    public interface OnInteraction {
        void onTapImage(FeedItem item);

        void onTapComment(FeedItem item);

        void onLike(FeedItem item);

        void onUnLike(FeedItem item);

        void onPostDelete(FeedItem item);
    }

}

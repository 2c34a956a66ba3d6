/*
 * Shows a post's comments in a RecyclerView, one row per comment. Each row is inflated from the
 * item_comment data-binding layout and kept in a ViewHolder. On bind, the row gets the commenter's
 * initials, thumbnail image and the comment text.
 */
package com.draverio.android.features.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemCommentBinding;
import com.draverio.android.features.food.model.FoodPost;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * filteredList is the list that binding and the item count read from; the constructor points
     * it at the same list instance that was passed in.
     */
    private List<FoodPost.Comments> list, filteredList;
    private String constraint = "";

    public CommentsAdapter(List<FoodPost.Comments> list) {
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public CommentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_comment,
                parent,
                false
        );
        return new CommentsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentsAdapter.ViewHolder holder, int position) {
        // The position indexes filteredList, so it must stay below getItemCount().
        FoodPost.Comments comments = filteredList.get(position);
        holder.binding.tvInitials.setText(comments.getInitials());
        holder.binding.iv.setImageURI(comments.getThumbnail());
        // The comment is shown wrapped in double quotes, so a comment of hi shows as "hi".
        holder.binding.tvComment.setText("\"" + comments.getComment() + "\"");
     }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCommentBinding binding;

        public ViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

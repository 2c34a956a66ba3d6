/*
 * Shows a list of LoggableReading tags as selectable text chips in a RecyclerView and passes taps
 * on to an OnTagsInteraction listener. Each bind stores its item on the text view as the view's
 * tag, and the click handler in ViewHolder reads that tag back instead of indexing the list. An
 * item whose temp id is negative acts as a "more" entry: it shows the more string, and a tap opens
 * the extra list instead of selecting a tag.
 */
package com.draverio.android.features.bgl;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemTagBinding;
import com.draverio.android.model.LoggableReading;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {

    private OnTagsInteraction mListener;
    private List<LoggableReading> filteredList;

    public TagsAdapter(List<LoggableReading> filteredList, OnTagsInteraction mListener) {
        this.filteredList = filteredList;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tag, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoggableReading loggableReading = filteredList.get(position);

        // The name may contain HTML markup, which is rendered in compact mode; for the -1 entry
        // this text is replaced just below.
        holder.binding.tv.setText(Html.fromHtml(loggableReading.getName(), Html.FROM_HTML_MODE_COMPACT));

        if (loggableReading.getTempId() == -1) {
            holder.binding.tv.setText(R.string.more);
        }

        // Selected state is set from the model on every bind, so a recycled view never keeps the
        // previous item's highlight.
        holder.binding.tv.setSelected(loggableReading.isSelected());
        // The click handler reads this tag, so a tap always acts on the item that was bound to the
        // view most recently.
        holder.binding.tv.setTag(loggableReading);
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    public interface OnTagsInteraction {
        void onSelect(LoggableReading loggableReading);

        void showMoreList(View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemTagBinding binding;

        public ViewHolder(ItemTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getLayoutPosition();
                    LoggableReading loggableReading = (LoggableReading) view.getTag();

                    // Ids of 0 and above are real tags and are selected; any negative id,
                    // including the -1 "more" entry, opens the list anchored on the tapped view.
                    if(loggableReading.getTempId() >= 0) {
                        mListener.onSelect(loggableReading);
                    } else
                    {
                        mListener.showMoreList(view);
                    }
                }
            });
        }
    }
}

/*
 * Shows loggable readings in a RecyclerView, each row with a swipe-reveal layout, an editable
 * value field and a remove button. Both list fields start as the list passed in, and rows are read
 * from filteredList. onBindViewHolder decides per reading whether swiping and typing are allowed.
 * The ViewHolder sends edits (on the keyboard's Done action) and removals to the
 * OnReadingInteraction listener, which does the actual saving or deleting.
 */
package com.draverio.android.features.beingActive;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemActivityBinding;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class ActivityStepsAdapter extends RecyclerView.Adapter<ActivityStepsAdapter.ViewHolder> {

    private List<LoggableReading> list;
    private List<LoggableReading> filteredList;
    Context context;
    OnReadingInteraction mListener;
    private String constraint = "";
    /**
     * Keeps each row's swipe state under the reading's temp id; with open-only-one set, opening
     * one row's swipe layout closes any other open row.
     */
    private final ViewBinderHelper viewBinderHelper;

    public ActivityStepsAdapter(Context context, List<LoggableReading> items, OnReadingInteraction fragmentListener) {
        this.context = context;
        this.list = items;
        this.filteredList = items;
        this.mListener = fragmentListener;

        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemActivityBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_activity, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding is swallowed, so the row may stay only partly bound rather
        // than crashing the list.
        try {
            LoggableReading reading = filteredList.get(position);

            // State is keyed by the temp id string rather than by position, so lock, unlock and
            // close below must use the same key.
            viewBinderHelper.bind(holder.binding.swipeRevealLayout, String.valueOf(reading.getTempId()));
            // Swiping is locked for read-only readings and for readings whose id is null or 0.
            // Both branches close the layout so a recycled view never appears already swiped open.
            if (!reading.canEdit() || reading.getId() == null || reading.getId() == 0) {
                viewBinderHelper.lockSwipe(String.valueOf(reading.getTempId()));
                viewBinderHelper.closeLayout(String.valueOf(reading.getTempId()));
            } else {
                viewBinderHelper.unlockSwipe(String.valueOf(reading.getTempId()));
                viewBinderHelper.closeLayout(String.valueOf(reading.getTempId()));
            }

            // Read-only rows get TYPE_NULL and lose focus, so no keyboard opens. Editable rows
            // restore the holder's captured input type, because a recycled holder may still carry
            // TYPE_NULL from an earlier row.
            if(!reading.canEdit()) {
                holder.binding.etBGL.setInputType(InputType.TYPE_NULL);
                holder.binding.etBGL.setFocusable(false);
            } else {
                holder.binding.etBGL.setInputType(holder.defaultInputType);
                holder.binding.etBGL.setFocusableInTouchMode(true);
            }
            holder.binding.setLoggableReading(reading);

        } catch (Exception ignore) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filteredList != null
                ? filteredList.size()
                : 0;
    }

    public interface OnReadingInteraction {
        void editReading(LoggableReading reading);
        void removeReading(LoggableReading reading);
    }

    /**
     * Only passes the reading to the listener. The adapter's list is not changed here, so the row
     * stays until the data changes and the adapter is notified.
     */
    private void deleteItem(int position) {
        LoggableReading readingToDelete = filteredList.get(position);
        mListener.removeReading(readingToDelete);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemActivityBinding binding;
        /**
         * Input type from the inflated layout, kept so it can be restored after a read-only row
         * has set TYPE_NULL.
         */
        private final int defaultInputType;

        public ViewHolder(ItemActivityBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
            this.defaultInputType = itemView.etBGL.getInputType();

            // On Done, the text is parsed with NumberUtil.getDouble. It is stored and editReading
            // fires only when the text is non-empty and the reading has no value or a different
            // one. Returning false leaves the action unconsumed, so the default Done handling
            // still runs.
            itemView.etBGL.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // NO_POSITION means the holder is no longer tied to an adapter item, for
                    // example during a pending layout update, so the edit is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    if ((filteredList.get(position).getValue() == null ||
                            filteredList.get(position).getValue() != NumberUtil.getDouble(v.getText().toString())) &&
                            !StringUtil.isNullOrEmpty(v.getText().toString())) {
                        filteredList.get(position).setValue(NumberUtil.getDouble(v.getText().toString()));
                        mListener.editReading(filteredList.get(position));
                    }
                }
                return false;
            });

            itemView.ibRemove.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Same NO_POSITION guard as the editor listener; a click on a detached holder is
            // ignored.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.ibRemove) {
                deleteItem(position);
            }
        }
    }

    private Context getContext() {
        return context;
    }
}

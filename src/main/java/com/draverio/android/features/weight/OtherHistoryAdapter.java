/*
 * Lists ActivityData entries in a RecyclerView, one data-bound item_other_log row each, with the
 * weight field shown but not editable. The constructor points filteredList at the same list it was
 * given, and rows are read only from filteredList.
 */
package com.draverio.android.features.weight;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemOtherLogBinding;
import com.draverio.android.features.weight.model.ActivityData;
import com.draverio.android.model.Reading;

import java.util.List;

public class OtherHistoryAdapter
        extends RecyclerView.Adapter<OtherHistoryAdapter.ViewHolder>
{

    private List<ActivityData> list;
    private List<ActivityData> filteredList;
    Context context;
    OnOtherDataListener mListener;

    public OtherHistoryAdapter(Context context, List<ActivityData> list, OnOtherDataListener listener)
    {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;

        viewBinderHelper = new ViewBinderHelper();
        // Configured so that at most one swipe row can be open at a time.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ItemOtherLogBinding itemLogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_other_log, parent, false);
        return new ViewHolder(itemLogBinding);
    }

    private String constraint = "";

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {
        // Rows are read from filteredList, so position must be below its size, as reported by
        // getItemCount.
        ActivityData data = filteredList.get(position);

        holder.binding.setLog(data);

        // Removing the input type and focus keeps the keyboard from opening, so the value can be
        // read but not changed.
        holder.binding.etWeight.setInputType(InputType.TYPE_NULL);
        holder.binding.etWeight.setFocusable(false);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty rather than failing.
        return (filteredList != null ? filteredList.size() : 0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private ItemOtherLogBinding binding;

        /**
         * Keeps the binding so onBindViewHolder can set the row data without looking views up
         * again.
         */
        public ViewHolder(ItemOtherLogBinding itemLogBinding)
        {
            super(itemLogBinding.getRoot());
            this.binding = itemLogBinding;
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
        }
    }

    private Context getContext() {
        return context;
    }

    enum ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    private final ViewBinderHelper viewBinderHelper;

    /**
     * Callbacks for edit and remove requests on a Reading, passed in through the constructor.
     */
    public interface OnOtherDataListener  {
        void editWeight(Reading reading);
        void removeWeight(Reading reading);
    }
}

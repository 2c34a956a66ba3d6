/*
 * List of loggable readings where each row has add and remove buttons, an image and a name. The
 * adapter is the single click listener for every row. It stores each row's position in the view
 * tags at bind time and, on a click, forwards that position to the fragment's `OnInteraction`.
 * `list` and `filteredList` point to the same list.
 */
package com.draverio.android.features.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemPortionLogBinding;
import com.draverio.android.model.LoggableReading;

import java.util.List;

public class PortionAdapter extends RecyclerView.Adapter<PortionAdapter.ViewHolder> implements View.OnClickListener {

    private String constraint = "";
    /**
     * Supplied by the fragment, which passes on whatever it received in `onAttach`.
     */
    PortionFoodLoggingFragment.OnInteraction mListener;
    private List<LoggableReading> list;
    private List<LoggableReading> filteredList;

    public PortionAdapter(List<LoggableReading> list, PortionFoodLoggingFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPortionLogBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_portion_log, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LoggableReading item = filteredList.get(position);
        holder.binding.setLoggableReading(item);
        // The image is a resource id taken from the item.
        holder.binding.iv.setImageResource(item.getImage());

        // Tags are rewritten on every bind because recycled views are reused for other positions.
        // `onClick` reads them back as the row index.
        holder.binding.ibRemove.setTag(position);
        holder.binding.ibAdd.setTag(position);
        holder.binding.tvPortionName.setTag(position);
        holder.binding.iv.setTag(position);

        // All four views share this adapter as their listener, and `onClick` tells them apart by
        // view id.
        holder.binding.ibRemove.setOnClickListener(this);
        holder.binding.ibAdd.setOnClickListener(this);
        holder.binding.iv.setOnClickListener(this);
        holder.binding.tvPortionName.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibAdd:
                // The tag was set from an int, so it comes back as a boxed `Integer`. It holds the
                // position at the last bind.
                mListener.onAdd((Integer) v.getTag());
                break;

            case R.id.ibRemove:
                mListener.onRemove((Integer) v.getTag());
                break;

            // Tapping either the image or the name opens help for that row.
            case R.id.iv:
            case R.id.tvPortionName:
                mListener.onHelp((Integer) v.getTag());
                break;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPortionLogBinding binding;

        public ViewHolder(ItemPortionLogBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}

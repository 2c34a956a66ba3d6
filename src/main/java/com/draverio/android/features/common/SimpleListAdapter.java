/*
 * Shows a list of strings in a RecyclerView, one item_simple_text row per entry, and renders each
 * string as HTML markup rather than plain text. onCreateViewHolder inflates the row through data
 * binding and wraps that binding in a ViewHolder. onBindViewHolder then reads the string at the
 * row's position and writes it into that holder's text view. The list given to the constructor is
 * kept by reference, so its current contents decide what is drawn.
 */
package com.draverio.android.features.common;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemSimpleTextBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;

import java.util.List;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {
    PortionFoodLoggingFragment.OnInteraction mListener;
    private List<String> filteredList;

    public SimpleListAdapter(List<String> filterables) {
        this.filteredList = filterables;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSimpleTextBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_simple_text,
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final String item = this.filteredList.get(position);

        holder.binding.tv.setText(Html.fromHtml(item, 63));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and onBindViewHolder never reads it.
        return filteredList != null? this.filteredList.size():0;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSimpleTextBinding binding;
        public ViewHolder(ItemSimpleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

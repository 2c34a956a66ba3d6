/*
 * A RecyclerView adapter that renders each string of a list as HTML in an item_profile_my_plan
 * row. The list reference given to the constructor is kept as is, so the caller's later changes to
 * it appear only after the caller notifies the adapter.
 */
package com.draverio.android.features.common;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemProfileMyPlanBinding;

import java.util.List;

public class SimpleGridAdapter extends RecyclerView.Adapter<SimpleGridAdapter.ViewHolder> {

    private List<String> filteredList;


    public SimpleGridAdapter(List<String> filteredList) {
        this.filteredList = filteredList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        ItemProfileMyPlanBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_profile_my_plan, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String simpleString = filteredList.get(position);
        // Compact mode separates block elements with single line breaks instead of blank lines.
        holder.binding.tv.setText(Html.fromHtml(simpleString, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the grid shows no rows instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Held so onBindViewHolder can reach the bound text view without looking it up again.
         */
        private ItemProfileMyPlanBinding binding;

        public ViewHolder(ItemProfileMyPlanBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

}

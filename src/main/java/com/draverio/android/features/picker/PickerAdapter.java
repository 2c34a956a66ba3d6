/*
 * Lists picker items in a RecyclerView and narrows them with a case-insensitive substring match on
 * titles. It keeps the full list and the list currently shown; both start as the same list, and
 * each filter run replaces the shown list with a new ArrayList of matches. Binding, item count and
 * clicks all read the shown list, so a tap reports the item at its visible position to the
 * listener. Android's Filter builds matches in performFiltering and swaps them in through
 * publishResults, which then refreshes the whole list.
 */
package com.draverio.android.features.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.CountryViewHolder> implements Filterable {

    private List<PickerItem> list;
    /**
     * The list being displayed; it refers to the same object as list until the first filter result
     * replaces it.
     */
    private List<PickerItem> filteredList;

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        private ItemPickerBinding binding;

        public CountryViewHolder(ItemPickerBinding b) {
            super(b.getRoot());
            binding = b;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder that is being removed or is not yet laid out has no adapter
                    // position, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Indexing filteredList rather than list keeps the position matched to what is
                    // on screen after filtering.
                    listener.onClick(filteredList.get(position));
                }
            });
        }
    }

    private String constraint = "";
    private PickerFragment.OnPickerInteractionListener listener;

    public PickerAdapter(List<PickerItem> list, PickerFragment.OnPickerInteractionListener listener) {
        this.listener = listener;
        this.list = list;
        this.filteredList = list;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPickerBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_picker, parent, false);
        return new CountryViewHolder(b);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        PickerItem item = filteredList.get(position);
        holder.binding.setItem(item);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                filteredList = (ArrayList<PickerItem>) results.values;
                PickerAdapter.this.constraint = constraint.toString().trim();
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence c) {
                // Example: the input " Run " becomes "run", which matches titles "Running" and
                // "Morning run". An empty query matches every title, since contains("") is true,
                // so clearing the text shows a full copy of list.
                String query = c.toString().trim();
                FilterResults results = new FilterResults();
                ArrayList<PickerItem> filterList = new ArrayList<>();
                query = query.toLowerCase();
                // Performs a linear scan of the full list, never of the previous result, so
                // widening a query brings back items that an earlier, narrower query had dropped.
                for (int i = 0; i < list.size(); i++) {
                    PickerItem item = list.get(i);
                    if (item.getTitle().toLowerCase().contains(query)) {
                        filterList.add(item);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
                return results;
            }
        };
    }
}

/*
 * Backs a RecyclerView of Action items with a case-insensitive title filter. performFiltering
 * builds a new list from the full list, and publishResults swaps it in as filteredList and
 * refreshes. Binding and counting always read filteredList, which until the first filter run is
 * the same list object passed to the constructor.
 */
package com.draverio.android.features.eligibility.actionList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemActionListBinding;

import java.util.ArrayList;
import java.util.List;

public class ActionsAdapter extends RecyclerView.Adapter<ActionsAdapter.ActionsViewHolder> implements Filterable {

    /**
     * list is not replaced after construction and is the source for every filter run; filteredList
     * holds what the rows show.
     */
    private List<Action> list, filteredList;
    private String constraint = "";

    public ActionsAdapter(List<Action> list) {
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public ActionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemActionListBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_action_list,
                viewGroup, false);
        return new ActionsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionsViewHolder actionsViewHolder, int i) {
        Action action = filteredList.get(i);

        actionsViewHolder.binding.setAction(action);

        // The icon is set here from the action's resource id, apart from the data-binding variable
        // set above.
        actionsViewHolder.binding.ivAction.setImageResource(action.getIcon());
    }

    @Override
    public int getItemCount() {
        // Returns 0 rows if a null list was passed in.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                // Filter calls publishResults on the UI thread after performFiltering has run on a
                // worker thread.
                filteredList = (ArrayList<Action>) results.values;
                constraint = charSequence.toString().trim();
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                ArrayList<Action> tempList = new ArrayList<>();

                // The query is trimmed and lowercased, as is each title, so " Walk " matches
                // "Morning walk". An empty query matches every title, since every string contains
                // the empty string, and yields a copy of the full list.
                String searchStr = charString.toLowerCase();
                for (int i = 0; i < list.size(); i++) {
                    Action plan = list.get(i);

                    if (plan.title.toLowerCase().contains(searchStr)) {
                        tempList.add(plan);
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;

                return filterResults;
            }
        };
    }

    public class ActionsViewHolder extends RecyclerView.ViewHolder {

        private ItemActionListBinding binding;

        public ActionsViewHolder(ItemActionListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapterPosition();
                }
            });
        }
    }
}

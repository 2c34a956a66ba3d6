/*
 * Lists Eligibility.Plan rows in a RecyclerView, filters them by a case-insensitive substring of
 * each plan's type, and forwards a tapped row's plan to the listener supplied by
 * PlanSelectionFragment. performFiltering builds a fresh list from the unchanged full list, and
 * publishResults replaces filteredList and refreshes. Binding, counting and the click lookup all
 * read filteredList.
 */
package com.draverio.android.features.eligibility.eligible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemLtgPlanBinding;
import com.draverio.android.model.Eligibility;

import java.util.ArrayList;
import java.util.List;

public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlansViewHolder> implements Filterable {

    private List<Eligibility.Plan> list, filteredList;
    private String constraint = "";
    /**
     * This is the host activity, passed through from PlanSelectionFragment; it receives the plan
     * of a tapped row.
     */
    private PlanSelectionFragment.OnPlanInteractionListener listener;

    public PlansAdapter(List<Eligibility.Plan> list, PlanSelectionFragment.OnPlanInteractionListener listener) {
        this.listener = listener;
        this.list = list;
        // Both fields start as the same list object. The first publishResults call replaces
        // filteredList with a new ArrayList and leaves list as the full source.
        this.filteredList = list;
    }

    @NonNull
    @Override
    public PlansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemLtgPlanBinding binding  = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_ltg_plan,
                viewGroup, false);
        return new PlansViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlansViewHolder actionsViewHolder, int i) {
        Eligibility.Plan plan = filteredList.get(i);

        actionsViewHolder.binding.setPlan(plan);
    }

    @Override
    public int getItemCount() {
        // A null list passed in yields zero rows instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The cast relies on performFiltering always storing an ArrayList. This runs on
                // the UI thread after filtering has finished on a worker thread.
                filteredList = (ArrayList<Eligibility.Plan>) results.values;
                constraint = charSequence.toString().trim();
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString().trim();
                FilterResults filterResults = new FilterResults();
                ArrayList<Eligibility.Plan> tempList = new ArrayList<>();

                // Query and type are both lowercased, so "weight" matches a type such as
                // "LOOSE_WEIGHT". The empty query that PlanSelectionFragment sends matches all
                // plans.
                String searchStr = charString.toLowerCase();
                for (int i = 0; i < list.size(); i++) {
                    Eligibility.Plan plan = list.get(i);

                    if (plan.getType().toLowerCase().contains(searchStr)) {
                        tempList.add(plan);
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;

                return filterResults;
            }
        };
    }

    public class PlansViewHolder extends RecyclerView.ViewHolder {

        private ItemLtgPlanBinding binding;

        public PlansViewHolder(ItemLtgPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position indexes filteredList, the list the rows were bound from, so
                    // after filtering a tap still maps to the plan shown in that row.
                    int position = getAdapterPosition();
                    listener.onSelect(filteredList.get(position));
                }
            });
        }
    }

}

/*
 * Lists per-day points and lets each day expand into a nested list of step ranks loaded from the
 * server. onBindViewHolder fills a row from its DateAndPoints and installs a click handler.
 * Clicking a collapsed row calls getStepsBreakdown, whose callback stores the ranks on the item,
 * flips its expanded flag and asks for that row to be rebound. The expanded flag and the steps
 * list live on the DateAndPoints objects, so they survive rebinding and scrolling.
 */
package com.draverio.android.features.devices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemPointsBreakdownBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;
import com.draverio.android.model.ChallengerRanks;
import com.draverio.android.model.DateAndPoints;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsBreakdownAdapter
        extends RecyclerView.Adapter<PointsBreakdownAdapter.ViewHolder> {
    private List<DateAndPoints> filteredList;
    int challengeId;
    int teamId;
    PortionFoodLoggingFragment.OnInteraction mListener;

    /**
     * Keeps the caller's list reference. challengeId and teamId are sent with every steps request.
     */
    public PointsBreakdownAdapter(List<DateAndPoints> filteredList, int challengeId, int teamId) {
        this.filteredList = filteredList;
        this.challengeId = challengeId;
        this.teamId = teamId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPointsBreakdownBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_points_breakdown, parent, false);
        return new PointsBreakdownAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Assign the data model to a holder

        final DateAndPoints item = filteredList.get(position);

        holder.binding.tvDate.setText(DateTimeUtils.formatDateWithLocale(item.getDate().getTime()));
        holder.binding.tvPoints.setText(NumberUtil.format(NumberUtil.getInt(item.getPoints())));
        // Visibility follows the item's flag. A fresh ChallengerRanksAdapter over the stored steps
        // list is set on each bind, so the rebind after a fetch shows the new ranks.
        holder.binding.recyclerViewSteps.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
        holder.binding.recyclerViewSteps.setLayoutManager(new LinearLayoutManager(holder.binding.recyclerViewSteps.getContext()));
        holder.binding.recyclerViewSteps.setAdapter(new ChallengerRanksAdapter(item.getStepsList()));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding goes through the network: the row opens only when a response with a
                // body arrives. Collapsing needs no request and flips the flag at once. Before the
                // request, the hour is set to 12 on the item's own Date object, and its
                // millisecond value is what gets sent.
                if (!item.isExpanded()) {
                    Date date = item.getDate();
                    date.setHours(12);
                    getStepsBreakdown(holder.binding.recyclerViewSteps, date.getTime(), item, position);
                } else {
                    item.setExpanded(!item.isExpanded());
                    PointsBreakdownAdapter.this.notifyItemChanged(position);
                }
            }
        });

        if (holder.binding.recyclerViewSteps.getAdapter() != null) {
            holder.binding.recyclerViewSteps.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPointsBreakdownBinding binding;

        public ViewHolder(ItemPointsBreakdownBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the upper-cased first letters of the first two space-separated words. For example,
     * "alpha beta gamma" gives "AB" and "alpha" gives "A". An empty word makes charAt throw, and
     * the catch keeps whatever was built so far. So "" gives "", and "alpha  beta" with two spaces
     * gives "A" because its second word is empty.
     */
    public String getInitials(String name) {
        String initials = "";
        try {
            if (name != null) {
                String n[] = name.split(" ");
                if (n.length >= 2) {
                    initials = initials + String.valueOf(n[0]).toUpperCase().charAt(0);
                    initials = initials + String.valueOf(n[1]).toUpperCase().charAt(0);
                } else if (n.length >= 1) {
                    initials = initials + String.valueOf(n[0]).toUpperCase().charAt(0);
                }
            }
        } catch (Exception e) {

        }
        return initials;
    }

    /**
     * Asynchronous request, and Retrofit on Android runs the callback on the main thread, where
     * the adapter can be notified. A null body or a failed call changes nothing, so the row stays
     * collapsed and can be tapped again.
     */
    public void getStepsBreakdown(RecyclerView recyclerView, Long date, DateAndPoints item, int position) {
        Network.getPatientServices().getStepsBreakdownForDay(challengeId, teamId, date).enqueue(new Callback<List<ChallengerRanks.Rank>>() {
            @Override
            public void onResponse(Call<List<ChallengerRanks.Rank>> call, Response<List<ChallengerRanks.Rank>> response) {
                List<ChallengerRanks.Rank> list = response.body();
                if (list != null) {
                    item.setStepsList(list);
                    item.setExpanded(!item.isExpanded());
                    PointsBreakdownAdapter.this.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<List<ChallengerRanks.Rank>> call, Throwable t) {

            }
        });
    }
}

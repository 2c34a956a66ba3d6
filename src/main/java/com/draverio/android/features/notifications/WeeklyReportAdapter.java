/*
 * Fills the weekly report list in NotificationDetailsActivity with one item_weekly_report row per
 * goal, each showing an image, a title and a message. Each goal is passed through update() when
 * bound, and the Goal that call returns supplies the shown values. The rows have no click
 * handling, and the list is never filtered, so filteredList is the same object as the list given
 * to the constructor.
 */
package com.draverio.android.features.notifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemWeeklyReportBinding;
import com.draverio.android.features.homeboard.HomeFragment;
import com.draverio.android.features.notifications.model.WeeklyReport;

import java.util.List;

public class WeeklyReportAdapter extends RecyclerView.Adapter<WeeklyReportAdapter.ViewHolder> {
    private List<WeeklyReport.Goal> list;
    private List<WeeklyReport.Goal> filteredList;
    private String constraint = "";

    HomeFragment.OnInteraction mListener;

    public WeeklyReportAdapter(List<WeeklyReport.Goal> list) {
        this.list = list;
        this.filteredList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_weekly_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // update() runs on every bind, including rebinds while scrolling, and its return value,
        // not the list element itself, is what gets displayed.
        WeeklyReport.Goal goal = filteredList.get(position).update();

        // getImage is used as a drawable resource id.
        holder.binding.iv.setImageResource(goal.getImage());
        holder.binding.tvTitle.setText(goal.getTitle());
        holder.binding.tvDescription.setText(goal.getMessage());
    }

    @Override
    public int getItemCount() {
        // A null goal list shows zero rows instead of failing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemWeeklyReportBinding binding;

        public ViewHolder(final ItemWeeklyReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds leaderboard badges into list rows. Each row shows an image loaded from a URI, a localized
 * name and how many times the user received that badge. The constructor stores the caller's list
 * reference and nothing here changes it. To show new data, callers build a new adapter.
 */
package com.draverio.android.features.leaderboard;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemBadgeBinding;
import com.draverio.android.features.leaderboard.model.LeaderboardBadge;
import com.draverio.android.network.Network;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class LeaderboardBadgeAdapter extends RecyclerView.Adapter<LeaderboardBadgeAdapter.ViewHolder> {
    private List<LeaderboardBadge> filteredList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemBadgeBinding binding;

        public ViewHolder(ItemBadgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    int teamId;

    public LeaderboardBadgeAdapter(List<LeaderboardBadge> filteredList) {
        this.filteredList = filteredList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemBadgeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_badge, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind reads only its own entry and rewrites every field, so recycled rows carry
        // nothing over.
        final LeaderboardBadge leaderboardBadge = filteredList.get(position);

        // The image URI is the badge base address with the image name appended directly; no
        // separator is added here.
        Uri uri = Uri.parse(Network.getBaseUrlForBadges() + leaderboardBadge.getImage());
        holder.binding.iv.setImageURI(uri);
        // Logs the same concatenated address so a broken image can be matched to its URL.
        Log.d("BadgeAdapter", "onBindViewHolder: " + Network.getBaseUrlForBadges() + leaderboardBadge.getImage());

        holder.binding.tvBadgeName.setText(leaderboardBadge.getName().localize());
        // The count is passed as a format argument to the received_d_times string resource through
        // LocaleManager.
        holder.binding.tvBadgeCount.setText(LocaleManager.getString(R.string.received_d_times, leaderboardBadge.getUserBadgeCount()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter never fails on size before data arrives.
        return filteredList != null ? filteredList.size() : 0;
    }
}

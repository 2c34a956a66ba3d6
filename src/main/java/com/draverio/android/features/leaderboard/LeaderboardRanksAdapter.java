/*
 * Binds leaderboard ranks into list rows. Each row shows the position, initials in a colored
 * circle, the name, points and a profile image. The fragment builds a new adapter for every list
 * it receives. The list reference is stored as given.
 */
package com.draverio.android.features.leaderboard;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemLeaderboardRankBinding;
import com.draverio.android.features.leaderboard.model.LeaderboardRank;
import com.draverio.android.network.Network;
import com.draverio.android.utils.ColorUtil;
import com.draverio.android.utils.NumberUtil;

import java.util.List;

public class LeaderboardRanksAdapter extends RecyclerView.Adapter<LeaderboardRanksAdapter.ViewHolder> {
    private List<LeaderboardRank> filteredList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemLeaderboardRankBinding binding;

        public ViewHolder(ItemLeaderboardRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    int teamId;

    public LeaderboardRanksAdapter(List<LeaderboardRank> filteredList) {
        this.filteredList = filteredList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        ItemLeaderboardRankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_leaderboard_rank, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind reads only its own entry and rewrites every field, so recycled rows keep
        // nothing from earlier entries.
        final LeaderboardRank leaderboardRank = filteredList.get(position);
        holder.binding.tvRank.setText(String.valueOf(leaderboardRank.getRank()));
        holder.binding.tvInitials.setText(getInitials(leaderboardRank.getFullName()));
        holder.binding.tvName.setText(leaderboardRank.getFullName());
        // If the background is not a GradientDrawable, the cast throws. Any exception from
        // ColorUtil is caught the same way. The catch then paints the whole view with the primary
        // color instead of tinting the shape.
        try {
            ((GradientDrawable) holder.binding.tvInitials.getBackground()).setColor(ColorUtil.getColor(leaderboardRank.getFullName()));
        } catch (Exception e) {
            holder.binding.tvInitials.setBackgroundColor(ContextCompat.getColor(holder.binding.getRoot().getContext(), R.color.colorPrimary));
        }
        // NumberUtil formats the total score before it becomes text.
        holder.binding.tvPoints.setText(String.valueOf(NumberUtil.format(leaderboardRank.getTotalScore())));
        // The profile image URI joins the profile base address and the image name directly, with
        // no separator added.
        holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrlForFeedProfiles() + leaderboardRank.getImageName()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    /**
     * Follows the same rule as LeaderboardFragment.getInitials: the first letters of the first two
     * words split on single spaces, uppercased. Null, empty or leading-space names give "",
     * because a thrown charAt(0) is swallowed. "ann  lee" with two spaces gives "A".
     */
    public String getInitials(String str) {
        String initials = "";
        try {
            if (str != null) {
                String[] splitted = str.split(" ");
                if (splitted.length >= 2) {
                    initials += String.valueOf(splitted[0]).toUpperCase().charAt(0);
                    initials += String.valueOf(splitted[1]).toUpperCase().charAt(0);
                } else if (splitted.length >= 1) {
                    initials += String.valueOf(splitted[0]).toUpperCase().charAt(0);
                }
            }
        } catch (Exception e) {

        }
        return initials;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }
}

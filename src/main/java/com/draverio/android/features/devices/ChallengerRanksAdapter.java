/*
 * Shows a ranked list of challenge participants in a RecyclerView by binding each
 * ChallengerRanks.Rank to an item_steps_rank row. Each row shows initials, name and formatted
 * steps, plus a rank number and a network image for ranked rows. The adapter reads straight from
 * the list handed to its constructor, so addItems and clearList change that caller-owned list and
 * then redraw every row. Rows for the signed-in patient, or for the team held in teamId, get a
 * highlighted background.
 */
package com.draverio.android.features.devices;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemStepsRankBinding;
import com.draverio.android.model.ChallengerRanks;
import com.draverio.android.network.Network;
import com.draverio.android.utils.NumberUtil;

import java.util.List;

public class ChallengerRanksAdapter extends RecyclerView.Adapter<ChallengerRanksAdapter.ViewHolder> {


    /**
     * Same list object the constructor received; it is only ever appended to or cleared, never
     * reassigned.
     */
    private List<ChallengerRanks.Rank> filteredList;
    public int currentPage = 1;
    private int totalItems = 0;
    int teamId;

    /**
     * Appends a page of ranks, redraws all rows and then sets isLoading back to false once the new
     * data is in place.
     */
    public void addItems(List<ChallengerRanks.Rank> items) {
        filteredList.addAll(items);
        totalItems = filteredList.size();
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too, and redraws.
     */
    public void clearList() {
        filteredList.clear();
        totalItems = filteredList.size();
        notifyDataSetChanged();
    }

    /**
     * Leaves teamId at 0, so only the patient-id match can highlight a row.
     */
    public ChallengerRanksAdapter(List<ChallengerRanks.Rank> feeds) {
        this.filteredList = feeds;
    }

    /**
     * teamId picks the team row to highlight in onBindViewHolder.
     */
    public ChallengerRanksAdapter(List<ChallengerRanks.Rank> feeds, int teamId, OnLoadMoreListener onLoadMoreListener) {
        this.filteredList = feeds;
        this.teamId = teamId;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemStepsRankBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_steps_rank
                , parent, false);

        return new ViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        ChallengerRanks.Rank data = filteredList.get(position);
        // A rank of 0 with non-null real day steps marks a row built from the full name and day
        // steps, with the rank number hidden. Every other row shows its rank, short name, total
        // steps and an image loaded from the base URL plus the image name.
        if (data.getRank() == 0 && data.getDayStepsReal() != null) {
            holder.binding.tvInitials.setText(getInitials(data.getFullName()));
            holder.binding.tvName.setText(data.getFullName());
            holder.binding.tvSteps.setText(NumberUtil.format(data.getDaySteps()));
            holder.binding.tvRank.setVisibility(View.GONE);
        } else {
            holder.binding.tvRank.setVisibility(View.VISIBLE);
            holder.binding.tvRank.setText(String.valueOf(data.getRank()));
            holder.binding.tvInitials.setText(getInitials(data.getName()));
            holder.binding.tvName.setText(data.getName());
            holder.binding.tvSteps.setText(NumberUtil.format(data.getSteps()));
            holder.binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + data.getImageName()));
        }
        try {
            // Highlight the current patient's row or the current team's row
            if (data.getPatientId() == AppState.getPatientId() || data.getId() == teamId && data.getId() != 0) {
                holder.binding.bgView.setBackgroundColor(ContextCompat.getColor(holder.binding.bgView.getContext(),
                        R.color.colorPrimaryBG2));
            } else {
                // Recycled holders may carry the highlight from an earlier row, so the background
                // is reset explicitly.
                holder.binding.bgView.setBackgroundColor(ContextCompat.getColor(holder.binding.bgView.getContext(),
                        R.color.transparent));
            }
        }catch (Exception e){

        }


    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStepsRankBinding binding;

        public ViewHolder(ItemStepsRankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Takes the first letter of each of the first two space-separated words, upper-cased, so "ada
     * lovelace king" gives "AL" and "ada" gives "A". A null name yields "". If a token has no
     * first character, the exception is swallowed and whatever was gathered so far is returned, so
     * "Ada  Lovelace" (two spaces) gives "A".
     */
    public String getInitials(String name) {
        String  fullName;
        String initials = "";
        try {
            if (name != null) {

                fullName = name;
                String[] splitName = fullName.split(" ");
                if (splitName.length >= 2) {
                    initials += String.valueOf(splitName[0]).toUpperCase().charAt(0);
                    initials += String.valueOf(splitName[1]).toUpperCase().charAt(0);
                } else if (splitName.length >= 1) {
                    initials += String.valueOf(splitName[0]).toUpperCase().charAt(0);
                }
            }
        }catch (Exception e){

        }
        return initials;
    }


    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    private OnLoadMoreListener onLoadMoreListener;
    public boolean isLoading = false;

    public void setTotalItems(int i) {
        totalItems = i;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int currentPage);
    }
}

/*
 * Binds homeboard items into grid cards that show a progress bar, optional percent and progress
 * captions, the item's last reading with its date, and a coming-soon overlay for one goal type.
 * onBindViewHolder pulls every value from the HomeboardItem, and a card tap hands the item at the
 * holder's current position to the HomeFragment.OnInteraction listener.
 */
package com.draverio.android.features.homeboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemHomeboardGridBinding;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class HomeboardGridAdapter extends RecyclerView.Adapter<HomeboardGridAdapter.ViewHolder> {

    private List<HomeboardItem> list;
    private List<HomeboardItem> filteredList;
    private String constraint = "";

    HomeFragment.OnInteraction mListener;

    public HomeboardGridAdapter(List<HomeboardItem> list, HomeFragment.OnInteraction mListener) {
        this.list = list;
        filteredList = list;
        this.mListener = mListener;
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeboardGridBinding itemDemoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homeboard_grid, parent, false);
        return new ViewHolder(itemDemoBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeboardItem homeboardItem = filteredList.get(position);
        holder.binding.setItem(homeboardItem);
        holder.binding.iv.setImageResource(homeboardItem.getImage());
        // Captions are only written when the item has non-empty text; otherwise the view is left
        // untouched.
        if (!StringUtil.isNullOrEmpty(homeboardItem.getPercentDescription())){
            holder.binding.tvPercentageProgress.setText(homeboardItem.getPercentDescription());
        }
        if (!StringUtil.isNullOrEmpty(homeboardItem.getProgressDescription())){
            holder.binding.tvProgressDecription.setText(homeboardItem.getProgressDescription());
        }
        // target and progress are ints stored in the item but returned as floats; with target 10
        // and progress 4 the bar shows 4 of a maximum of 10.
        holder.binding.progressBar.setMax(homeboardItem.getTarget());
        holder.binding.progressBar.setProgress(homeboardItem.getProgress());
        // getColor is a color resource id, colorPrimary by default in HomeboardItem, resolved
        // against the card's context.
        holder.binding.progressBar.setProgressColor(ContextCompat.getColor(holder.binding.getRoot().getContext(),homeboardItem.getColor()));

        // Without a last reading the reading views are cleared.
        if (homeboardItem.hasLastReading()){
            holder.binding.tvLastReading.setText(homeboardItem.getFormattedLastReading());
            holder.binding.tvLastReadingDate.setText(homeboardItem.getFormattedDate());
            // Category 4 with type 31 is the pair getFormattedLastReading formats through
            // getWeightWithUnit; only that reading gets the darker text color.
            if (homeboardItem.getLastReading().getCategoryId()==4 && homeboardItem.getLastReading().getTypeId()==31)
                holder.binding.tvLastReading.setTextColor(ContextCompat.getColor(holder.binding.tvLastReading.getContext(), R.color.colorPrimaryNewDark));

        } else {
            holder.binding.tvLastReading.setText("");
            holder.binding.tvLastReadingDate.setText("");
        }

        // Cards whose goal has ltgGoal SLEEP get the coming-soon overlay with its texts; all
        // others hide it with GONE so it takes no space.
        if (homeboardItem.getGoal().getLtgGoal().equals("SLEEP")){
            holder.binding.tvComingSoon.setText(R.string.coming_soon);
            holder.binding.tvStayTuned.setText(R.string.stay_tuned);
            holder.binding.lytComingSoon.setVisibility(View.VISIBLE);
        }else {
            holder.binding.lytComingSoon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }


    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeboardGridBinding binding;

        public ViewHolder(ItemHomeboardGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder; the tapped item is resolved from getAdapterPosition at
            // click time.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    mListener.onTap(filteredList.get(pos));
                }

            });
        }
    }

}

/*
 * Lists homeboard items in a RecyclerView with one flat row per item, binding the whole item to
 * the row layout and setting the row image from the item's drawable id by hand. A tap on a row
 * looks up the item at the holder's current adapter position and hands it to the
 * HomeFragment.OnInteraction listener given at construction.
 */
package com.draverio.android.features.homeboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemHomeboardFlatBinding;

import java.util.List;

public class HomeboardAdapter extends RecyclerView.Adapter<HomeboardAdapter.ViewHolder> {

    private List<HomeboardItem> list;
    /**
     * Starts as the very same list object as list; every binding, count and tap reads this one.
     */
    private List<HomeboardItem> filteredList;
    private String constraint = "";

    HomeFragment.OnInteraction mListener;

    public HomeboardAdapter(List<HomeboardItem> list, HomeFragment.OnInteraction mListener) {
        this.list = list;
        filteredList = list;
        this.mListener = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeboardFlatBinding itemDemoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_homeboard_flat, parent, false);
        return new ViewHolder(itemDemoBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeboardItem homeboardItem = filteredList.get(position);
        holder.binding.setItem(homeboardItem);
        // getImage holds a drawable resource id, applied directly to the image view.
        holder.binding.iv.setImageResource(homeboardItem.getImage());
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
        private ItemHomeboardFlatBinding binding;

        public ViewHolder(ItemHomeboardFlatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is attached once per holder rather than on each bind, so it resolves
            // the item at tap time through getAdapterPosition.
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

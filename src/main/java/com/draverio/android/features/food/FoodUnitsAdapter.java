/*
 * Shows the unit names a food item can be measured in, with the food's current unit moved to the
 * top and highlighted. The constructor finds the current unit and puts it first. Binding then
 * marks the highlighted row. A click reports the old and new unit names to the listener, moves the
 * highlight and redraws the list. `list` and `filteredList` point to the same list object, and the
 * constructor reorders the caller's list in place.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemUnitBinding;
import com.draverio.android.features.food.model.Food;

import java.util.Collections;
import java.util.List;

public class FoodUnitsAdapter extends RecyclerView.Adapter<FoodUnitsAdapter.ViewHolder> {

    OnInteraction mListener;
    private Context context;
    private List<String> list;
    private List<String> filteredList;
    private final Food foodItem;
    /**
     * Index into `filteredList` of the highlighted row. It is always 0 right after construction.
     */
    int selectedPosition = 0;

    public FoodUnitsAdapter(Context context, List<String> list, OnInteraction mListener, Food foodItem) {
        this.mListener = mListener;
        this.context = context;
        this.foodItem = foodItem;
        // The unit name comes from `AppState` and is matched without regard to case. If several
        // entries match, the last one wins. If none matches, `selectedPosition` stays 0 and the
        // swap below changes nothing.
        for (int i = 0; i < list.size(); i++) {
            if (AppState.getFoodUnitName(foodItem.getCategoryId(), foodItem.getMnUnit())
                    .equalsIgnoreCase(list.get(i))) {
                selectedPosition = i;
            }
        }

        // The guard skips the swap on an empty list, where index 0 does not exist. Example:
        // ["cup", "gram", "slice"] with current unit "Gram" gives index 1, and the swap yields
        // ["gram", "cup", "slice"].
        if (list.size() > 0) {
            Collections.swap(list, selectedPosition, 0);
            selectedPosition = 0;
        }

        this.list = list;
        this.filteredList = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUnitBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_unit, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String item = filteredList.get(position);
        holder.binding.unitName.setText(item);
        holder.binding.unitName.setSelected(position == selectedPosition);
        holder.binding.unitName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than taken from the
                // `position` argument, because the row may have moved since it was bound.
                int clickedIndex = holder.getLayoutPosition();
                // The old unit is read before `selectedPosition` is overwritten, so the listener
                // gets (previous, clicked). Clicking the already highlighted row passes the same
                // name twice.
                mListener.onUnitSelect(filteredList.get(selectedPosition), item);
                selectedPosition = clickedIndex;
                // The whole list is refreshed so the old row loses its selected state and the new
                // row gains it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    public interface OnInteraction {
        void onUnitSelect(String oldUnit, String newUnit);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemUnitBinding binding;

        public ViewHolder(ItemUnitBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}

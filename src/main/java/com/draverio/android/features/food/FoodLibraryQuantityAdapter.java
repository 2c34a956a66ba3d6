/*
 * Binds each Food to a row with an editable quantity and a unit label, and writes every edit
 * straight back into the same Food objects. onBindViewHolder fills the row and attaches a
 * TextWatcher. The watcher stores each typed number, plus the unit decoded from the current label,
 * in the item. showUnits opens a popup of the category's units; picking one changes the label and
 * re-sets the quantity text, which runs the watcher again. Callers read the edited objects back
 * through getUpdatedList.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemLibraryFoodQuantityBinding;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.utils.NumberUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

public class FoodLibraryQuantityAdapter extends RecyclerView.Adapter<FoodLibraryQuantityAdapter.ViewHolder> {

    private List<Food> list;
    /**
     * Holds the same reference as list, so edits made through it change the caller's list.
     */
    private List<Food> filteredList;

    FoodSearchFragment.OnInteraction mListener;

    private Context context;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemLibraryFoodQuantityBinding binding;
        /**
         * Kept on the holder so a recycled holder can detach the previous item's listener before
         * it is bound again.
         */
        private TextWatcher watcher;

        public ViewHolder(ItemLibraryFoodQuantityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FoodLibraryQuantityAdapter(Context context, List<Food> list, FoodSearchFragment.OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
    }

    @Override
    public FoodLibraryQuantityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemLibraryFoodQuantityBinding itemLibraryFoodQuantityBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_library_food_quantity, parent, false);
        return new FoodLibraryQuantityAdapter.ViewHolder(itemLibraryFoodQuantityBinding);
    }

    @Override
    public void onBindViewHolder(final FoodLibraryQuantityAdapter.ViewHolder holder, int position) {
        final Food item = filteredList.get(position);
        // Without this removal, the setText calls below would run the earlier item's watcher, and
        // listeners would pile up on the recycled field.
        if (holder.watcher != null) {
            holder.binding.etValue.removeTextChangedListener(holder.watcher);
        }
        holder.binding.setFood(item);
        // When the item has no unit, the label defaults to "g" and the quantity text is not set in
        // this method.
        if (item.getMnUnit() != null) {
            holder.binding.etUnit.setText(AppState.getFoodUnitName(item.getCategoryId(), item.getMnUnit()));
            // A quantity of exactly 1 in unit PC shows the food's own name as the label instead of
            // the unit name.
            if (item.getMnQuantity() == 1 && item.getMnUnit().equalsIgnoreCase("PC")) {
                holder.binding.etUnit.setText(item.getName());
            }
            holder.binding.etValue.setText(NumberUtil.getBestValueToShow(item.getMnQuantity()));
        } else {
            holder.binding.etUnit.setText("g");
        }
        holder.binding.etUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnits(view, holder.binding.etUnit, holder.binding.etValue, item);
            }
        });
        // The watcher is created and attached only after the setText calls above, so binding the
        // row does not write anything back into the item.
        holder.watcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                try {
                    // Writes to the item at the holder's current layout position, with the text
                    // parsed by NumberUtil.getDouble.
                    filteredList.get(holder.getLayoutPosition()).setMnQuantity(NumberUtil.getDouble(sequence.toString()));
                    // The unit is mapped back from the displayed label; the food-name label of a
                    // single piece is turned back into the piece unit name first.
                    String label = holder.binding.etUnit.getText().toString();
                    // Undoes the single-piece labelling from onBindViewHolder and showUnits, so
                    // AppState can map the label back to a unit value.
                    if (label.equals(item.getName())) {
                        label = AppState.getFoodUnitName(item.getCategoryId(), "PC");
                    }
                    // Any exception here is dropped, so the item keeps whatever fields were set
                    // before the failing step.
                    filteredList.get(holder.getLayoutPosition()).setMnUnit(AppState.getFoodUnitEnum(item.getCategoryId(), label));
                } catch (Exception ex) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.binding.etValue.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return (filteredList != null ? filteredList.size() : 0);
    }

    public void showUnits(View view, final TextView etUnit, final TextInputEditText etValue, Food food) {
        // The popup is anchored to the tapped unit label.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.setOnMenuItemClickListener(new
                                                 PopupMenu.OnMenuItemClickListener() {
                                                     @Override
                                                     public boolean onMenuItemClick(MenuItem item) {
                                                         etUnit.setText(item.getTitle());
                                                         // Setting the quantity text to its own value runs
                                                         // the watcher, so the newly chosen unit is stored in
                                                         // the item even though the number did not change.
                                                         etValue.setText(etValue.getText().toString());
                                                         return false;
                                                     }
                                                 });
        List<String> units = AppState.getFoodUnitsFor(food.getCategoryId());
        for (int i = 0; i < units.size(); i++) {
            // Mirrors the single-piece labelling: with quantity 1, the "Piece" entry is titled
            // with the food's name, which the watcher maps back to PC. Each menu item's group and
            // id equal its index in the unit list.
            if (food.getMnQuantity() == 1 && units.get(i).equalsIgnoreCase("Piece")) {
                popup.getMenu().add(i, i, 0, food.getName());
            } else {
                popup.getMenu().add(i, i, 0, units.get(i));
            }
        }
        popup.show();
    }

    /**
     * Returns the edited list, which is the same list object given to the constructor.
     */
    public List<Food> getUpdatedList() {
        return filteredList;
    }

}

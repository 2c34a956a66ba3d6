/*
 * Shows one editable row for each recognized food so the user can confirm or change its amount and
 * unit, and writes every change back into the result objects it was given. Binding a row first
 * applies a per-food default from getDefaultUnit, at most once per item, and then attaches a new
 * text watcher. That watcher recomputes the item's quantity in the chosen unit, its gram value and
 * its English unit name from the typed number and the unit field. Picking a unit in showUnits
 * replaces the unit text and sets the value text again, which fires that watcher so the stored
 * values follow the new unit. getUpdatedList returns the same edited list for the caller to read.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.databinding.ItemFoodConfirmationQuantityBinding;
import com.draverio.android.features.food.model.DefaultUnitQuantity;
import com.draverio.android.features.food.model.LogMealFood;
import com.draverio.android.features.food.model.LogMealRecognitionResult;
import com.draverio.android.model.LogMealFoodDetails;
import com.draverio.android.model.Unit;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.Reader;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Rows are never added or removed here; the adapter only edits fields of the items it was given.
 */
public class FoodQuantityConfirmationAdapter extends RecyclerView.Adapter<FoodQuantityConfirmationAdapter.ViewHolder> {
    private List<LogMealRecognitionResult> list;
    /**
     * Holds the same list object as list, so edits made through either reference show in both and
     * in the caller's list.
     */
    private List<LogMealRecognitionResult> filteredList;
    FoodRecognitionFragment.OnInteraction mListener;
    private Context context;
    private Map<Integer, LogMealFoodDetails> logMealFoodDetailsMap;
    /**
     * Items whose default has already been written. Set.add returns true only the first time,
     * which is how the first bind of an item is told apart from later ones.
     */
    private Set<LogMealRecognitionResult> defaulted = new HashSet<>();

    public FoodQuantityConfirmationAdapter(Context context, List<LogMealRecognitionResult> list, FoodRecognitionFragment.OnInteraction mListener, LogMealFood logmealFood) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.context = context;
        this.logmealFood = logmealFood;
        // Read once per adapter, when it is built.
        logMealFoodDetailsMap = Reader.getLogMealData(context);

    }

    /**
     * Set in the constructor and kept as given.
     */
    private LogMealFood logmealFood;

    /**
     * One holder exists per recycled row view, not per item, so the item it shows changes with
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFoodConfirmationQuantityBinding binding;
        /**
         * The watcher now attached to etValue, kept so the next bind can detach it before the row
         * shows another item.
         */
        private TextWatcher watcher;

        public ViewHolder(ItemFoodConfirmationQuantityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ItemFoodConfirmationQuantityBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_food_confirmation_quantity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        LogMealRecognitionResult item = filteredList.get(position);
        // Detach before the setText calls below. Otherwise that programmatic text would fire the
        // old watcher and write values back into the list while the row is only half rebound.
        if (holder.watcher != null) {
            holder.binding.etValue.removeTextChangedListener(holder.watcher);
        }
        // Data binding fills the other views from the item; etUnit and etValue are set by hand
        // below.
        holder.binding.setFood(item);

        // A non-null default overwrites the item's quantity fields the first time the row is bound;
        // a later bind (the row scrolled back into view) shows what the item holds. A null default
        // leaves them untouched and only shows grams.
        DefaultUnitQuantity defaultUnitQuantity = getDefaultUnit(position);
        // defaulted.add runs only when a default exists, so items without one are never recorded
        // and always take the grams branch.
        if (defaultUnitQuantity != null && defaulted.add(item)) {
            holder.binding.etUnit.setText(defaultUnitQuantity.getUnit());
            holder.binding.etValue.setText(NumberUtil.getBestValueToShow(defaultUnitQuantity.getQuantity()));
            // Example: a default of 1 cup stores 1 as quantityInSelectedUnit, UnitHelper's gram
            // value for 1 of the localized cup label as quantity, and that label's English form as
            // unit. UnitHelper gets the localized label here, the same kind of text the watcher
            // reads from etUnit.
            filteredList.get(holder.getLayoutPosition()).setQuantity(UnitHelper.getValueInGram(defaultUnitQuantity.getQuantity(), LocaleManager.getString(defaultUnitQuantity.getUnit())));
            filteredList.get(holder.getLayoutPosition()).setUnit(UnitHelper.getUnitForFoodInEnglish(LocaleManager.getString(defaultUnitQuantity.getUnit())));
            filteredList.get(holder.getLayoutPosition()).setQuantityInSelectedUnit(defaultUnitQuantity.getQuantity());
        } else if (defaultUnitQuantity != null) {
            // Shows what the item holds now, including edits made through the watcher before the
            // row scrolled away.
            holder.binding.etUnit.setText(Mapper.getLocalizedUnitForFood(item.getUnit()));
            holder.binding.etValue.setText(NumberUtil.getBestValueToShow(item.getQuantityInSelectedUnit()));
        } else {
            // Only the unit label is set here. etValue gets no text in this branch, so it shows
            // what the data binding or the recycled view left in it.
            holder.binding.etUnit.setText(Mapper.getUnitForFood(Unit.FOOD_GRAM));
        }

        // A new listener is attached on every bind. It captures this holder, so showUnits edits
        // only this row's two fields.
        holder.binding.etUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnits(view, holder.binding.etUnit, holder.binding.etValue);
            }
        });

        // Attached only after the fields are filled, so this bind's own setText calls never reach
        // it. It reads etUnit on each change, so the unit shown at that moment decides the gram
        // conversion.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence enteredString, int i, int i1, int i2) {
                // Any exception is swallowed, such as one from text that is not a number or from a
                // layout position of -1 after the row is detached. The setters after the one that
                // failed are skipped, so the item may keep some old values.
                try {
                    // Example: typing "2" while etUnit shows cups stores 2 as
                    // quantityInSelectedUnit, UnitHelper's gram value for 2 cups as quantity, and
                    // the English unit name.
                    filteredList.get(holder.getLayoutPosition()).setQuantityInSelectedUnit(NumberUtil.getDouble(enteredString.toString()));
                    filteredList.get(holder.getLayoutPosition()).setQuantity(UnitHelper.getValueInGram(NumberUtil.getDouble(enteredString.toString()), holder.binding.etUnit.getText().toString()));
                    filteredList.get(holder.getLayoutPosition()).setUnit(UnitHelper.getUnitForFoodInEnglish(holder.binding.etUnit.getText().toString()));
                } catch (Exception ex) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        holder.binding.etValue.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    /**
     * Builds a new popup on each click, anchored to the clicked unit field.
     */
    public void showUnits(View view, TextView etUnit, TextInputEditText etValue) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the clicked entry's title is read. The group and item ids passed to add
                // play no part in what gets selected, and the localized title becomes the text
                // UnitHelper later converts.
                etUnit.setText(item.getTitle());
                // Setting the value to its own text fires the row's watcher, which recomputes
                // grams and the English unit with the unit just chosen. Without it the stored
                // quantity would keep the old unit until the next keystroke.
                etValue.setText(etValue.getText().toString());
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
        // Every entry has order 0, so the menu lists them in the order they are added here.
        popup.getMenu().add(Menu.NONE, UnitHelper.getId(Unit.FOOD_GRAM), 0, R.string.unit_food_gram);
        popup.getMenu().add(1, UnitHelper.getId(Unit.FOOD_CUP), 0, R.string.unit_food_cups);
        popup.getMenu().add(2, UnitHelper.getId(Unit.FOOD_ML), 0, R.string.unit_food_ml);
        popup.getMenu().add(4, UnitHelper.getId(Unit.FOOD_CUP), 0, R.string.unit_food_tbsp);
        popup.getMenu().add(5, UnitHelper.getId(Unit.FOOD_ML), 0, R.string.unit_food_tsp);
        popup.getMenu().add(6, UnitHelper.getId(Unit.FOOD_GRAM), 0, R.string.unit_food_litre);
        popup.getMenu().add(7, UnitHelper.getId(Unit.FOOD_CUP), 0, R.string.unit_food_ml);
        popup.getMenu().add(8, UnitHelper.getId(Unit.FOOD_OZ), 0, R.string.unit_food_oz);
        popup.getMenu().add(9, UnitHelper.getId(Unit.FOOD_FL_OZ), 0, R.string.unit_food_fl_oz);
        popup.getMenu().add(10, UnitHelper.getId(Unit.FOOD_SLICE), 0, R.string.unit_food_slice);
        popup.getMenu().add(11, UnitHelper.getId(Unit.FOOD_BREAD_STICK), 0, R.string.unit_food_bread_stick);
        popup.getMenu().add(12, UnitHelper.getId(Unit.FOOD_BURGER_BUN), 0, R.string.unit_food_burger_bun);
        popup.show();


    }


    // Default unit and quantity by food type and food group of the item

    public DefaultUnitQuantity getDefaultUnit(int position) {
        // The food type picks the branch and the item's own food group the inner case, so each
        // row of a mixed meal gets its own group's default. When the recognized unit is non-empty,
        // its localized id and the quantity from getDefaultForUnit win; otherwise the fixed
        // fallback of that branch applies. Food types with no case, or any exception such as a null food type or group,
        // give null.
        LogMealRecognitionResult recognitionResult = filteredList.get(position);
        // Stays null when no case matches or when an exception is caught below.
        DefaultUnitQuantity defaultUnitQuantity = null;
        try {
            // Guards only an empty list; the get above the try has already thrown to the caller
            // for a position out of range.
            if (filteredList.size() > 0) {
                // Example: food type 1, group 4 and an empty unit give grams with 28. The same
                // item with unit "g" gives that unit's localized id with getDefaultForUnit(4,
                // "g"), which is also 28.
                switch (filteredList.get(position).getFoodType().getId()) {

                    case 2:
                    case 3:
                        // Example: food type 3, group 9 and an empty unit first get 1 teaspoon,
                        // then the inner switch replaces it with 100 grams. A group with no inner
                        // case keeps the teaspoon.
                        defaultUnitQuantity = new DefaultUnitQuantity(
                                !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                        Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_tsp,
                                !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                        getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 1);
                        // falls through: the food group may override the teaspoon default
                    case 1:
                    case 6:
                        // A group id with no case leaves the earlier value: null for types 1 and
                        // 6, the teaspoon default for types 2 and 3.
                        switch (recognitionResult.getFoodGroup().getId()) {
                            case 2:
                            case 3:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 20);

                                break;
                            case 5:
                            case 7:
                            case 13:

                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_cups,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 1);
                                break;
                            case 9:
                            case 11:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 100);
                                break;
                            case 1:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 65);
                                break;

                            case 4:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 28);
                                break;
                            case 16:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 30);
                                break;

                            case 12:

                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 50);
                                break;
                            case 6:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_gram,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 80);
                                break;
                            case 15:
                                // The unit-less 0.33 cups is the same figure getDefaultForUnit
                                // gives for cups in group 15.
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_cups,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 0.33);
                                break;
                            case 10:
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_slice,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 1);

                                break;
                            case 8:
                                // The unit-less half cup is the same figure getDefaultForUnit
                                // gives for cups in group 8.
                                defaultUnitQuantity = new DefaultUnitQuantity(
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_cups,
                                        !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                                getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 0.5);
                                break;

                        }


                        // Ends the outer case. Without it, types 1, 2, 3 and 6 would fall into the
                        // millilitre default of type 5.
                        break;

                    // Example: food type 5 with an empty unit gives 330 ml. With unit "ml",
                    // getDefaultForUnit also gives 330, whatever the group.
                    case 5:
                        defaultUnitQuantity = new DefaultUnitQuantity(
                                !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                        Mapper.getLocalizedUnitIdForFood(recognitionResult.getUnit()) : R.string.unit_food_ml,
                                !StringUtil.isNullOrEmpty(recognitionResult.getUnit()) ?
                                        getDefaultForUnit(recognitionResult.getFoodGroup().getId(), recognitionResult.getUnit()) : 330);
                        break;
                }
            }
        } catch (Exception ex) {

        }

        // May be null. onBindViewHolder then shows grams and leaves the item's quantity fields as
        // they are.
        return defaultUnitQuantity;
    }

    /**
     * Gives the default amount for a recognized unit code within a food group. Callers pass only a
     * non-empty unit; a null unit would throw from the string switch.
     */
    private double getDefaultForUnit(int foodGroupCode, String unit) {
        double quantity;

        switch (unit) {
            // Group 8 gets 65 here, while the unit-less fallback in getDefaultUnit gives group 8
            // half a cup instead of grams.
            case "g":
                switch (foodGroupCode) {
                    case 2:
                    case 3:
                        quantity = 20;
                        break;
                    case 16:
                        quantity = 30;
                        break;
                    case 1:
                        quantity = 65;
                        break;

                    case 4:
                        quantity = 28;
                        break;
                    case 12:
                        quantity = 50;
                        break;
                    case 6:
                        quantity = 80;
                        break;
                    case 8:
                        quantity = 65;
                        break;

                    // No break here, so groups 9 and 11 fall into default and get 100, like any
                    // group without its own case.
                    case 9:
                    case 11:

                    default:
                        quantity = 100;
                        break;

                }
                break;
            // Only groups 8 and 15 get a fraction of a cup; every other group gets 1.
            case "cup":
                switch (foodGroupCode) {
                    case 8:
                        quantity = 0.5;
                        break;
                    case 15:
                        quantity = 0.33;
                        break;
                    default:
                        quantity = 1;
                        break;
                }
                break;
            // 330 is returned for every food group.
            case "ml":
                quantity = 330;
                break;
            // Any other unit code gets 1, whatever the group.
            default:
                quantity = 1;
                break;
        }

        return quantity;
    }


    /**
     * Returns the same list object the adapter was built with, its items edited in place. Items
     * whose rows were never bound keep their recognized values, because defaults are applied only
     * on bind.
     */
    public List<LogMealRecognitionResult> getUpdatedList() {
        return filteredList;
    }
}

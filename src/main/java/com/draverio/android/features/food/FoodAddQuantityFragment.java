/*
 * Lets the user pick a unit and quantity for one food from the food list held in the
 * activity-scoped FoodViewModel, and shows the resulting calories and share of the daily
 * recommendation. Unit chips from FoodUnitsAdapter call back into onUnitSelect, which resets the
 * seek bar's range and value. Releasing the seek bar writes the quantity and unit straight into
 * the shared list entry and asks the view model to compute calories. The view model's
 * macro-calories LiveData then drives the calorie views and stores the calories back on the same
 * entry, so the next button only has to go back.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentFoodAddQuantityBinding;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.MealDistribution;
import com.draverio.android.utils.NumberUtil;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class FoodAddQuantityFragment extends BaseFragment implements View.OnClickListener, FoodUnitsAdapter.OnInteraction {


    /**
     * Obtained with the activity as scope, so it is the same instance any other fragment in that
     * activity gets for FoodViewModel, and edits made here are visible there.
     */
    FoodViewModel sharedViewModel;
    FragmentFoodAddQuantityBinding binding;
    FoodUnitsAdapter adapter;

    Food item;
    String selectedUnit = "";
    /**
     * Index into the view model's selected food list; every write in this fragment targets that
     * entry, so it must stay valid while the fragment is shown.
     */
    int itemPosition = 0;

    double dailyRecommendedCalories = 0;
    double currentCalories = 0;

    /**
     * Creates the fragment for the entry at position in the shared selected food list.
     */
    public static FoodAddQuantityFragment newInstance(int position) {
        FoodAddQuantityFragment addQuantityFragment = new FoodAddQuantityFragment();
        addQuantityFragment.itemPosition = position;
        return addQuantityFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_add_quantity, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);
        // All setup sits in one try block, so any exception, such as an out-of-range itemPosition,
        // is only logged and the steps after the failing line are skipped.
        try{
            item = sharedViewModel.getSelectedFoodList().get(itemPosition);
            dailyRecommendedCalories = AppState.getRecommendedCalories();
            binding.tvNext.setOnClickListener(this);
            binding.tvItemName.setText(item.getName());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new FoodUnitsAdapter(getActivity(), AppState.getFoodUnitsFor(item.getCategoryId()), this, item);
            binding.recyclerView.setAdapter(adapter);
            // The seek bar and button label start from the food's stored unit and quantity.
            selectedUnit = item.getMnUnit();


            float quantity = (float) item.getMnQuantity();

            binding.tvNext.setText(getString(R.string.add_button_x_unit, NumberUtil.getBestValueToShow(quantity), AppState.getFoodUnitName(item.getCategoryId(), selectedUnit)));

            // The first calorie display uses the stored calories. Without calories or a unit the
            // block is hidden and the entry's calories are reset to 0.
            if(item.getCalories() > 0 && item.getMnUnit() != null){
                show(binding.lytCalories);
                currentCalories = item.getCalories();
                binding.tvCalories.setText(getString(R.string.xx_calories, NumberUtil.getBestValueToShow(item.getCalories())));

                // The percentage is computed only for a positive recommendation, which also keeps
                // zero out of the division.
                if(dailyRecommendedCalories > 0){
                    show(binding.lytDailyCaloriesPercentage);
                    // Example: 500 calories against a daily recommendation of 2000 gives
                    // 500/2000*100 = 25, shown as 25 and drawn as 25 on a 100 scale.
                    binding.tvCaloriesOfTotal.setText(getString(R.string.x_of_daily_recommendation, String.valueOf(NumberUtil.getInt(item.getCalories()/dailyRecommendedCalories*100))));
                    binding.consumptionPercent.setMaxProgress(100);
                    binding.consumptionPercent.setCurrentProgress(item.getCalories()/dailyRecommendedCalories*100);

                }else{
                    hide(binding.lytDailyCaloriesPercentage);
                }

            }else{
                hide(binding.lytCalories);
                sharedViewModel.getSelectedFoodList().get(itemPosition).setCalories(0.0);
            }




            // The range is set before the progress so the new maximum is in place when the
            // quantity is applied.
            binding.seekbar.setMax(getMaxQuantity(quantity));
            binding.seekbar.setProgress(quantity);
            binding.seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                    // Releasing the bar commits the chosen quantity and current unit to the shared
                    // entry before the calorie request, so the view model computes from the new
                    // values.
                    sharedViewModel.getSelectedFoodList().get(itemPosition).setMnQuantity(seekBar.getProgress());
                    sharedViewModel.getSelectedFoodList().get(itemPosition).setMnUnit(selectedUnit);

                    sharedViewModel.getCaloriesForFoodItem(sharedViewModel.getSelectedFoodList().get(itemPosition));

                    binding.tvNext.setText(getString(R.string.add_button_x_unit, NumberUtil.getBestValueToShow(seekBar.getProgress()), AppState.getFoodUnitName(item.getCategoryId(), selectedUnit)));
                    sharedViewModel.getCaloriesForFoodItem(sharedViewModel.getSelectedFoodList().get(itemPosition));

                }
            });

            // Calorie results published by the view model arrive here, and the observer is tied to
            // this fragment's lifecycle.
            sharedViewModel.getMacroCalories().observe(this, new Observer<MealDistribution>() {

                @Override
                public void onChanged(@Nullable MealDistribution item) {
                    if(item != null){

                        // Calories above zero with a unit set update the display and are saved on
                        // the shared entry. Zero, a missing unit or a null result hide the block
                        // and store 0.0.
                        if(item.getCalories() > 0 && FoodAddQuantityFragment.this.item.getMnUnit() != null){
                            show(binding.lytCalories);
                            currentCalories = item.getCalories();
                            binding.tvCalories.setText(getString(R.string.xx_calories, NumberUtil.getBestValueToShow(item.getCalories())));
                            sharedViewModel.getSelectedFoodList().get(itemPosition).setCalories(item.getCalories());
                            if(dailyRecommendedCalories > 0){
                                show(binding.lytDailyCaloriesPercentage);
                                binding.tvCaloriesOfTotal.setText(getString(R.string.x_of_daily_recommendation, String.valueOf(NumberUtil.getInt(item.getCalories()/dailyRecommendedCalories*100))));
                                binding.consumptionPercent.setMaxProgress(100);
                                binding.consumptionPercent.setCurrentProgress(item.getCalories()/dailyRecommendedCalories*100);

                            }else{
                                hide(binding.lytDailyCaloriesPercentage);
                            }

                        }else{
                            hide(binding.lytCalories);
                            sharedViewModel.getSelectedFoodList().get(itemPosition).setCalories(0.0);
                        }

                    }else{
                        hide(binding.lytCalories);
                        sharedViewModel.getSelectedFoodList().get(itemPosition).setCalories(0.0);
                    }
                }
            });
            // Calls the release handler once by hand, which needs the listener set above. This
            // writes the initial quantity and unit to the entry and requests calories without user
            // input.
            binding.seekbar.getOnSeekChangeListener().onStopTrackingTouch(binding.seekbar);
        }catch(Exception e) {
            Log.d(getClass().getSimpleName(), e.toString());
        }
    }



    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvNext:
                // Leaving needs no save step because quantity, unit and calories were already
                // written into the shared entry.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onUnitSelect(String unit_key, String unit_name) {
        // Looks up the unit key from the food's category and the chosen display name.
        selectedUnit = AppState.getFoodUnitEnum(item.getCategoryId(), unit_name);
        // Both max and progress come from the unit's default. For example, G gives progress 100
        // and max 500, while an unlisted unit gives 1 and the floor max of 15.
        binding.seekbar.setMax(getMaxQuantity(getDefaultQuantityForBar(selectedUnit)));
        binding.seekbar.setProgress(getDefaultQuantityForBar(selectedUnit));
        // Replays the release handler so the new unit and default quantity are committed and
        // calories are recomputed.
        binding.seekbar.getOnSeekChangeListener().onStopTrackingTouch(binding.seekbar);
    }

    /**
     * Starting quantity per unit key: G is 100, ML is 330, CAL is 300 and anything else is 1. unit
     * must be non-null, since a switch on a null String throws.
     */
    public float getDefaultQuantityForBar(String unit){
        float default_value = 1;

        switch(unit){
            case "G":
                default_value = 100;
                break;
            case "ML":
                default_value = 330;
                break;
            case "CAL":
                default_value = 300;
                break;
        }
        return default_value;

    }

    /**
     * Upper bound of the seek bar: five times the quantity, but never below 15. For example, 2
     * gives 10, which is raised to 15, and 100 gives 500.
     */
    public float getMaxQuantity(float quantity){
        float max_value = quantity*5;

        if(max_value < 15){
            max_value = 15;
        }

        return max_value;


    }







}

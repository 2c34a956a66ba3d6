/*
 * Shows and edits one meal log entry: its photos, its selected, quick-added and recognized foods,
 * meal size, meal type, description, date and time, nutrient and macro breakdown, and coach
 * comments. All of this state lives in a FoodViewModel scoped to the host activity.
 * onActivityCreated wires the click listeners and the LiveData observers, and each observer
 * switches views on or off as values arrive. onResume sets the title, asks for portions, sets the
 * delete option and calls submitFood. submitFood posts a MealPost built from MEAL[mealSize], the
 * emoji-free description and the current tracking's food type, or first asks for a type in a
 * bottom sheet. refreshPage reloads the posts and, when the matching meal type is found, pops this
 * screen and opens a new one for it.
 */
package com.draverio.android.features.food;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.data.Preferences;
import com.draverio.android.databinding.FragmentFoodLogBinding;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.features.food.model.LogMealNutritions;
import com.draverio.android.features.food.model.MealDistribution;
import com.draverio.android.features.food.model.MealPost;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.model.HCP;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.EmojiUtils;
import com.draverio.android.utils.FragmentHandler;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every view whose click is routed through the id switch in
 * onClick; the meal-size children and the nutrient toggle get their own listeners instead.
 */
public class FoodLogFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Fetched from the activity's scope in onActivityCreated, so it is the same instance other
     * fragments of that activity see. onResume and every handler read it, so none of them may run
     * before it is set.
     */
    FoodViewModel sharedViewModel;
    FragmentFoodLogBinding binding;
    FoodLogPhotoAdapter adapter;
    FoodSelectedAdapter adapterSelectedItems;
    FoodQuickSelectedAdapter adapterSelectedQuickItems;
    FoodRecognizedNewAdapter adapterRecognizedItems;
    /**
     * Set in onAttach only when the host implements OnInteraction, and cleared in onDetach. The
     * food adapters receive the value it holds when onActivityCreated builds them.
     */
    FoodSearchFragment.OnInteraction mListener;
    FoodSelectedPhotosAdapter photosAdapter;
    /**
     * Kept in a field so the type listener created in getMealType can dismiss the sheet after a
     * choice.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Index into MEAL, mealImages, mealImagesTint and the children of lytMeals. It starts at 1, so
     * unless a tap or a stored post changes it, submitFood sends "MEDIUM".
     */
    int mealSize = 1;
    /**
     * Position i must match child i of lytMeals and entries i of both image arrays. The tracking
     * observer matches a stored size against these entries without regard to case, so a stored
     * "large" gives index 2.
     */
    String[] MEAL = {"SMALL", "MEDIUM", "LARGE"};
    /**
     * Icons for unselected size children; the tinted set below at the same index is used for the
     * selected child.
     */
    int[] mealImages = {R.drawable.meal_small,
            R.drawable.meal_medium,
            R.drawable.meal_large};
    int[] mealImagesTint = {R.drawable.meal_small_white,
            R.drawable.meal_medium_white,
            R.drawable.meal_large_white};

    /**
     * Takes no arguments, because all of its state comes from the shared view model.
     */
    public static FoodLogFragment newInstance() {
        FoodLogFragment fragment = new FoodLogFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for the fragment's lifetime; every observer and handler reaches its
        // views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_log, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before any of the code below, which reads lists and LiveData from this
        // instance.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);
        binding.tvAddMoreFood.setOnClickListener(this);
        binding.lytAddPhoto.setOnClickListener(this);
        binding.ivAddPhotoIcon.setOnClickListener(this);
        binding.ivAddPhotoIcon2.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        binding.tvPhotoEncouragement.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
        binding.tvTime.setOnClickListener(this);
        binding.lblDate.setOnClickListener(this);
        binding.lblTime.setOnClickListener(this);

        //photo pager
        photosAdapter = new FoodSelectedPhotosAdapter(getActivity(), sharedViewModel.getSelectedPhotos(), this);
        // The adapter receives the view model's photo list together with this fragment, so
        // removePhoto and addPhotoFeedback can be reached from a page.
        binding.viewPager.setAdapter(photosAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Setting the offscreen limit to the photo count keeps every page alive. The photo
        // observer sets the limit again each time the list changes.
        binding.viewPager.setOffscreenPageLimit(sharedViewModel.getSelectedPhotos().size());
        // The first visibility comes from the list as it stands, before any observer has fired;
        // with no photos, the add-photo block shows and the pager stays hidden.
        binding.lytAddPhoto.setVisibility(sharedViewModel.getSelectedPhotos().isEmpty() ? View.VISIBLE : View.GONE);
        binding.lytPhotosPager.setVisibility(sharedViewModel.getSelectedPhotos().isEmpty() ? View.GONE : View.VISIBLE);
        // The indicator is bound after the adapter is set so it can count the pages.
        binding.indicator.setViewPager(binding.viewPager);

        //selected items
        binding.recyclerViewSelectedItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapters get the view model lists themselves. The observers below never pass a new
        // list to them; they only call notifyDataSetChanged.
        adapterSelectedItems = new FoodSelectedAdapter(getActivity(), sharedViewModel.getSelectedFoodList(), mListener);
        binding.recyclerViewSelectedItems.setAdapter(adapterSelectedItems);
        binding.recyclerViewSelectedQuickItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapterSelectedQuickItems = new FoodQuickSelectedAdapter(getActivity(), sharedViewModel.getQuickAddedList(), mListener);
        binding.recyclerViewSelectedQuickItems.setAdapter(adapterSelectedQuickItems);
        binding.recyclerViewRecognizedItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The flag and the layout id are passed to the recognized-food adapter as they stand.
        adapterRecognizedItems = new FoodRecognizedNewAdapter(getActivity(), sharedViewModel.getRecognizedSelectedFoodList(), mListener, true, R.layout.item_food_recognized_new);
        binding.recyclerViewRecognizedItems.setAdapter(adapterRecognizedItems);
        // A non-empty list hides the "add from library" label and shows the selected list. An
        // empty or null list hides only the list, and nothing here shows the label again.
        sharedViewModel.getFoodSelectedResult().observe(this, list -> {
            if (list != null) {
                adapterSelectedItems.notifyDataSetChanged();
                if (list.isEmpty()) {
                    hide(binding.recyclerViewSelectedItems);
                } else {
                    hide(binding.lblAddFromLibrary);
                    show(binding.recyclerViewSelectedItems);
                }
            } else {
                hide(binding.recyclerViewSelectedItems);
            }
        });
        // Unlike the selected-food observer, a null value here leaves the recognized list's
        // visibility as it was.
        sharedViewModel.getFoodRecognizedResult().observe(this, list -> {
            if (list != null) {
                adapterRecognizedItems.notifyDataSetChanged();
                if (list.isEmpty()) {
                    hide(binding.recyclerViewRecognizedItems);
                } else {
                    hide(binding.lblAddFromLibrary);
                    show(binding.recyclerViewRecognizedItems);
                }
            }
        });

        // With photos, the pager and the second add icon show, and the add-photo block, the
        // encouragement text and the first icon hide; an empty list does the reverse. removePhoto
        // repeats this switching. Any exception is logged under the class's simple name and the
        // rest is skipped.
        sharedViewModel.getFoodPhotosResult().observe(this, list -> {
            if (list != null) {
                try {
                    if (list.size() > 0 && binding.viewPager != null && binding.viewPager.getAdapter() != null) {
                        binding.viewPager.getAdapter().notifyDataSetChanged();
                        binding.viewPager.setOffscreenPageLimit(list.size());
                    }

                    if (list.size() > 0) {
                        show(binding.lytPhotosPager);
                        show(binding.ivAddPhotoIcon2);
                        hide(binding.lytAddPhoto);
                        hide(binding.tvPhotoEncouragement);
                        hide(binding.ivAddPhotoIcon);
                    } else {
                        hide(binding.lytPhotosPager);
                        hide(binding.ivAddPhotoIcon2);
                        show(binding.lytAddPhoto);
                        show(binding.tvPhotoEncouragement);
                        show(binding.ivAddPhotoIcon);
                    }
                } catch (Exception e) {
                    Log.d(getClass().getSimpleName(), e.toString());
                }
            }
        });

        // The date label shows the locale-formatted date, which the "today" string replaces when
        // the day is today; the time label always gets the formatted time.
        sharedViewModel.getSelectedDay().observe(this, new Observer<Calendar>() {
            @Override
            public void onChanged(Calendar calendar) {
                if (calendar != null) {
                    binding.tvDate.setText(DateTimeUtils.formatDateWithLocale(calendar.getTimeInMillis()));
                    if (DateTimeUtils.isToday(calendar))
                        binding.tvDate.setText(R.string.today_new);
                    binding.tvTime.setText(DateTimeUtils.formatTime(calendar.getTimeInMillis()));
                }
            }
        });
        // Restores the saved post's size, type, description and meal data into the views and the
        // view model.
        sharedViewModel.getFoodTracking().observe(this, new Observer<FoodTracking>() {
            @Override
            public void onChanged(FoodTracking tracking) {
                if (tracking != null && tracking.getFoodPost() != null) {
                    if (!StringUtil.isNullOrEmpty(tracking.getFoodPost().getMealSize())) {
                        // Looks for the stored size's index and clicks that child, whose listener
                        // sets mealSize and the highlight. Observers deliver only once the
                        // fragment has started, which is after the loop below has given the
                        // children their listeners.
                        for (int i = 0; i < MEAL.length; i++) {
                            if (MEAL[i].equalsIgnoreCase(tracking.getFoodPost().getMealSize())) {
                                mealSize = i;
                                // The click relies on the child's id having been set to its index,
                                // which the loop below does.
                                binding.lytMeals.getChildAt(mealSize).performClick();
                                break;
                            }
                        }
                    }

                    if (!StringUtil.isNullOrEmpty(tracking.getFoodPost().getType())) {
                        // radioTabs is selected by the type string as stored.
                        binding.radioTabs.select(tracking.getFoodPost().getType());
                    }
                    // The text is set before the watcher is added, so the restored description is
                    // not sent back to setDescription.
                    binding.etDescription.setText(tracking.getFoodPost().getActualDescription());
                    binding.etDescription.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Every change to the text is copied to the view model as it is typed.
                            sharedViewModel.setDescription(charSequence.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    hideKeyboard();

                    // Stored log-meal data is taken only when the view model has none, so data
                    // already set there is not overwritten; portions are then requested for it.
                    if (tracking.getFoodPost().getLogMealData() != null && sharedViewModel.getLogMealData() == null) {
                        sharedViewModel.setLogMealData(tracking.getFoodPost().getLogMealData());
                        sharedViewModel.getPortions(getActivity());
                    }
                }
            }
        });

        // Resets each size child: clears selection, sets the plain icon, gives it its index as id
        // and attaches the tap listener. Each child must be a LinearLayout with an ImageView at
        // index 0 and a TextView at index 1, and there can be no more children than the three
        // image entries.
        for (int i = 0; i < binding.lytMeals.getChildCount(); i++) {
            binding.lytMeals.getChildAt(i).setSelected(false);
            ((ImageView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(0)).setImageResource(mealImages[i]);
            ((TextView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(1)).setSelected(false);
            // Replacing the layout ids with 0, 1 and 2 lets the listener find the tapped child by
            // id and lets the tracking observer click by index.
            binding.lytMeals.getChildAt(i).setId(i);
            binding.lytMeals.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every child, then selects the one whose id equals the tapped view's
                    // id and stores its index. Tapping the third child, for example, gives id 2,
                    // so mealSize becomes 2 and that child gets the tinted large icon.
                    for (int i = 0; i < binding.lytMeals.getChildCount(); i++) {
                        binding.lytMeals.getChildAt(i).setSelected(false);
                        ((ImageView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(0)).setImageResource(mealImages[i]);
                        ((TextView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(1)).setSelected(false);
                        if (binding.lytMeals.getChildAt(i).getId() == view.getId()) {
                            mealSize = i;
                            binding.lytMeals.getChildAt(mealSize).setSelected(true);
                            ((ImageView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(0)).setImageResource(mealImagesTint[i]);
                            ((TextView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(1)).setSelected(true);
                        }
                    }
                }
            });
            // Highlights the child at mealSize at setup, so with the default of 1 the middle child
            // starts selected.
            if (mealSize == i) {
                binding.lytMeals.getChildAt(i).setSelected(true);
                ((ImageView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(0)).setImageResource(mealImagesTint[i]);
                ((TextView) ((LinearLayout) binding.lytMeals.getChildAt(i)).getChildAt(1)).setSelected(true);
            }
        }

        // A saved post without a subscription shows the subscribe prompt in place of comments.
        // Otherwise the comments list is shown: an empty list shows the no-comments block, a null
        // list hides it, and with no post at all the coach comments card hides.
        if (sharedViewModel.getCurrentFoodTracking() != null && sharedViewModel.getCurrentFoodTracking().getFoodPost() != null && !AppState.isSubscribed()) {
            show(binding.lytSubscribe);
            hide(binding.lytComments);
        } else {
            hide(binding.lytSubscribe);
            show(binding.lytComments);
            binding.rvComments.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (sharedViewModel.getCurrentFoodTracking()
                    != null && sharedViewModel.getCurrentFoodTracking().getFoodPost() != null) {
                binding.rvComments.setAdapter(new CommentsAdapter(sharedViewModel.getCurrentFoodTracking().getFoodPost().getComments()));
                if (
                        sharedViewModel.getCurrentFoodTracking().getFoodPost().getComments() != null
                                && sharedViewModel.getCurrentFoodTracking().getFoodPost().getComments().isEmpty()) {
                    show(binding.lytNoComments);
                } else {
                    hide(binding.lytNoComments);
                }
            } else {
                hide(binding.cvCoachComments);
            }
        }
        // Both subscribe buttons go through onClick, which opens the home screen with "COACH".
        binding.btnSubscribe.setOnClickListener(this);
        binding.btnSubscribe2.setOnClickListener(this);

        //observe nutrition info
        sharedViewModel.getLogMealNutritions().observe(this, new Observer<LogMealNutritions>() {
            @Override
            public void onChanged(LogMealNutritions logMealNutritions) {
                // A non-null value shows the nutrient toggle. Total calories and the share of
                // AppState's recommended calories then come from the current meal portions. If
                // that second step throws, the exception is swallowed and the texts keep their old
                // values.
                if (logMealNutritions != null) {
                    try {
                        show(binding.lytShowHideNutrients);
                    } catch (Exception e) {
                        hide(binding.lytNutritions, binding.lytShowHideNutrients);
                        return;
                    }

                    try {
                        binding.tvTotalCalories.setText(getString(R.string.xx_calories, String.valueOf(getCaloriesTaken(sharedViewModel.getMealPortions().getValue()))));
                        binding.tvCaloriesOfTotal.setText(getString(R.string.x_of_daily_recommendation, String.valueOf(NumberUtil.getInt((getCaloriesTaken(sharedViewModel.getMealPortions().getValue()) / AppState.getRecommendedCalories()) * 100.0))));
                    } catch (Exception e) {

                    }
                } else {
                    hide(binding.lytNutritions, binding.lytShowHideNutrients);
                }
            }
        });

        // Each new list gets a fresh layout manager and adapter. The share of recommendation here
        // divides by the Double stored in Preferences under "RECOMMENDED_INTAKE", not by
        // AppState's value.
        sharedViewModel.getNutrients().observe(this, new Observer<List<LogMealNutritions.Nutrient>>() {
            @Override
            public void onChanged(List<LogMealNutritions.Nutrient> nutrients) {
                if (nutrients != null) {
                    show(binding.lytShowHideNutrients);
                    try {
                        binding.rvNutritions.setLayoutManager(new LinearLayoutManager(getActivity()));
                        binding.rvNutritions.setAdapter(new FoodNutritionAdapter(getActivity(), nutrients));
                    } catch (Exception e) {
                        hide(binding.lytNutritions, binding.lytShowHideNutrients);
                        return;
                    }

                    try {
                        binding.tvTotalCalories.setText(getString(R.string.xx_calories, String.valueOf(getCaloriesTaken(sharedViewModel.getMealPortions().getValue()))));
                        binding.tvCaloriesOfTotal.setText(getString(R.string.x_of_daily_recommendation, String.valueOf(NumberUtil.getInt((getCaloriesTaken(sharedViewModel.getMealPortions().getValue()) / Preferences.getObject("RECOMMENDED_INTAKE", Double.class).doubleValue()) * 100.0))));
                    } catch (Exception e) {

                    }
                } else {
                    hide(binding.lytNutritions, binding.lytShowHideNutrients);
                }
            }
        });

        // Toggles the nutrient list and swaps the label between the show and hide strings, based
        // on the list's current visibility.
        binding.tvShowHideNutrients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.lytNutritions.getVisibility() == View.VISIBLE) {
                    hide(binding.lytNutritions);
                    binding.tvShowHideNutrients.setText(R.string.show_nutri_info);
                } else {
                    show(binding.lytNutritions);
                    binding.tvShowHideNutrients.setText(R.string.hide_nutri_info);
                }
            }
        });

        // With a distribution, the macro grams, total calories, share of recommendation and both
        // progress views are filled; without one, the no-breakdown block shows and the grams reset
        // to zero.
        sharedViewModel.getMealPortions().observe(this, new Observer<MealDistribution>() {
            @Override
            public void onChanged(MealDistribution mealDistribution) {
                if (mealDistribution != null) {
                    show(binding.lytBreakdown);
                    hide(binding.lytNoBreakdown);
                    binding.portions.tvStarches.setText(NumberUtil.getBestValueToShow(mealDistribution.getMacroCarbs()) + " " + LocaleManager.getString(R.string.unit_food_gram));
                    binding.portions.tvFats.setText(NumberUtil.getBestValueToShow(mealDistribution.getMacroFat()) + " " + LocaleManager.getString(R.string.unit_food_gram));
                    binding.portions.tvProtiens.setText(NumberUtil.getBestValueToShow(mealDistribution.getMacroProtein()) + " " + LocaleManager.getString(R.string.unit_food_gram));
                    try {
                        // The same integer feeds the share text, the circular progress (max 100)
                        // and the calories bar (max 100).
                        int calories = NumberUtil.getInt((getCaloriesTaken(mealDistribution) / AppState.getRecommendedCalories()) * 100.0);
                        binding.tvTotalCalories.setText(getString(R.string.xx_calories, String.valueOf(getCaloriesTaken(mealDistribution))));
                        binding.tvCaloriesOfTotal.setText(getString(R.string.x_of_daily_recommendation, String.valueOf(calories)));
                        binding.consumptionPercent.setMaxProgress(100.0);
                        binding.consumptionPercent.setCurrentProgress(calories);

                        binding.caloriesBar.setMax(100f);
                        binding.caloriesBar.setProgress(calories);
                        // With no positive recommendation, the bar and share text hide, though
                        // their values were still set above.
                        if (AppState.getRecommendedCalories() <= 0) {
                            hide(binding.caloriesBar, binding.tvCaloriesOfTotal);
                        } else {
                            show(binding.caloriesBar, binding.tvCaloriesOfTotal);
                        }

                        // By default each macro is given as a share of the meal's calories, at 4
                        // kcal per gram for carbs and protein and 9 for fat. For example, 50 g
                        // carbs in an 800-calorie meal is 200 / 800 × 100 = 25, and 20 g fat in a
                        // 720-calorie meal is 180 / 720 × 100 = 25.
                        int carbs = NumberUtil.getRoundInt(mealDistribution.getMacroCarbs() * 4.0 / mealDistribution.getCalories() * 100.0);
                        int protiens = NumberUtil.getRoundInt(mealDistribution.getMacroProtein() * 4.0 / mealDistribution.getCalories() * 100.0);
                        int fats = NumberUtil.getRoundInt(mealDistribution.getMacroFat() * 9.0 / mealDistribution.getCalories() * 100.0);

                        //percentages against the user's nutrient targets, when available
                        try {
                            // When readings exist, the portions block shows and each macro whose
                            // type id matches becomes a share of that reading's grams instead:
                            // 3001 for fat, 3002 for protein, 3003 for carbs, while other ids are
                            // ignored. For example, 30 g fat against a 60 g reading gives 50.
                            // Macros without a reading keep their calorie share.
                            List<LoggableReading> loggableReadings = sharedViewModel.getCurrentLoggableReadingList();
                            if (!loggableReadings.isEmpty()) {
                                show(binding.portions.lytPortions);
                                for (int i = 0; i < loggableReadings.size(); i++) {
                                    switch (loggableReadings.get(i).getTypeId()) {
                                        case 3001:
                                            fats = NumberUtil.getRoundInt((mealDistribution.getMacroFat() / loggableReadings.get(i).getNutrientGrams()) * 100);
                                            break;
                                        case 3002:
                                            protiens = NumberUtil.getRoundInt((mealDistribution.getMacroProtein() / loggableReadings.get(i).getNutrientGrams()) * 100);
                                            break;
                                        case 3003:
                                            carbs = NumberUtil.getRoundInt((mealDistribution.getMacroCarbs() / loggableReadings.get(i).getNutrientGrams()) * 100);
                                            break;
                                    }
                                }
                            } else {
                                hide(binding.portions.lytPortions);
                            }
                        } catch (Exception e) {
                            hide(binding.portions.lytPortions);
                        }

                        // The same three integers are used for the percentage texts and the macro
                        // bars.
                        binding.portions.tvStarchesPercent.setText(String.valueOf(carbs) + "%");
                        binding.portions.tvProtiensPercent.setText(String.valueOf(protiens) + "%");
                        binding.portions.tvFatsPercent.setText(String.valueOf(fats) + "%");

                        //update percentage bars
                        binding.portions.macroBarCarbs.setProgress(carbs);
                        binding.portions.macroBarProteins.setProgress(protiens);
                        binding.portions.macroBarFats.setProgress(fats);

                    } catch (Exception e) {

                    }
                } else {
                    // Only the gram texts go back to zero here; resetPortions leaves the
                    // percentages and bars as they were.
                    show(binding.lytNoBreakdown);
                    hide(binding.lytBreakdown);
                    resetPortions();
                }
                // Runs after either branch, so the nutrient toggle stays hidden while the nutrient
                // list is absent or empty, even if another observer showed it.
                if (sharedViewModel.getNutrients() == null || sharedViewModel.getNutrients().getValue() == null || sharedViewModel.getNutrients().getValue().isEmpty())
                    hide(binding.lytShowHideNutrients);
            }
        });

        sharedViewModel.getCoach().observe(this, new Observer<HCP.HealthProfessionals>() {
            @Override
            public void onChanged(HCP.HealthProfessionals coach) {
                if (coach != null) {
                    // The picture's URL is the network base URL with the coach's profile path
                    // appended, and all three coach images get it.
                    binding.ivDummyCoach.setImageURI(Uri.parse(Network.getBaseUrl() + coach.getProfilePicture()));
                    binding.ivDummyCoach2.setImageURI(Uri.parse(Network.getBaseUrl() + coach.getProfilePicture()));
                    binding.ivDummyCoach22.setImageURI(Uri.parse(Network.getBaseUrl() + coach.getProfilePicture()));
                }
            }
        });
        // A pull on the refresh layout reloads the posts; the spinner stops inside refreshPage's
        // observer.
        binding.swiperefresh.setOnRefreshListener(() -> {
            refreshPage();
        });
    }

    public void refreshPage() {
        // A screen already left (no view) is not refreshed.
        if (getView() != null && sharedViewModel.getCurrentFoodTracking() != null && sharedViewModel.getCurrentFoodTracking().getFoodPost() != null) {
            // The tracking is captured before the fetch, because the delayed step below searches
            // the new list for its food type.
            FoodTracking lastFoodTracking = sharedViewModel.getCurrentFoodTracking();
            // A copy of the list as it stands now, so the observer can tell the fetch's answer
            // from the value the LiveData delivers at once.
            List<FoodTracking> staleTrackings = new ArrayList<>(sharedViewModel.getFoodTrackingsList());
            sharedViewModel.getFoodPostsFromAPI();
            // Acts once on the fetch's answer, which rebuilds the list with new trackings; the
            // list as it stands, delivered at once, is passed over. The observer goes with the
            // view, so nothing is re-shown once the user has left this screen. The spinner is
            // stopped whether or not a match was found, and after a failed fetch (null) too.
            sharedViewModel.getFoodTrackings().observe(getViewLifecycleOwner(), new Observer<List<FoodTracking>>() {
                @Override
                public void onChanged(List<FoodTracking> trackings) {
                    if (staleTrackings.equals(trackings)) {
                        return;
                    }
                    // The observer removes itself on its first real answer, so it acts only once
                    // per refresh.
                    sharedViewModel.getFoodTrackings().removeObserver(this);
                    // Finds the first tracking whose type matches the captured one without regard
                    // to case, pops this fragment, and schedules the step that opens a new screen
                    // for it. The activity is captured here so the delayed step does not go
                    // through this fragment.
                    for (int i = 0; i < sharedViewModel.getFoodTrackingsList().size(); i++) {
                        if (sharedViewModel.getFoodTrackingsList().get(i).getFoodType().equalsIgnoreCase(lastFoodTracking.getFoodType())) {
                            FragmentHandler.pop(getActivity());
                            FoodActivity activity = (FoodActivity) getActivity();
                            final int finalI = i;
                            // new Handler() uses the current thread's looper, so the step runs on
                            // the main thread about 1 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    sharedViewModel.setShowLibraryQuantities(false);
                                    sharedViewModel.resetFoodLoggingData();
                                    // The list is read again by index when the step runs, and a
                                    // new screen is added only when that tracking has a post.
                                    if (sharedViewModel.getFoodTrackingsList().get(finalI) != null) {
                                        sharedViewModel.clearPreviousRecognitionData();
                                        sharedViewModel.setCurrentFoodTracking(sharedViewModel.getFoodTrackingsList().get(finalI));
                                        if (sharedViewModel.getFoodTrackingsList().get(finalI).getFoodPost() != null) {
                                            FragmentHandler.addFragment(activity, FoodLogFragment.newInstance());
                                        }
                                    }
                                }
                            }, 1);

                            break;
                        }
                    }
                    binding.swiperefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Sets the three macro gram texts to zero with the localized gram unit.
     */
    public void resetPortions() {
        binding.portions.tvStarches.setText("0 " + LocaleManager.getString(R.string.unit_food_gram));
        binding.portions.tvFats.setText("0 " + LocaleManager.getString(R.string.unit_food_gram));
        binding.portions.tvProtiens.setText("0 " + LocaleManager.getString(R.string.unit_food_gram));
    }

    /**
     * Turns the distribution's calories into a whole number through NumberUtil.getInt; the
     * distribution must not be null.
     */
    public int getCaloriesTaken(MealDistribution mealDistribution) {
        return NumberUtil.getInt(Double.valueOf(mealDistribution.getCalories()));
    }

    /**
     * Opens at the selected day, and that day's moment is also the latest date the picker allows.
     * Choosing a date writes it into the selected Calendar and then opens the time picker, so date
     * and time are set in one flow.
     */
    public void showDatePicker() {
        final Calendar calendar = sharedViewModel.getSelectedDay().getValue();
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar c = sharedViewModel.getSelectedDay().getValue();
                // set(year, month, day) keeps the hour and minute, and the month is 0-based as the
                // DatePicker supplies it.
                c.set(year, monthOfYear, dayOfMonth);
                sharedViewModel.updateSelectedDay(c);
                showTimePicker();
            }
        }, year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Opens at the selected hour and minute in 12-hour mode, since is24HourView is false, and
     * writes the choice back into the selected Calendar.
     */
    private void showTimePicker() {
        TimePickerDialog.OnTimeSetListener t = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                Calendar c = sharedViewModel.getSelectedDay().getValue();
                c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                c.set(Calendar.MINUTE, minute);
                sharedViewModel.updateSelectedDay(c);
            }
        };

        Calendar calendar = sharedViewModel.getSelectedDay().getValue();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(getActivity(), t, hour, minute, false).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        // Portions are asked for each time the screen resumes, so the breakdown observers receive
        // fresh values.
        sharedViewModel.getPortions(getActivity());
        // A post with a non-zero id counts as saved: the activity shows its delete option and the
        // subscribe-or-wait card hides. Otherwise that card shows either the subscribe prompt or
        // the no-comments block, depending on subscription.
        if (sharedViewModel.getCurrentFoodTracking() != null && sharedViewModel.getCurrentFoodTracking().getFoodPost() != null && sharedViewModel.getCurrentFoodTracking().getFoodPost().getPostId() != 0) {
            ((FoodActivity) getActivity()).showDeleteOption();
            hide(binding.cvSubscribeOrWaitForResults);
        } else {
            ((FoodActivity) getActivity()).hideDeleteOption();
            show(binding.cvSubscribeOrWaitForResults);
            if (!AppState.isSubscribed()) {
                show(binding.lytSubscribe2);
                hide(binding.lytNoComments2);
            } else {
                hide(binding.lytSubscribe2);
                show(binding.lytNoComments2);
            }
        }
        // Runs on every resume, so each return to this screen posts the meal or asks for its type.
        submitFood();
    }

    @Override
    public void onStop() {
        // The delete option is hidden whenever the screen stops, and onResume shows it again for a
        // saved post.
        super.onStop();
        ((FoodActivity) getActivity()).hideDeleteOption();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FoodSearchFragment.OnInteraction) {
            mListener = (FoodSearchFragment.OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Hands the feedback key for the photo at pos to the view model together with this fragment.
     */
    public void addPhotoFeedback(int pos, String key) {
        sharedViewModel.sendPhotoFeedback(FoodLogFragment.this, pos, key);
    }

    @Override
    public void onClick(View view) {
        // Routing goes by view id: the four add-photo views open the activity's options, add-more
        // pops this screen and slides in the food search, the subscribe buttons open the home
        // screen with "COACH", the date and time views open their pickers, and Done sets the
        // posted flag.
        switch (view.getId()) {
            case R.id.ivAddPhotoIcon2:
            case R.id.lytAddPhoto:
            case R.id.tvPhotoEncouragement:
            case R.id.ivAddPhotoIcon:
                ((FoodActivity) getActivity()).showOptions(true);
                break;
            case R.id.tvAddMoreFood:
                FragmentHandler.pop(this);
                FragmentHandler.addFragmentWithSlide(getActivity(), FoodSearchFragment.newInstance());
                break;
            case R.id.btnSubscribe:
            case R.id.btnSubscribe2:
                HomeActivity.start(getActivity(), "COACH");
                setTransition(R.anim.slide_in_left);
                break;
            case R.id.tvTime:
            case R.id.lblTime:
                showTimePicker();
                break;
            case R.id.tvDate:
            case R.id.lblDate:
                showDatePicker();
                break;
            case R.id.tvDone:
                try {
                    binding.etDescription.getText().toString().equalsIgnoreCase(sharedViewModel.getCurrentFoodTracking().getDescription());
                } catch (Exception e) {

                }
                // Done only sets the posted flag in the view model; no MealPost is built here.
                sharedViewModel.setMealPosted(true);
                break;
        }
    }

    /**
     * Emoji are stripped from the description before it is sent, and the pager goes back to its
     * first page.
     */
    public void submitFood() {
        String description = binding.etDescription.getText().toString();
        if (EmojiUtils.containsEmoji(description)) {
            description = EmojiUtils.removeEmoji(description);
        }
        binding.viewPager.setCurrentItem(0);
        // With a known food type the post goes out at once. Otherwise getMealType asks for a type
        // and posts after the user picks one.
        if (sharedViewModel.getCurrentFoodTracking() != null && sharedViewModel.getCurrentFoodTracking().getFoodType() != null) {
            // The size sent here is the one selected through mealSize.
            sharedViewModel.postMeal(getActivity(), new MealPost(MEAL[mealSize], description, sharedViewModel.getCurrentFoodTracking().getFoodType()));
        } else {
            getMealType(description);
        }
    }

    /**
     * Shows a bottom sheet that cannot be cancelled, so a type must be picked. The pick creates a
     * FoodTracking with that type and its title, makes it current, and posts the meal with the
     * description captured here. An id matching none of the cases keeps "BREAKFAST".
     */
    public void getMealType(String description) {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(R.layout.layout_food_types);
        View breakfast = bottomSheetDialog.findViewById(R.id.breakfast);
        View lunch = bottomSheetDialog.findViewById(R.id.lunch);
        View dinner = bottomSheetDialog.findViewById(R.id.dinner);
        View snack = bottomSheetDialog.findViewById(R.id.snack);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = "BREAKFAST";
                switch (view.getId()) {
                    case R.id.breakfast:
                        type = "BREAKFAST";
                        break;
                    case R.id.lunch:
                        type = "LUNCH";
                        break;
                    case R.id.dinner:
                        type = "DINNER";
                        break;
                    case R.id.snack:
                        type = "SNACK";
                        break;
                }

                FoodTracking foodTracking = new FoodTracking(type, getTitle(type));
                sharedViewModel.setCurrentFoodTracking(foodTracking);
                sharedViewModel.postMeal(getActivity(), new MealPost(MEAL[mealSize], description, type));
                bottomSheetDialog.dismiss();
            }
        };
        // A view missing from the sheet's layout is skipped rather than given a listener.
        if (breakfast != null) breakfast.setOnClickListener(listener);
        if (lunch != null) lunch.setOnClickListener(listener);
        if (dinner != null) dinner.setOnClickListener(listener);
        if (snack != null) snack.setOnClickListener(listener);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
    }

    /**
     * Builds the map on each call and returns the localized "add" string for the type; any other
     * type gives null.
     */
    public String getTitle(String type) {
        Map<String, String> mapRecognitionStrings = new HashMap<>();
        mapRecognitionStrings.put("BREAKFAST", LocaleManager.getString(R.string.add_breakfast));
        mapRecognitionStrings.put("LUNCH", LocaleManager.getString(R.string.add_lunch));
        mapRecognitionStrings.put("DINNER", LocaleManager.getString(R.string.add_dinner));
        mapRecognitionStrings.put("SNACK", LocaleManager.getString(R.string.add_snack));
        return mapRecognitionStrings.get(type);
    }

    /**
     * The item at pos is read and passed to removeFoodPhoto before it is removed from the list, so
     * pos must be a valid index. The adapter and indicator are then rebuilt instead of notified,
     * and the same visibility switching as the photo observer follows.
     */
    public void removePhoto(int pos) {
        sharedViewModel.removeFoodPhoto(sharedViewModel.getSelectedPhotos().get(pos));
        sharedViewModel.getSelectedPhotos().remove(pos);
        photosAdapter = new FoodSelectedPhotosAdapter(getActivity(), sharedViewModel.getSelectedPhotos(), this);
        binding.viewPager.setAdapter(photosAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.indicator.refreshDots();
        List<FoodPhoto> list = sharedViewModel.getSelectedPhotos();
        if (list != null) {
            if (list.size() > 0) {
                show(binding.lytPhotosPager);
                show(binding.ivAddPhotoIcon2);
                hide(binding.lytAddPhoto);
                hide(binding.tvPhotoEncouragement);
                hide(binding.ivAddPhotoIcon);
            } else {
                hide(binding.lytPhotosPager);
                hide(binding.ivAddPhotoIcon2);
                show(binding.lytAddPhoto);
                show(binding.tvPhotoEncouragement);
                show(binding.ivAddPhotoIcon);
            }
        }
    }

    /**
     * Sets the activity title from the current tracking's type, and any other type gets the
     * generic food title. A null type makes the String switch throw NullPointerException, which is
     * caught, so the title is left unchanged.
     */
    public void updateTitle() {
        try {
            FoodTracking foodTracking = sharedViewModel.getCurrentFoodTracking();
            if (foodTracking != null) {
                switch (foodTracking.getFoodType()) {
                    case "BREAKFAST":
                        ((FoodActivity) getActivity()).setTitle(getString(R.string.food_breakfast));
                        break;
                    case "LUNCH":
                        ((FoodActivity) getActivity()).setTitle(getString(R.string.food_lunch));
                        break;
                    case "DINNER":
                        ((FoodActivity) getActivity()).setTitle(getString(R.string.food_dinner));
                        break;
                    case "SNACK":
                        ((FoodActivity) getActivity()).setTitle(getString(R.string.food_snack));
                        break;
                    default:
                        ((FoodActivity) getActivity()).setTitle(getString(R.string.food));
                }
            }
        } catch (Exception e) {

        }
    }
}

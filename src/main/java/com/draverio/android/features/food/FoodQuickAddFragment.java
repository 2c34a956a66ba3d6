/*
 * Runs a quick-add screen where the user types a food name, optionally picks a category and a unit
 * from popup menus, fills in quantity and macros, and attaches photos. It shares a FoodViewModel
 * with its activity. The view model's selected-photos list backs the ViewPager, and the photos
 * LiveData observer switches between the photo pager and the add-photo prompt. Next turns the
 * fields into a ManualEntry through getEntry and passes it to the host's OnInteraction listener. A
 * quickSubmit flag from the view model calls onFoodNext and is then reset to false.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentFoodQuickAddhBinding;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.features.food.model.ManualEntry;
import com.draverio.android.model.FoodCategories;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodQuickAddFragment extends BaseFragment implements View.OnClickListener {

    FragmentFoodQuickAddhBinding binding;
    FoodViewModel sharedViewModel;
    /**
     * Set in onAttach only when the host implements OnInteraction, and cleared in onDetach.
     * onClick and the quickSubmit observer call it directly, so the host activity must implement
     * the interface.
     */
    OnInteraction mListener;

    public interface OnInteraction {
        void onQuickAdd(ManualEntry entry);

        void onFoodNext();
    }

    FoodSelectedPhotosAdapter photosAdapter;
    /**
     * Zero means no category has been picked, and getEntry only copies values above zero.
     * showCategories sets it from the chosen menu item id, and showUnits uses it to look up the
     * unit list.
     */
    int categoryId = 0;
    /**
     * Holds the value returned by AppState.getFoodUnitEnum, not the title shown in etUnit. Empty
     * means no unit has been chosen.
     */
    String unit = "";

    public FoodQuickAddFragment() {
    }


    public static FoodQuickAddFragment newInstance() {
        FoodQuickAddFragment fragment = new FoodQuickAddFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_quick_addh, container,
                false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so this fragment gets the same view model instance as its host
        // and any sibling fragments.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);

        sharedViewModel.getQuickSubmit().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Calls onFoodNext and then writes false back. An observer registered later would
                // otherwise receive the stored true and advance again.
                if (aBoolean) {
                    mListener.onFoodNext();
                    sharedViewModel.setQuickSubmit(false);
                }
            }
        });

        binding.tvNext.setOnClickListener(this);
        // With input type 0 and focus off, a tap opens a popup instead of the keyboard. These
        // fields are then filled only from a menu choice.
        binding.etFoodCategory.setInputType(0);
        binding.etFoodCategory.setFocusable(false);
        binding.etFoodCategory.setOnClickListener(this);

        binding.etUnit.setInputType(0);
        binding.etUnit.setFocusable(false);
        binding.etUnit.setOnClickListener(this);

        binding.lytAddPhoto.setOnClickListener(this);
        binding.ivAddPhotoIcon.setOnClickListener(this);
        binding.ivAddPhotoIcon2.setOnClickListener(this);
        binding.tvPhotoEncouragement.setOnClickListener(this);
        binding.tvAddMoreDetails.setOnClickListener(this);



        photosAdapter = new FoodSelectedPhotosAdapter(getActivity(), sharedViewModel.getSelectedPhotos(), this);
        binding.viewPager.setAdapter(photosAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // On each non-null list this refreshes the pager and raises the offscreen limit to the
        // list size, keeping every photo page loaded. It moves to the last page when the last
        // photo has a URI; with 3 photos it selects index 2. It then shows the pager and the
        // second add icon, or, for an empty list, the add-photo prompt.
        sharedViewModel.getFoodPhotosResult().observe(this, list -> {
            if (list != null) {
                binding.viewPager.getAdapter().notifyDataSetChanged();
                binding.viewPager.setOffscreenPageLimit(list.size());
                if (list.size() > 0 && list.get(list.size() - 1).getUri() != null) {
                    binding.viewPager.setCurrentItem(list.size() - 1);

                }

                if (list.size() > 0) {
                    show(binding.lytPhotosPager, binding.ivAddPhotoIcon2);
                    hide(binding.lytAddPhoto, binding.tvPhotoEncouragement, binding.ivAddPhotoIcon);
                } else {
                    hide(binding.lytPhotosPager, binding.ivAddPhotoIcon2);
                    show(binding.lytAddPhoto, binding.tvPhotoEncouragement, binding.ivAddPhotoIcon);
                }
            }
        });


        // Sets the starting state from the current selection, before the observer has delivered
        // any value. Only the two main layouts are toggled here.
        binding.viewPager.setOffscreenPageLimit(sharedViewModel.getSelectedPhotos().size());

        binding.lytAddPhoto.setVisibility(sharedViewModel.getSelectedPhotos().isEmpty() ? View.VISIBLE : View.GONE);
        binding.lytPhotosPager.setVisibility(sharedViewModel.getSelectedPhotos().isEmpty() ? View.GONE : View.VISIBLE);


        // Binds the indicator after the adapter is set, so the dots match the pager's pages.
        binding.indicator.setViewPager(binding.viewPager);
    }

    /**
     * Asks the view model to drop the photo at this position, then removes that index from the
     * selected list. The item is read before remove(position), or the wrong element would be
     * passed. A new adapter and indicator binding then make the pager and dots match the shorter
     * list, and the visibility toggle repeats the observer's rule. The position must be a valid
     * index into the selected photos.
     */
    public void removePhoto(int position) {
        sharedViewModel.removeFoodPhoto(sharedViewModel.getSelectedPhotos().get(position));
        sharedViewModel.getSelectedPhotos().remove(position);
        photosAdapter = new FoodSelectedPhotosAdapter(getActivity(), sharedViewModel.getSelectedPhotos(), this);
        binding.viewPager.setAdapter(photosAdapter);
        binding.indicator.setViewPager(binding.viewPager);
        binding.indicator.refreshDots();
        List<FoodPhoto> list = sharedViewModel.getSelectedPhotos();
        if (list != null) {
            if (list.size() > 0) {
                show(binding.lytPhotosPager, binding.ivAddPhotoIcon2);
                hide(binding.lytAddPhoto, binding.tvPhotoEncouragement, binding.ivAddPhotoIcon);
            } else {
                hide(binding.lytPhotosPager, binding.ivAddPhotoIcon2);
                show(binding.lytAddPhoto, binding.tvPhotoEncouragement, binding.ivAddPhotoIcon);
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A blank name shows a toast and sends nothing. Any non-blank name builds an entry and
            // hands it to the listener.
            case R.id.tvNext: {
                if (!StringUtil.isNullOrEmpty(binding.etFoodName.getText().toString())) {
                    mListener.onQuickAdd(getEntry());
                } else {
                    showToast(getString(R.string.error_add_food_name));
                }
            }
            break;
            case R.id.etFoodCategory:
                showCategories(v, binding.etFoodCategory);
                break;

            case R.id.etUnit:
                showUnits(v, binding.etUnit);
                break;
            // All four photo views open the same picker through the host's showOptions(true,
            // true), which requires the host to be a FoodActivity.
            case R.id.lytAddPhoto:
            case R.id.ivAddPhotoIcon:
            case R.id.ivAddPhotoIcon2:
            case R.id.tvPhotoEncouragement:
                ((FoodActivity) getActivity()).showOptions(true, true);
                break;

            case R.id.tvAddMoreDetails:
                // Toggles the extra-details section, shrinking it away when visible and growing it
                // in otherwise.
                if (binding.lytAddMore.getVisibility() == View.VISIBLE) {
                    AnimUtil.hideWithAnimation(getActivity(), binding.lytAddMore,
                            R.anim.shrink_from_bottom);
                } else {
                    AnimUtil.showWithAnimation(getActivity(), binding.lytAddMore,
                            R.anim.grow_from_top);
                }
                break;
        }
    }

    /**
     * The name is always set; every other field is copied only when present. Unit and quantity are
     * set together and only when both are non-empty. For example, a chosen unit with a blank
     * quantity leaves both off the entry. Each macro field that is not empty is parsed with
     * NumberUtil.getDouble.
     */
    public ManualEntry getEntry() {
        ManualEntry entry = new ManualEntry(binding.etFoodName.getText().toString());
        if (categoryId > 0) {
            entry.setCategoryId(categoryId);
        }

        if (!StringUtil.isNullOrEmpty(unit) &&
                !StringUtil.isNullOrEmpty(binding.etQuantity.getText().toString())) {
            entry.setUnit(unit);
            entry.setQuantity(NumberUtil.getDouble(binding.etQuantity.getText().toString()));
        }

        if (!StringUtil.isNullOrEmpty(binding.etCalories.getText().toString())) {
            entry.setCalories(NumberUtil.getDouble(binding.etCalories.getText().toString()));
        }

        if (!StringUtil.isNullOrEmpty(binding.etProtein.getText().toString())) {
            entry.setProtein(NumberUtil.getDouble(binding.etProtein.getText().toString()));
        }

        if (!StringUtil.isNullOrEmpty(binding.etCarbs.getText().toString())) {
            entry.setCarbs(NumberUtil.getDouble(binding.etCarbs.getText().toString()));
        }

        if (!StringUtil.isNullOrEmpty(binding.etFats.getText().toString())) {
            entry.setFat(NumberUtil.getDouble(binding.etFats.getText().toString()));
        }

        return entry;
    }

    /**
     * Adds one menu item per category from AppState, using the category id as the item id and the
     * index as the group. A click can then store the item id straight into categoryId and show the
     * item's title.
     */
    public void showCategories(View v, EditText etCategory) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                etCategory.setText(item.getTitle());
                categoryId = item.getItemId();
                return false;
            }
        });

        List<FoodCategories> categories = AppState.getFoodCategories();
        for (int i = 0; i < categories.size(); i++) {
            popupMenu.getMenu().add(i, categories.get(i).getId(), 0,
                    categories.get(i).getName());
        }
        popupMenu.show();

    }

    /**
     * Lists the units that AppState returns for the current categoryId, so the list with no
     * category chosen is the one for 0. Item ids are plain indexes. On click, the shown title and
     * categoryId are turned into the stored unit value.
     */
    public void showUnits(View v, EditText etUnits) {
        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                etUnits.setText(item.getTitle());
                unit = AppState.getFoodUnitEnum(categoryId, item.getTitle().toString());
                return false;
            }
        });

        List<String> units = AppState.getFoodUnitsForQuickAdd(categoryId);
        for (int i = 0; i < units.size(); i++) {
            popupMenu.getMenu().add(i, i, 0,
                    units.get(i));
        }
        popupMenu.show();

    }

    /**
     * Casts the host to FoodActivity to set the title. Any exception, such as from a missing or
     * different host, is swallowed and the title stays unchanged.
     */
    public void updateTitle() {
        try {
            ((FoodActivity) getActivity()).setTitle(getString(R.string.quick_add));
        } catch (Exception e) {
        }
    }


}

/*
 * Drives the food search screen. An activity-scoped view model holds the search results, the
 * selected foods and a flag for showing quantities. This fragment feeds typed text into the view
 * model and redraws itself from LiveData observers. Three adapters read the view model's lists
 * directly, so the observers only tell them to refresh or swap which panel is visible. The host
 * activity receives the add, remove, edit, quick add and next events through OnInteraction. The
 * host is also cast to FoodActivity for the photo buttons and the title.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentFoodSearchBinding;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.features.food.model.ManualEntry;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodSearchFragment extends BaseFragment implements View.OnClickListener {

    /*package private*/ FragmentFoodSearchBinding binding;
    /**
     * Obtained from the activity in onActivityCreated, so this fragment and the activity's other
     * fragments see the same selections and results.
     */
    FoodViewModel sharedViewModel;
    /**
     * Set in onAttach only if the host implements OnInteraction. onAttach runs before
     * onActivityCreated, so the adapters created there receive the host. They keep that reference
     * even after onDetach clears this field.
     */
    FoodSearchFragment.OnInteraction mListener;
    FoodListAdapter adapter;
    FoodSelectedAdapter adapterSelectedItems;
    /**
     * Built anew every time the quantity panel is opened, over the same selected-food list.
     */
    FoodLibraryQuantityAdapter quantitiyAdapter;

    public FoodSearchFragment() {
        // Required empty public constructor
    }

    public static FoodSearchFragment newInstance() {
        return new FoodSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_food_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping to the activity means this fragment gets the same view model instance that the
        // activity's other fragments use.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);

        binding.tvNext.setOnClickListener(this);
        binding.btnQuickAdd.setOnClickListener(this);
        binding.btnAddPhotoFromCamera.setOnClickListener(this);
        binding.btnAddPhotoFromGallery.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reads whatever list object getQueryResults returns now. The search observer
        // below only calls notifyDataSetChanged, so new results appear only if the view model
        // writes them into this same list.
        adapter = new FoodListAdapter(getActivity(), sharedViewModel.getQueryResults(), mListener);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerViewSelectedItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapterSelectedItems = new FoodSelectedAdapter(getActivity(), sharedViewModel.getSelectedFoodList(), mListener);
        binding.recyclerViewSelectedItems.setAdapter(adapterSelectedItems);

        // Runs a search with no text so the list is filled before the user types. The result
        // observer treats empty text plus non-empty results as the "frequently used" case.
        sharedViewModel.searchFoodItem(null);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit searches again, including clearing the box, which searches with an
                // empty string.
                sharedViewModel.searchFoodItem(charSequence.toString());
                if (charSequence == null || charSequence.length() == 0) {
                    hide(binding.lytErrorManually);
                } else {
                    // The typed text is formatted into the "add manually" label and parsed as
                    // HTML, so markup in the string resource is rendered.
                    binding.tvAddManually.setText(Html.fromHtml(getString(R.string.add_x_manually, charSequence.toString())));

                    //Close recycler view while input text changes
                    if (binding.lytSearchResults.getVisibility() == View.GONE) {
                        AnimUtil.hideWithAnimation(getActivity(), binding.recyclerViewQuantity);
                        AnimUtil.showWithAnimation(getActivity(), binding.lytSearchResults);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.tvAddManually.setOnClickListener(this);


        // Observing with the fragment as lifecycle owner stops updates once the fragment is
        // destroyed.
        sharedViewModel.getFoodSearchResult().observe(this, new Observer<List<Food>>() {
            @Override
            public void onChanged(@Nullable List<Food> foods) {
                if (foods != null) {
                    // The "frequently used" header appears only while the box is empty and there
                    // are results. For example, typing "ap" hides it even when matches exist, and
                    // an empty box with no results hides it too.
                    if (StringUtil.isNullOrEmpty(binding.etSearch.getText().toString()) && !foods.isEmpty()) {
                        show(binding.tvFrequentlyUsed);
                    } else {
                        hide(binding.tvFrequentlyUsed);
                    }
                    adapter.notifyDataSetChanged();
                    // A new result set also forces the results panel back into view if the
                    // quantity panel was showing.
                    if (binding.lytSearchResults.getVisibility() == View.GONE) {
                        AnimUtil.hideWithAnimation(getActivity(), binding.recyclerViewQuantity);
                        AnimUtil.showWithAnimation(getActivity(), binding.lytSearchResults);
                    }
                }
            }
        });

        sharedViewModel.getFoodSelectedResult().observe(this, new Observer<List<Food>>() {
            @Override
            public void onChanged(@Nullable List<Food> foods) {
                if (foods != null) {
                    adapterSelectedItems.notifyDataSetChanged();
                    // The selected list is visible only while it has at least one food; null or
                    // empty hides it.
                    if (foods.size() > 0) {
                        show(binding.recyclerViewSelectedItems);
                    } else {
                        hide(binding.recyclerViewSelectedItems);
                    }
                } else {
                    hide(binding.recyclerViewSelectedItems);
                }
            }
        });


        sharedViewModel.getShowLibraryQuantities().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean enable) {
                // A null value counts as false. True slides the results out and the quantity list
                // in, each with its own slide animation. False uses the default animations in the
                // other direction.
                if (enable != null && enable) {
                    AnimUtil.hideWithAnimation(getActivity(), binding.lytSearchResults, R.anim.slide_out_left);
                    AnimUtil.showWithAnimation(getActivity(), binding.recyclerViewQuantity, R.anim.slide_in_left);
                    // The layout manager and adapter are replaced on every open, so the quantity
                    // rows reflect the selected list as it stands now.
                    binding.recyclerViewQuantity.setLayoutManager(new LinearLayoutManager(getActivity()));
                    quantitiyAdapter = new FoodLibraryQuantityAdapter(getActivity(), sharedViewModel.getSelectedFoodList(),
                            mListener);
                    binding.recyclerViewQuantity.setAdapter(quantitiyAdapter);
                } else {
                    AnimUtil.hideWithAnimation(getActivity(), binding.recyclerViewQuantity);
                    AnimUtil.showWithAnimation(getActivity(), binding.lytSearchResults);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the title on each resume, so returning to the screen shows the current meal
        // type.
        updateTitle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null. The next and quick
        // add clicks call it without a null check, so they depend on the host implementing it.
        if (context instanceof FoodSearchFragment.OnInteraction) {
            mListener = (FoodSearchFragment.OnInteraction) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNext: {
                // Moving on requires at least one selected food; an empty selection only shows an
                // error toast.
                if (!sharedViewModel.getSelectedFoodList().isEmpty())
                    mListener.onFoodNext();
                else {
                    showToast(getString(R.string.error_add_food));
                }
            }
            break;
            case R.id.btnQuickAdd: {
                mListener.onQuickAdd();
            }
            break;
            case R.id.btnAddPhotoFromCamera: {
                ((FoodActivity) getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                AnalyticsUtils.logScreen(getActivity(), "food_logging_camera");
            }
            break;
            case R.id.btnAddPhotoFromGallery: {
                ((FoodActivity) getActivity()).setQuickLog(true);
                ((FoodActivity) getActivity()).getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                AnalyticsUtils.logScreen(getActivity(), "food_logging_gallery");
            }
            break;
        }
    }

    /**
     * Turns the current tracking entry's meal type into the title shown both in the activity and
     * on the next button. Any exception is swallowed, so a null meal type, which makes the string
     * switch throw, or a host that is not a FoodActivity leaves the title unchanged.
     */
    public void updateTitle() {
        try {
            FoodTracking foodTrackkng = sharedViewModel.getCurrentFoodTracking();

            if (foodTrackkng != null) {
                int resTitle = R.string.quick_button_add_food;
                // Types not listed here keep the generic add-food string. For example, "LUNCH"
                // gives add_lunch, while "lunch" in lower case falls through to
                // quick_button_add_food.
                switch (foodTrackkng.getFoodType()) {
                    case "BREAKFAST":
                        resTitle = R.string.add_breakfast;
                        break;
                    case "LUNCH":
                        resTitle = R.string.add_lunch;
                        break;
                    case "DINNER":
                        resTitle = R.string.add_dinner;
                        break;
                    case "SNACK":
                        resTitle = R.string.add_snack;
                        break;
                }
                ((FoodActivity) getActivity()).setTitle(getString(resTitle));
                binding.tvNext.setText(getString(resTitle));
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Callbacks the host implements. The list adapters get this interface so that row taps reach
     * the host; onFoodEdit receives the row position, not the food.
     */
    public interface OnInteraction {
        void onFoodAdd(Food item);

        void onFoodRemove(Food item);

        void onFoodRemove(ManualEntry item);

        void onFoodEdit(int pos);

        void onQuickAdd();

        void onFoodNext();
    }
}

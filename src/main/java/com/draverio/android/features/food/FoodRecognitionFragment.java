/*
 * Runs photo-based food logging. It shows the latest photo, asks the shared view model to
 * recognize foods, and lists the results for the user to confirm. Next then works in two steps.
 * While the confirm panel is visible, it asks the view model for food groups. Once the view
 * model's showQuantities becomes true, the screen slides to a quantity panel, and Next there
 * checks that every quantity is positive before confirming the food. Back from the quantity panel
 * returns to the confirm panel, and the toolbar is hidden while the screen is resumed.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentPhotoFoodRecognitionBinding;
import com.draverio.android.features.food.model.LogMealFood;
import com.draverio.android.features.food.model.LogMealRecognitionResult;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;
import com.draverio.android.utils.FragmentHandler;

public class FoodRecognitionFragment extends BaseFragment implements View.OnClickListener {

    FragmentPhotoFoodRecognitionBinding binding;
    FoodViewModel sharedViewModel;
    FoodConfirmationAdapter adapter;
    /**
     * Set in onAttach only when the host implements OnInteraction. onActivityCreated runs later,
     * so both adapters receive the listener set there.
     */
    OnInteraction mListener;

    public interface OnInteraction {
        void onFoodAdd(LogMealRecognitionResult result);

        void onFoodRemove(LogMealRecognitionResult result);
    }

    public FoodRecognitionFragment() {
    }


    public static FoodRecognitionFragment newInstance() {
        FoodRecognitionFragment fragment = new FoodRecognitionFragment();
        return fragment;
    }

    FoodQuantityConfirmationAdapter quantitiyAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_food_recognition
                , container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        sharedViewModel = ViewModelProviders.of(getActivity()).get(FoodViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs before the confirmation adapter is built on getRecognizedFoodItemList and before
        // any observer is registered.
        sharedViewModel.resetRecognitionFragment();


        adapter = new FoodConfirmationAdapter(getActivity(),
                sharedViewModel.getRecognizedFoodItemList(), mListener);
        binding.recyclerView.setAdapter(adapter);

        // Each non-null list shows its last photo and starts recognition. The last element is
        // read, so the list must not be empty.
        sharedViewModel.getFoodPhotosResult().observe(this, list -> {
            if (list != null) {
                binding.ivFood.setImageURI(list.get(list.size() - 1).getUri());
                sharedViewModel.recognizeFood(getActivity());
            }
        });

        // Refreshes the confirmation list for every new result. A null or empty recognition list
        // shows the no-food layout and hides the button row; otherwise it is the reverse.
        sharedViewModel.getRecognizedFood().observe(this, new Observer<LogMealFood>() {
            @Override
            public void onChanged(LogMealFood logMealFood) {
                if (logMealFood != null) {
                    adapter.notifyDataSetChanged();
                    if (logMealFood.getRecognitionResults() == null ||
                            logMealFood.getRecognitionResults().isEmpty()) {
                        show(binding.lytNoFoodRecognized);
                        hide(binding.lytButton);
                    } else {
                        hide(binding.lytNoFoodRecognized);
                        show(binding.lytButton);
                    }

                }
            }
        });

        sharedViewModel.getShowQuantities().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Null counts as false. On true, the confirm panel slides out, the quantity panel
                // slides in, and a new adapter is built over the selected foods for the current
                // image and the current recognition value.
                if (aBoolean != null && aBoolean) {
                    AnimUtil.hideWithAnimation(getActivity(), binding.lytConfirmItems,
                            R.anim.slide_out_left);
                    AnimUtil.showWithAnimation(getActivity(), binding.lytFoodQuantity,
                            R.anim.slide_in_right);
                    AnimUtil.hideWithAnimation(getActivity(), binding.lytSkipOrLibrary);
                    binding.recyclerViewQuantity.setLayoutManager(new LinearLayoutManager(getActivity()));
                    quantitiyAdapter = new FoodQuantityConfirmationAdapter(getActivity(),
                            sharedViewModel.getRecognizedSelectedFoodListForSelectedImage(), mListener,
                            sharedViewModel.getRecognizedFood().getValue());
                    binding.recyclerViewQuantity.setAdapter(quantitiyAdapter);
                }
            }
        });

        binding.btnNext.setOnClickListener(this);
        binding.tvSearchFoodLibrary.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
        binding.btnTryFoodLibrary.setOnClickListener(this);
        binding.tvSkip2.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is hidden on resume and shown again in onPause, so it returns when the
        // screen leaves the foreground.
        AnalyticsUtils.logScreen(getActivity(), "food_logging_image_detail");
        toolbarListener.hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        toolbarListener.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnInteraction) {
            mListener = (OnInteraction) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNext: {
                // Next needs at least one selected food. The visible panel then decides whether
                // this is the confirm step or the quantity step.
                if (sharedViewModel.getRecognizedSelectedFoodListForSelectedImage() == null
                        || sharedViewModel.getRecognizedSelectedFoodListForSelectedImage().isEmpty()) {
                    showLongToast(getString(R.string.please_confirm_food_first));
                } else {
                    if (binding.lytConfirmItems.getVisibility() == View.VISIBLE) {
                        sharedViewModel.getFoodGroups();
                    } else {
                        // every selected item needs a positive quantity
                        try {
                            // Stops at the first quantity of zero or less; with quantities [1.0,
                            // 0], the second shows a toast and returns. If the check throws, the
                            // exception is dropped and submission goes ahead.
                            for (int i = 0; i < sharedViewModel.getRecognizedSelectedFoodListForSelectedImage().size(); i++) {
                                if (sharedViewModel.getRecognizedSelectedFoodListForSelectedImage().get(i)
                                        .getQuantity() <= 0) {
                                    showLongToast(getString(R.string.please_confirm_quantity));
                                    return;
                                }
                            }
                        } catch (Exception e) {

                        }

                        sharedViewModel.confirmFoodAndGetNutrientsData(getActivity(), 0);
                    }
                }
            }
            break;

            case R.id.btnTryFoodLibrary:
            case R.id.tvSearchFoodLibrary: {

                // Removes this fragment, then slides in the food search screen in its place.
                FragmentHandler.pop(this);
                FragmentHandler.addFragmentWithSlide(getActivity(),
                        FoodSearchFragment.newInstance());

            }
            break;

            case R.id.tvSkip:
            case R.id.tvSkip2:
                // Skip pops through the activity and opens the food log screen instead.
                FragmentHandler.pop(getActivity());
                FragmentHandler.addFragmentWithSlide(getActivity(),
                        FoodLogFragment.newInstance());
                break;


        }
    }

    /**
     * On the quantity panel, back brings the confirm panel and skip row back and returns false
     * without leaving the screen. In any other state the decision goes to BaseFragment.
     */
    @Override
    public boolean canGoBack() {
        if (binding.lytFoodQuantity.getVisibility() == View.VISIBLE) {
            AnimUtil.showWithAnimation(getActivity(), binding.lytConfirmItems,
                    R.anim.slide_in_left);
            show(binding.lytSkipOrLibrary);
            hide(binding.lytFoodQuantity);
            return false;
        } else {
            return super.canGoBack();
        }
    }

}

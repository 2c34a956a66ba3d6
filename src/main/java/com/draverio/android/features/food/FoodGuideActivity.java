/*
 * Shows a paged food-portion guide. start() launches it with a starting page number in the intent,
 * and onCreate passes that number to FoodGuideViewModelFactory and then observes the view model.
 * The list observer builds the pager and its indicator, and the default-page observer jumps to the
 * starting page. Swipes and Back/Next clicks keep the view model's current page in step, and that
 * page in turn decides whether Back and Next are visible.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.databinding.ActivityFoodGuideBinding;
import com.draverio.android.factory.FoodGuideViewModelFactory;
import com.draverio.android.features.food.model.FoodGuideModel;

import java.util.List;

public class FoodGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    ActivityFoodGuideBinding binding;
    FoodGuideViewModel viewModel;
    FoodGuideAdapter onboardingAdapter;

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // The double cast through the raw Class type lets the one FoodGuideViewModel class satisfy
        // the generic return type, which get(getViewModel()) in onCreate relies on.
        return (Class<T>) (Class) FoodGuideViewModel.class;
    }

    public static void start(Context context){
        // Opens the guide at page 0.
        start(context, 0);
    }

    public static void start(Context context, int secretClickCount){
        Intent intent = new Intent(context, FoodGuideActivity.class);
        // The value travels under the CURRENT_FOOD_GUIDE_PAGE key and is read back in onCreate,
        // with 0 as the default.
        intent.putExtra("CURRENT_FOOD_GUIDE_PAGE", secretClickCount);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_food_guide);
        int secretClickCount = getIntent().getIntExtra("CURRENT_FOOD_GUIDE_PAGE", 0);
        // The factory receives the starting number, so the view model can emit it through
        // getDefaultPage.
        viewModel = ViewModelProviders.of(this, new FoodGuideViewModelFactory(this, secretClickCount)).get(getViewModel());
        binding.tvBack.setOnClickListener(this);
        binding.ibBack.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        viewModel.getOnBoardingList().observe(this, new Observer<List<FoodGuideModel>>() {
            @Override
            public void onChanged(List<FoodGuideModel> onboardingModelList) {
                onboardingAdapter = new FoodGuideAdapter(FoodGuideActivity.this, onboardingModelList);
                binding.viewPager.setAdapter(onboardingAdapter);
                binding.viewPager.addOnPageChangeListener(FoodGuideActivity.this);
                // Keeps every page in memory, so swiping back and forth never inflates a page
                // again.
                binding.viewPager.setOffscreenPageLimit(onboardingModelList.size());
                binding.indicator.setViewPager(binding.viewPager);
            }
        });

        viewModel.getCurrentPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                // Back hides on the first page and Next on the last; e.g. with 4 pages, page 3
                // hides Next.
                binding.tvBack.setVisibility(page==0?View.INVISIBLE: View.VISIBLE);
                if(page == viewModel.getListSize() - 1){
                    binding.tvNext.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvNext.setVisibility(View.VISIBLE);
                }
            }
        });

        viewModel.getDefaultPage().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                binding.viewPager.setCurrentItem(page);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both swipes and setCurrentItem calls land here, which keeps the view model's current
        // page in line with the pager.
        viewModel.setCurrentPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvBack:
                int goBackPosition = viewModel.goBack();
                // Only a non-negative position moves the pager; onPageSelected then reports the
                // new page back to the view model.
                if(goBackPosition >= 0){
                    binding.viewPager.setCurrentItem(goBackPosition, true);
                }
                break;
            case R.id.ibBack:
                onBackPressed();
                break;
            case R.id.tvNext:
                int goNextPosition = viewModel.goForward();
                // Next moves only while the position is inside the list. Reading getValue().size()
                // assumes the list has already been emitted.
                if(goNextPosition < viewModel.getOnBoardingList().getValue().size()){
                    binding.viewPager.setCurrentItem(goNextPosition, true);
                }
                break;
        }
    }
}

/*
 * Shows the onboarding models as a scrolling RecyclerView list, one data-bound card per model.
 * Each bound card takes its title, image and content from its model and shows the extra-images
 * section only when the model reports it has extra images. The card also shows its 1-based
 * position and opens the more-info screen for that position when tapped.
 */
package com.draverio.android.features.onboardingSubscription;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemOnboardingPagerSubscriptionScrollingBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.onboardingNew2.MoreInfoOnboardingSubscriptionActivity;

import java.util.List;

public class NewOnboardingScrollingAdapter extends RecyclerView.Adapter<NewOnboardingScrollingAdapter.ViewHolder> {

    private List<OnboardingModel> filteredList;
    PortionFoodLoggingFragment.OnInteraction mListener;
    /**
     * Kept as an Activity so the more-info click can start a screen from it.
     */
    Activity context;

    public NewOnboardingScrollingAdapter(List<OnboardingModel> filteredList, Activity context) {
        this.filteredList = filteredList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemOnboardingPagerSubscriptionScrollingBinding itemOnboardingPagerSubscriptionScrollingBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_onboarding_pager_subscription_scrolling, parent, false);

        return new ViewHolder(itemOnboardingPagerSubscriptionScrollingBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final OnboardingModel onboardingModel = filteredList.get(position);

        holder.binding.tvTitle.setText(onboardingModel.getTitle());
        holder.binding.ivImage.setImageResource(onboardingModel.getImageResId());

        String content = onboardingModel.getContent();
        holder.binding.tvContent.setText(content);
        // Both branches set visibility explicitly because a recycled holder keeps the previous
        // item's visibility.
        if(onboardingModel.haveExtraImages()){
            holder.binding.extraImages.setVisibility(View.VISIBLE);
        } else {
            holder.binding.extraImages.setVisibility(View.GONE);
        }

        // position is zero-based, so the first card shows 1.
        holder.binding.tvPageOutOfTotal.setText(String.valueOf((position+1)));

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item, and it captures this bind's position.
        holder.binding.tvMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MoreInfoOnboardingSubscriptionActivity.start(context,position);

            }
        });

    }



    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return (filteredList != null) ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so binding can reach the card's views without findViewById.
         */
        private ItemOnboardingPagerSubscriptionScrollingBinding binding;

        public ViewHolder(@NonNull ItemOnboardingPagerSubscriptionScrollingBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }
    }

}

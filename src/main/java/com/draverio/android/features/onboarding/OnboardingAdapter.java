/*
 * Supplies one inflated page view per onboarding item to the ViewPager. instantiateItem builds the
 * view, fills in the title, image and text, adds it to the container and returns that same view as
 * the page key. isViewFromObject matches by identity, and destroyItem removes the view. The list
 * is held by reference, and getCount reads its current size.
 */
package com.draverio.android.features.onboarding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.onboarding.model.OnboardingModel;

import java.util.List;

public class OnboardingAdapter extends PagerAdapter {
    private List<OnboardingModel> onboardingList;
    private Activity context;
    private LayoutInflater layoutInflater;

    public OnboardingAdapter(Activity context, List<OnboardingModel> onboardingList) {
        this.context = context;
        this.onboardingList = onboardingList;
        // The inflater comes from the activity's system service, so pages inflate with the
        // activity as their context.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        try {
            // attachToRoot is false because the view is added to the container explicitly after
            // binding.
            view = layoutInflater.inflate(R.layout.item_onboarding_pager, container, false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            TextView tvContent = view.findViewById(R.id.tvContent);

            tvTitle.setText(onboardingList.get(position).getTitle());
            ivImage.setImageResource(onboardingList.get(position).getImageResId());
            // Joins the normal and bold text into one HTML string. For example, content "Track
            // trips" and bold "daily" become "Track trips <b>daily </b>".
            tvContent.setText(HtmlCompat.fromHtml(onboardingList.get(position).getContent() + " <b>" + onboardingList.get(position).getBoldContent() + " </b>", HtmlCompat.FROM_HTML_MODE_LEGACY));

            container.addView(view);
        } catch (Exception e) {
        }

        // Returns null if inflating or binding threw, since the catch leaves view unset.
        return view;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return onboardingList != null ? onboardingList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

/*
 * A ViewPager adapter that inflates one subscription onboarding page per OnboardingModel, showing
 * its title and image and its content followed by a bold phrase. The pager calls instantiateItem
 * to create and attach a page and destroyItem to remove it. Each page View is also the key object
 * the pager tracks.
 */
package com.draverio.android.features.onboardingSubscription;

import android.app.Activity;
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

public class OnboardingSubscriptionAdapter extends PagerAdapter {

    private Activity context;
    private List<OnboardingModel> onboardingList;
    private LayoutInflater layoutInflater;


    public OnboardingSubscriptionAdapter(Activity context, List<OnboardingModel> onboardingList) {
        this.context = context;
        this.onboardingList = onboardingList;
        layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list is treated as zero pages.
        return onboardingList != null ? onboardingList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Matches because instantiateItem returns the page View itself.
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = null;
        try {
            view = layoutInflater.inflate(R.layout.item_onboarding_pager_subscription, container, false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            TextView tvContent = view.findViewById(R.id.tvContent);

            tvTitle.setText(onboardingList.get(position).getTitle());
            ivImage.setImageResource(onboardingList.get(position).getImageResId());
            // Content and bold text are joined into HTML and parsed in legacy mode: content "Learn
            // more" with bold "daily" becomes "Learn more <b>daily </b>", rendering "daily" in
            // bold after the plain text.
            tvContent.setText(HtmlCompat.fromHtml(onboardingList.get(position).getContent() + " <b>" + onboardingList.get(position).getBoldContent() + " </b>", HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The page must be attached here for the pager to display it.
            container.addView(view);
        } catch (Exception e) {

        }

        // Any exception above is swallowed without logging.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View created in instantiateItem, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }
}

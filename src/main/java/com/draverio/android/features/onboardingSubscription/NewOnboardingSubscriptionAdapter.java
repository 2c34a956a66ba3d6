/*
 * A ViewPager adapter that builds one subscription onboarding page per OnboardingModel, filling
 * title, image, content, an optional extra-images block, a "current/total" page counter and a
 * "more info" link. The pager calls instantiateItem to inflate and attach each page and
 * destroyItem to detach it. The page View itself serves as the pager's key object. Whether the
 * more-info link appears is decided once, in the constructor, from the current promotion.
 */
package com.draverio.android.features.onboardingSubscription;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.features.onboarding.model.OnboardingModel;
import com.draverio.android.features.onboardingNew2.MoreInfoOnboardingSubscriptionActivity;
import com.draverio.android.utils.LocaleManager;

import java.util.List;

public class NewOnboardingSubscriptionAdapter extends PagerAdapter {

    private Activity context;
    private List<OnboardingModel> onboardingList;
    private LayoutInflater layoutInflater;

    /**
     * Read by every page built by this adapter; it is only set in the constructor, so a promotion
     * change after construction does not affect existing pages.
     */
    private boolean moreInfo = true;


    public NewOnboardingSubscriptionAdapter(Activity context, List<OnboardingModel> onboardingList) {
        this.context = context;
        this.onboardingList = onboardingList;
        layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // During the Ramadan promotion the more-info link is hidden on all pages.
        if (AppState.getPromotion().isRamadan()) {
            moreInfo = false;
        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than an exception.
        return onboardingList != null ? onboardingList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        // Identity comparison works because instantiateItem returns the inflated View itself as
        // the key.
        return view == obj;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        View view = null;
        try {
            view = layoutInflater.inflate(R.layout.item_onboarding_pager_subscription_new, container, false);

            TextView tvTitle = view.findViewById(R.id.tvTitle);
            ImageView ivImage = view.findViewById(R.id.ivImage);
            TextView tvContent = view.findViewById(R.id.tvContent);

            tvTitle.setText(onboardingList.get(position).getTitle());
            ivImage.setImageResource(onboardingList.get(position).getImageResId());
            tvContent.setText(onboardingList.get(position).getContent());
            // The extra-images block is shown or collapsed (GONE, taking no space) per model.
            // After this, the counter is filled with the 1-based position over the list size:
            // position 0 of a three-item list reads "1/3".
            if (onboardingList.get(position).haveExtraImages())
                view.findViewById(R.id.extra_images).setVisibility(View.VISIBLE);
            else view.findViewById(R.id.extra_images).setVisibility(View.GONE);

            ((TextView) view.findViewById(R.id.tvPageOutOfTotal)).setText(String.valueOf(position + 1) + "/" + String.valueOf(onboardingList.size()));

            // In right-to-left locales the image is mirrored horizontally.
            if (LocaleManager.isRTL()) ivImage.setScaleX(-1);

            if (!moreInfo) {
                view.findViewById(R.id.tvMoreInfo).setVisibility(View.GONE);
            } else view.findViewById(R.id.tvMoreInfo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final so this listener can capture it; the detail screen opens
                    // at the same index as the page tapped.
                    MoreInfoOnboardingSubscriptionActivity.start(context, position);
                }
            });

            // The view must be added to the container here; the pager expects instantiateItem to
            // attach the page it returns.
            container.addView(view);
        } catch (Exception e) {

            // Failures while building the page are logged at debug level under this class's simple
            // name and not rethrown.
            Log.d(getClass().getSimpleName(), e.toString());
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem, so the cast matches.
        container.removeView((View) object);
    }
}

/*
 * Supplies the walkthrough slides to a ViewPager: each position inflates item_onboarding_pager_new
 * and fills its title, image and text from the OnboardingModel at that index. The pager tracks
 * each page by the returned View itself. isViewFromObject compares that View by identity, and
 * destroyItem removes it from the container.
 */
package com.draverio.android.features.onboardingNew;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.onboarding.model.OnboardingModel;

import java.util.List;

public class OnboardingNewAdapter extends PagerAdapter {


    private LayoutInflater layoutInflater;

    private Activity context;

    private List<OnboardingModel> onboardingList;


    public OnboardingNewAdapter(Activity context, List<OnboardingModel> onboardingList) {
        this.context = context;
        this.onboardingList = onboardingList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        try {
            // Inflated with attachToRoot false and added by hand below, because PagerAdapter
            // expects instantiateItem itself to add the page to the container.
            view = layoutInflater.inflate(R.layout.item_onboarding_pager_new, container, false);
            TextView titleInfo = (TextView) view.findViewById(R.id.tvTitle);
            ImageView tourImage = (ImageView) view.findViewById(R.id.ivImage);
            TextView tvContent = (TextView) view.findViewById(R.id.tvContent);

            titleInfo.setText(onboardingList.get(position).getTitle());
            tourImage.setImageResource(onboardingList.get(position).getImageResId());
            // Content and bold content are joined into one HTML string. For example, content
            // "Track meals" with bold "daily" renders as Track meals followed by daily in bold.
            tvContent.setText(HtmlCompat.fromHtml(onboardingList.get(position).getContent()+" <b>"+
                    onboardingList.get(position).getBoldContent()+" </b>", HtmlCompat.FROM_HTML_MODE_LEGACY));

            container.addView(view);
        } catch (Exception e) {

        }

        return view;
    }


    @Override
    public int getCount() {
        // Reports zero pages for a null list rather than failing.
        return onboardingList != null ? onboardingList.size() : 0;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}

/*
 * Pages through a list of image URI strings: each page inflates one image view, and tapping the
 * image opens the full-screen viewer. instantiateItem adds the page view to the container and
 * returns that view as the page key. isViewFromObject matches pages against that key by identity,
 * and destroyItem removes it again.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.common.ImageViewerActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class FoodPhotosAdapter extends PagerAdapter {

    private Context context;
    private List<String> imageList;
    private LayoutInflater layoutInflater;

    public FoodPhotosAdapter(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
        // The inflater is obtained once from the context and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (imageList != null ? imageList.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        try {
            view = layoutInflater.inflate(R.layout.item_food_image, container, false);
            final SimpleDraweeView ivImage = view.findViewById(R.id.ivFood);
            ivImage.setImageURI(imageList.get(position));
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the viewer with the same URI string shown on this page, taken from the
                    // captured position.
                    ImageViewerActivity.start(ivImage.getContext(), imageList.get(position));
                }
            });
            // The page is attached to the container only after the image and click handler are
            // set.
            container.addView(view);
        } catch (Exception ex) {
            //Do Nothing
        }
        // Any exception above is swallowed. The result is then null if inflation failed, or a view
        // that may not have been added to the container.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the key back to the View that instantiateItem returned.
        container.removeView((View) object);
    }
}

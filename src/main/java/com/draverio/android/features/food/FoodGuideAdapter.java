/*
 * Turns a list of FoodGuideModel entries into ViewPager pages. Each page is inflated from
 * item_food_guide and filled with its portion type, an optional heading, an image, a staggered
 * grid of portions using the model's own column count, and a two-column photo grid. The inflated
 * view itself is the page key, which isViewFromObject and destroyItem depend on.
 */
package com.draverio.android.features.food;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.draverio.android.R;
import com.draverio.android.features.common.SimpleImageAdapter;
import com.draverio.android.features.common.SimpleListAdapter;
import com.draverio.android.features.food.model.FoodGuideModel;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodGuideAdapter extends PagerAdapter {

    private Activity context;
    private List<FoodGuideModel> foodGuideList;
    private LayoutInflater layoutInflater;

    public FoodGuideAdapter(Activity context, List<FoodGuideModel> foodGuideList) {
        this.context = context;
        this.foodGuideList = foodGuideList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        return foodGuideList != null ? foodGuideList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = null;

        try {
            view = layoutInflater.inflate(R.layout.item_food_guide, container, false);

            TextView tvPortionType = (TextView) view.findViewById(R.id.tvPortionType);
            tvPortionType.setText(foodGuideList.get(position).getPortionType());

            TextView tvHeading = (TextView) view.findViewById(R.id.tvHeading);
            tvHeading.setText(foodGuideList.get(position).getHeading());
            // A null or empty heading takes the view out of the layout rather than leaving a blank
            // gap.
            tvHeading.setVisibility(StringUtil.isNullOrEmpty(foodGuideList.get(position).getHeading()) ? View.GONE : View.VISIBLE);

            ImageView ivFoodPortion = (ImageView) view.findViewById(R.id.ivFoodPortion);
            ivFoodPortion.setImageResource(foodGuideList.get(position).getPortionTypeImage());

            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(false);
            // The column count comes from each page's model, so pages can lay out their portions
            // differently.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(foodGuideList.get(position).getColumns(), StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setAdapter(new SimpleListAdapter(foodGuideList.get(position).getPortions()));

            RecyclerView recyclerViewPhotos = (RecyclerView) view.findViewById(R.id.recyclerViewPhotos);
            recyclerViewPhotos.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerViewPhotos.setAdapter(new SimpleImageAdapter(foodGuideList.get(position).getImages()));

            // The view is added only after every binding above succeeds. If a step throws, the
            // error is logged and the view comes back unattached, or null if inflation itself
            // failed.
            container.addView(view);
        } catch (Exception e){
            Log.d("FoodGuideAdapter", e.toString());
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}

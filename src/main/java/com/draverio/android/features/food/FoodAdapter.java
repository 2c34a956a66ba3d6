/*
 * Shows food log bundles in a RecyclerView, one card per bundle, built from the bundle's current
 * post. Each card gets a ViewPager of the bundle's photos with a page indicator, the post type and
 * description, and a nested list of comments. The more button on each card carries its bundle as a
 * view tag. The adapter itself handles that click and opens a popup, and passes the edit or delete
 * choice to the fragment's interaction listener.
 */
package com.draverio.android.features.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodLogBinding;
import com.draverio.android.features.food.model.FoodBundle;
import com.draverio.android.features.food.model.FoodPost;
import com.draverio.android.features.food.model.FoodTracking;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.ViewHolder> implements View.OnClickListener {

    FoodFragment.OnInteraction mListener;
    private List<FoodBundle> list;
    /**
     * Rows are read from filteredList, which the constructor sets to the same list object as list.
     */
    private List<FoodBundle> filteredList;
    private Context context;
    private String constraint = "";

    public FoodAdapter(Context context, List<FoodBundle> list, FoodFragment.OnInteraction listener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        this.context = context;
    }


    @Override
    public FoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodLogBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_food_log, parent, false);
        return new FoodAdapter.ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(final FoodAdapter.ViewHolder holder, final int position) {
        // Each bind builds a fresh photo adapter for the bundle, so photos and comments reflect
        // whatever the bundle returns at bind time.
        FoodBundle item = filteredList.get(position);
        FoodPhotosAdapter adapter = new FoodPhotosAdapter(context, item.getPhotos());
        holder.binding.viewPager.setAdapter(adapter);
        holder.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        holder.binding.viewPager.setOffscreenPageLimit(list.size());
        holder.binding.indicator.setViewPager(holder.binding.viewPager);
        // An empty photo list hides both the pager and its indicator, so a card with no photos
        // shows only text.
        holder.binding.viewPager.setVisibility(item.getPhotos().isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.indicator.setVisibility(item.getPhotos().isEmpty() ? View.GONE : View.VISIBLE);
        holder.binding.ibMore.setOnClickListener(this);
        // The tag lets the shared onClick handler find which bundle's button was pressed, since
        // one listener instance serves every row.
        holder.binding.ibMore.setTag(item);
        // Every text field reads the post at getCurrentPost() in the bundle's post list, and that
        // index must be inside the list or get() throws.
        holder.binding.tvFood.setText(item.get().get(item.getCurrentPost()).getPostType());
        holder.binding.tvDescription.setText(item.get().get(item.getCurrentPost()).getDescription());
        // The description row collapses when the text is null or empty.
        holder.binding.tvDescription.setVisibility(StringUtil.isNullOrEmpty(item.get().get(item.getCurrentPost()).getDescription()) ? View.GONE : View.VISIBLE);
        holder.binding.rvComments.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.rvComments.setAdapter(new CommentsAdapter(item.get().get(item.getCurrentPost()).getComments()));
        // The separator shows only when the current post has a non-null, non-empty comment list.
        holder.binding.separator.setVisibility(item.get().get(item.getCurrentPost()).getComments() != null && !item.get().get(item.getCurrentPost()).getComments().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a two-item popup anchored to the pressed button, where item id 0 is edit and id 1 is
     * delete, and the click handler dispatches on those ids.
     */
    public void showDeleteOption(Context context, View anchor, final FoodBundle foodBundle){
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit wraps the bundle's first post (index 0) in a new FoodTracking, while delete
                // passes the post at the current index. The two refer to the same post only when
                // the current index is 0.
                if(item.getItemId() == 0){
                    FoodTracking foodTracking = new FoodTracking(foodBundle.get().get(0).getType(),"");
                    foodTracking.setFoodPost(foodBundle.get().get(0));
                    mListener.onEdit(foodTracking);

                }else{
                    mListener.onDelete(foodBundle.get().get(foodBundle.getCurrentPost()));
                }
                // Returning false tells PopupMenu the click was not consumed here.
                return false;
            }
        });
        popup.getMenu().add(0, 0, 0, R.string.edit_meal);
        popup.getMenu().add(0, 1, 0, R.string.delete_meal);
        popup.show();
    }

    @Override
    public int getItemCount() {
        // A null filteredList counts as zero rows rather than throwing.
        return filteredList != null ?
                filteredList.size() :
                0;
    }


    @Override
    public void onClick(View v) {
        // Only the more button is handled, and clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.ibMore:
            {
                showDeleteOption(v.getContext(), v, (FoodBundle) v.getTag());
                break;
            }
        }
    }


    /**
     * Keeps the data binding for one card so onBindViewHolder can reach its views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFoodLogBinding binding;

        public ViewHolder(ItemFoodLogBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;

        }
    }
}

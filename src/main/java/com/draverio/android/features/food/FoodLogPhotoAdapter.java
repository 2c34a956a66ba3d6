/*
 * Shows a list of FoodPhoto items as images, one per row. Each photo's Uri is used if present,
 * otherwise its file name. The list passed in is held by reference and only read.
 */
package com.draverio.android.features.food;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemFoodPhotoBinding;
import com.draverio.android.features.food.model.FoodPhoto;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class FoodLogPhotoAdapter extends RecyclerView.Adapter<FoodLogPhotoAdapter.ViewHolder> {

    private List<FoodPhoto> filteredList;
    PortionFoodLoggingFragment.OnInteraction mListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFoodPhotoBinding binding;

        public ViewHolder(ItemFoodPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FoodLogPhotoAdapter(List<FoodPhoto> filteredList) {
        this.filteredList = filteredList;
    }

    @Override
    public FoodLogPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodPhotoBinding itemFoodlogPhotoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_food_photo, parent, false);
        return new FoodLogPhotoAdapter.ViewHolder(itemFoodlogPhotoBinding);
    }

    @Override
    public void onBindViewHolder(final FoodLogPhotoAdapter.ViewHolder holder, int position) {
        final FoodPhoto item = filteredList.get(position);
        // When both are present the Uri wins; when neither is present, the image view is left as
        // it was.
        if (item.getUri()!=null) {
            holder.binding.ivFood.setImageURI(item.getUri());
        } else if (!StringUtil.isNullOrEmpty(item.getFileName())) {
            // The file name is passed to the string form of setImageURI.
            holder.binding.ivFood.setImageURI(item.getFileName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (filteredList != null ? filteredList.size() : 0);
    }

}

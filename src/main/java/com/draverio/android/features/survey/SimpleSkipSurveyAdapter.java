/*
 * Lists app features in a RecyclerView, one row per feature showing its image and localized
 * description through data binding.
 */
package com.draverio.android.features.survey;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemSurveySkippedBinding;
import com.draverio.android.features.food.PortionFoodLoggingFragment;
import com.draverio.android.features.survey.model.AppFeature;

import java.util.List;

public class SimpleSkipSurveyAdapter extends RecyclerView.Adapter<SimpleSkipSurveyAdapter.ViewHolder> {

    /**
     * The given list itself is stored, not copied, so edits to it appear only after a notify call.
     */
    private List<AppFeature> filteredList;
    PortionFoodLoggingFragment.OnInteraction mListener;

    public SimpleSkipSurveyAdapter(List<AppFeature> filteredList) {
        this.filteredList = filteredList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        ItemSurveySkippedBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_survey_skipped, parent, false);
        return new ViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AppFeature foodObject = this.filteredList.get(position);
        // getImage must return a drawable resource id, since setImageResource takes one.
        holder.binding.iv.setImageResource(foodObject.getImage());

        holder.binding.tv.setText(foodObject.getDescription().localize());
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSurveySkippedBinding binding;

        public ViewHolder(ItemSurveySkippedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds lab test records to list rows. Each row shows the label for the test's file type, its file
 * name and its formatted date, and the name line is hidden when the name is null or empty. A tap
 * on a row's icon goes to the OnInteraction listener given to the constructor.
 */
package com.draverio.android.features.labtests;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.databinding.ItemLabTestBinding;
import com.draverio.android.features.labtests.model.LabTest;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class LabTestsAdapter extends RecyclerView.Adapter<LabTestsAdapter.ViewHolder> {

    /**
     * Both fields start out referencing the same list; rows and the item count are read from
     * filteredList.
     */
    private List<LabTest> list, filteredList;

    private String constraint = "";
    OnInteraction mListener;

    public LabTestsAdapter(List<LabTest> list, OnInteraction mListener) {
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLabTestBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_lab_test, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind installs a new icon listener that captures this row's labTest. A recycled
        // holder therefore always reports its current item, not the item it showed before.
        LabTest labTest = filteredList.get(position);
        holder.binding.tvLabTestName.setText(AppState.getLabTestLabel(labTest.getFileType()));
        holder.binding.tvLabTestDescription.setText(labTest.getFileName());
        holder.binding.tvTime.setText(DateTimeUtils.formatDateWithLocale(labTest.getFileDate()));

        // Visibility is set in both branches because a recycled holder keeps whatever visibility
        // its previous row left behind.
        if (StringUtil.isNullOrEmpty(labTest.getFileName())){
            holder.binding.tvLabTestDescription.setVisibility(View.GONE);
        }else {
            holder.binding.tvLabTestDescription.setVisibility(View.VISIBLE);
        }

        holder.binding.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.OnDownload(labTest);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return filteredList != null ? filteredList.size() : 0;
    }

    /**
     * Callbacks from the lab test list and add screens to their host; LabTestsActivity implements
     * all three.
     */
    public interface OnInteraction {
        void OnAddLabTest(LabTest labTest);

        void OnDownload(LabTest labTest);
        void OnRemoveLabTest(LabTest labTest);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemLabTestBinding binding;

        public ViewHolder(final ItemLabTestBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}

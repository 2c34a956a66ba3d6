/*
 * Shows devices in swipe-reveal rows for both the paired and the scanning screens, with the mode
 * chosen by isPaired. In paired mode the Connect label is hidden and a row can be swiped open, one
 * at a time, to reach unpair. In scanning mode swiping is locked and Connect is shown. Row taps
 * pass the device at the holder's current position to the OnGlucoInteraction listener. The list is
 * held by reference, so the owner's changes show after notifyDataSetChanged.
 */
package com.draverio.android.features.glucometer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.common.Mapper;
import com.draverio.android.databinding.ItemGlucometerBinding;
import com.fenvevik.devicesync.model.OneTouchDevice;

import java.util.List;

public class GlucometerAdapter extends RecyclerView.Adapter<GlucometerAdapter.ViewHolder> {

    Context context;
    private List<OneTouchDevice> list;
    /**
     * Starts as the same reference as list and is the list that binding, counting and click
     * handling read.
     */
    private List<OneTouchDevice> filteredList;
    private String constraint = "";
    /**
     * Keyed by serial number, it keeps each row's open or closed swipe state when views are
     * recycled.
     */
    private final ViewBinderHelper viewBinderHelper;
    OnGlucoInteraction mListener;
    private boolean isPaired;

    public GlucometerAdapter(Context context, List<OneTouchDevice> list, OnGlucoInteraction mListener, boolean isPaired) {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        this.isPaired = isPaired;
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGlucometerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_glucometer, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        OneTouchDevice item = filteredList.get(position);
        holder.binding.setGlucometer(item);
        holder.binding.tvConnect.setVisibility(isPaired ? View.GONE : View.VISIBLE);

        // Binding with the device's key restores that device's swipe state on whatever recycled
        // view now shows it.
        viewBinderHelper.bind(holder.binding.swipeRevealLayout, String.valueOf(item.getSerialNumber()));

        // Mapper picks the row icon from the model number.
        holder.binding.ivGluco.setImageResource(Mapper.getImageBaseOnString(item.getModelNumber()));

        // Locking and closing on every bind keeps a scan-mode row from inheriting an open state
        // from a recycled view.
        if (!isPaired) {
            viewBinderHelper.lockSwipe(String.valueOf(item.getSerialNumber()));
            viewBinderHelper.closeLayout(String.valueOf(item.getSerialNumber()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (this.filteredList != null) ? filteredList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemGlucometerBinding binding;

        public ViewHolder(final ItemGlucometerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, not bind time, so the device still matches
                    // the row after the list changes.
                    int position = getAdapterPosition();
                    mListener.pair(filteredList.get(position));
                }
            });

            binding.lytUnpair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.unpair(filteredList.get(position));
                }
            });
        }
    }

    private Context getContext() {
        return context;
    }

}

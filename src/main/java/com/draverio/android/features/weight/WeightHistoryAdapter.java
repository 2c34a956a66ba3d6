/*
 * Lists weight Readings in a RecyclerView with swipe-to-reveal rows, and only readings from today
 * can be edited in place. Pressing Done on a row's weight stores the parsed number on the reading
 * and, when it is above zero, passes the reading to editWeight. The remove button passes the
 * reading to removeWeight. The adapter does not add or remove rows itself.
 */
package com.draverio.android.features.weight;

import android.content.Context;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemWeightLogBinding;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.List;

public class WeightHistoryAdapter
        extends RecyclerView.Adapter<WeightHistoryAdapter.ViewHolder>
{

    private List<Reading> list;
    private List<Reading> filteredList;
    Context context;
    OnWeightAction mListener;

    public WeightHistoryAdapter(Context context, List<Reading> list, OnWeightAction listener)
    {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;

        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ItemWeightLogBinding itemLogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_weight_log, parent, false);
        return new ViewHolder(itemLogBinding);
    }

    private String constraint = "";

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {
        Reading reading = filteredList.get(position);
        String id = String.valueOf(reading.getId());

        // Swipe state is keyed by reading id, so ids must be unique across rows. The last row is
        // locked shut and cannot be swiped open.
        viewBinderHelper.bind(holder.binding.swipeRevealLayout, id);
        if(position == filteredList.size() - 1) {
            viewBinderHelper.lockSwipe(id);
            viewBinderHelper.closeLayout(id);
        }

        holder.binding.setLog(reading);
        // Holders are recycled, so both branches are needed: the else branch restores the input
        // type saved when the holder was created. Without it, a holder last used for an older
        // reading would stay read-only.
        if(!DateTimeUtils.isToday(reading.getReadingTimestamp())) {
            holder.binding.etWeight.setInputType(InputType.TYPE_NULL);
            holder.binding.etWeight.setFocusable(false);
        }
        else {
            holder.binding.etWeight.setInputType(holder.defaultInputType);
            holder.binding.etWeight.setFocusableInTouchMode(true);
        }
    }

    @Override
    public int getItemCount()
    {
        return (filteredList != null ? filteredList.size() : 0);
    }

    private void deleteItem(int position) {
        // Only asks the listener to remove the reading; filteredList itself is left unchanged
        // here.
        mListener.removeWeight(filteredList.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private ItemWeightLogBinding binding;
        private final int defaultInputType;

        public ViewHolder(ItemWeightLogBinding itemLogBinding)
        {
            super(itemLogBinding.getRoot());
            this.binding = itemLogBinding;
            // The layout's own input type is captured once, so onBindViewHolder can restore it for
            // today's readings.
            this.defaultInputType = itemLogBinding.etWeight.getInputType();

            itemLogBinding.etWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    if(actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        int pos = getAdapterPosition();
                        // NO_POSITION means the holder is not bound to a current row, for example
                        // during removal, so the edit is ignored.
                        if(pos == RecyclerView.NO_POSITION) {
                            return false;
                        }
                        // The parsed value is written to the reading before the check. A zero or
                        // negative entry therefore stays on the item while only a toast is shown
                        // and editWeight is not called.
                        double newValue = NumberUtil.getDouble(textView.getText().toString());
                        filteredList.get(pos).setValue(newValue);
                        if(newValue <= 0) {
                            Toast.makeText(context, R.string.invalid_weight, Toast.LENGTH_SHORT).show();
                        }
                        else {
                            mListener.editWeight(filteredList.get(pos));
                        }
                    }
                    // Returning false leaves the action unconsumed, so the default handling for
                    // Done still runs.
                    return false;
                }
            });

            itemLogBinding.ibRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // A click on a holder that has no position is dropped before deleteItem would index
            // filteredList.
            if(position == RecyclerView.NO_POSITION) {
                return;
            }

            if(v.getId() == R.id.ibRemove) {
                WeightHistoryAdapter.this.deleteItem(position);
            }
        }
    }

    private Context getContext() {
        return context;
    }

    enum ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    private final ViewBinderHelper viewBinderHelper;

    public interface OnWeightAction  {
        void editWeight(Reading reading);
        void removeWeight(Reading reading);
    }
}

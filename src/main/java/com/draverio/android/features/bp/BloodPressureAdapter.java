/*
 * Lists blood pressure readings in swipeable rows: swiping a row reveals a remove button, and
 * pressing done in the diastolic field commits an inline edit. Rows are indexed through
 * filteredList, which starts as the same list object as list. A removal is only reported through
 * OnReadingInteraction; an edit writes the new numbers into the Reading and then reports it, so
 * saving the change and updating the list are left to the listener.
 */
package com.draverio.android.features.bp;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemBpBinding;
import com.draverio.android.model.Reading;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureAdapter.ViewHolder> {

    Context context;
    OnReadingInteraction mListener;
    private String constraint = "";
    private List<Reading> list;
    private List<Reading> filteredList;
    private final ViewBinderHelper viewBinderHelper;

    public BloodPressureAdapter(Context context, List<Reading> filteredList, OnReadingInteraction mListener) {
        this.context = context;
        // Both fields refer to the same list object, so a change made through one shows in the
        // other.
        this.list = filteredList;
        this.filteredList = filteredList;
        this.mListener = mListener;
        viewBinderHelper = new ViewBinderHelper();
        // With open-only-one set, opening one row's swipe closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bp, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Reading reading = filteredList.get(position);

        // Swipe state is keyed by the reading id as a string, so the helper keeps each row's state
        // across recycling.
        viewBinderHelper.bind(holder.binding.swipeRevealLayout, String.valueOf(reading.getId()));

        // Swipe is unlocked only for editable readings with a non-null, non-zero id. Both branches
        // close the layout, so a rebound row never shows up half-open.
        if(reading.canEdit() && reading.getId() != null && reading.getId() != 0) {
            viewBinderHelper.unlockSwipe(String.valueOf(reading.getId()));
            viewBinderHelper.closeLayout(String.valueOf(reading.getId()));
        } else {
            viewBinderHelper.lockSwipe(String.valueOf(reading.getId()));
            viewBinderHelper.closeLayout(String.valueOf(reading.getId()));
        }

        holder.binding.setLoggableReading(reading);
    }

    @Override
    public int getItemCount() {
        return filteredList != null ? filteredList.size() : 0;
    }

    private void deleteItem(int position) {
        mListener.removeReading(filteredList.get(position));
    }

    private Context getContext() {
        return context;
    }

    public interface OnReadingInteraction {
        void editReading(Reading reading);

        void removeReading(Reading reading);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemBpBinding binding;

        public ViewHolder(ItemBpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.etDystolic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // Only the done action commits the edit; other IME actions fall through to the
                    // return below.
                    if(actionId == EditorInfo.IME_ACTION_DONE) {
                        // NO_POSITION means the row is no longer bound to an adapter item, so
                        // there is nothing to update.
                        int position = getAdapterPosition();
                        if(position == RecyclerView.NO_POSITION) {
                            return false;
                        }

                        // Both fields must be non-empty; otherwise nothing is written and the
                        // listener is not called.
                        if(StringUtil.isNullOrEmpty(binding.etSystolic.getText().toString()) || StringUtil.isNullOrEmpty(view.getText().toString())) {
                            return false;
                        }

                        // The systolic text goes into value and the diastolic text into valueTwo,
                        // both parsed by NumberUtil, and the same changed Reading is then passed
                        // to editReading.
                        filteredList.get(position).setValue(NumberUtil.getDouble(binding.etSystolic.getText().toString()));
                        filteredList.get(position).setValueTwo(NumberUtil.getDouble(view.getText().toString()));
                        mListener.editReading(filteredList.get(position));
                    }
                    // Returning false leaves the event unconsumed, so the text view's default done
                    // handling still runs.
                    return false;
                }
            });

            binding.ibRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Only the remove button is registered with this listener, so this is the only path;
            // the row stays in the list until the listener's work updates it.
            if (view.getId() == R.id.ibRemove) {
                deleteItem(position);
                return;
            }
        }
    }
}

/*
 * Binds a list of Reading objects to item_bp rows in a RecyclerView, where rows can be swiped open
 * and edited in place. One ViewBinderHelper keeps the swipe state of every row, keyed by reading
 * id, and only editable readings with a non-zero id are unlocked for swiping. Pressing done on the
 * second number field parses both fields into the Reading and reports it through
 * OnReadingInteraction.editReading. The remove button reports its row through removeReading. The
 * adapter does not remove anything from its own list; what follows a callback is left to the
 * listener.
 */
package com.draverio.android.features.medicine.adherence;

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

public class MedicineAdapter extends RecyclerView.Adapter<MedicineAdapter.ViewHolder> {

    Context context;
    OnReadingInteraction mListener;
    private List<Reading> list, filteredList;
    private String constraint = "";
    private final ViewBinderHelper viewBinderHelper;

    //---------------------------------------------------------------------------------
    // RecyclerView Constructor
    //---------------------------------------------------------------------------------
    public MedicineAdapter(Context context, List<Reading> list, OnReadingInteraction mListener) {
        this.context = context;
        this.list = list;
        // filteredList starts as the very same list object as list; binding, counting and both
        // callbacks read from filteredList.
        this.filteredList = list;
        this.mListener = mListener;
        viewBinderHelper = new ViewBinderHelper();
        // Only one row can be swiped open at a time; opening another closes the previous one.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    //---------------------------------------------------------------------------------
    // Registering required interactions
    //---------------------------------------------------------------------------------
    public interface OnReadingInteraction {
        void editReading(Reading reading);
        void removeReading(Reading reading);
    }

    //---------------------------------------------------------------------------------
    // On Create View Holder
    //---------------------------------------------------------------------------------
    @Override
    public MedicineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bp, parent, false);
        return new ViewHolder(binding);
    }

    //---------------------------------------------------------------------------------
    // On Bind the view with Logs
    //---------------------------------------------------------------------------------
    @Override
    public void onBindViewHolder(MedicineAdapter.ViewHolder holder, int position) {
        Reading reading = filteredList.get(position);
        // Keying by id lets the helper keep each row's swipe state when views are recycled. Rows
        // with the same id would share that state.
        viewBinderHelper.bind(holder.binding.swipeRevealLayout, String.valueOf(reading.getId()));

        // Editable readings with a non-zero id can be swiped to delete
        if (reading.canEdit() && reading.getId() != null && reading.getId() != 0) {
            viewBinderHelper.unlockSwipe(String.valueOf(reading.getId()));
            // Both branches close the layout, so a row that is bound again always starts closed,
            // whether it is locked or not.
            viewBinderHelper.closeLayout(String.valueOf(reading.getId()));
        }

        // All other readings stay locked
        else {
            viewBinderHelper.lockSwipe(String.valueOf(reading.getId()));
            viewBinderHelper.closeLayout(String.valueOf(reading.getId()));
        }
        // The row's text and fields are filled by data binding from the layout's loggableReading
        // variable.
        holder.binding.setLoggableReading(reading);
    }

    private Context getContext(){
        return context;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView instead of a NullPointerException.
        return filteredList != null ? filteredList.size() : 0;
    }

    //---------------------------------------------------------------------------------
    // Remove the tracked entry
    //---------------------------------------------------------------------------------
    private void deleteItem(int position) {
        // Only notifies the listener; nothing here removes the item from filteredList or tells the
        // adapter that a row changed.
        mListener.removeReading(filteredList.get(position));
    }


    //---------------------------------------------------------------------------------
    // ViewHolder
    //---------------------------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemBpBinding binding;

        public ViewHolder(ItemBpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The done action on etDystolic commits both values together; the other value is read
            // from the sibling etSystolic field at that moment.
            binding.etDystolic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        int position = getAdapterPosition();
                        // Both texts must be non-empty; if either is empty, nothing is written and
                        // no callback fires.
                        if (!StringUtil.isNullOrEmpty(binding.etSystolic.getText().toString()) && !StringUtil.isNullOrEmpty(textView.getText().toString())) {
                            // The Reading in the list is changed in place before the listener gets
                            // it, so the adapter's data already holds the new values even if the
                            // listener does nothing.
                            filteredList.get(position).setValue(NumberUtil.getDouble(binding.etSystolic.getText().toString()));
                            filteredList.get(position).setValueTwo(NumberUtil.getDouble(textView.getText().toString()));
                            mListener.editReading(filteredList.get(position));
                        }
                    }
                    // Returning false leaves the action unconsumed, so the system's default
                    // handling of the done key still runs.
                    return false;
                }
            });

            binding.ibRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than bind time, because rows can move
            // after they were bound.
            final int position = getAdapterPosition();
            switch (view.getId()) {
                case R.id.ibRemove: {
                    deleteItem(position);
                    break;
                }
            }
        }
    }
}

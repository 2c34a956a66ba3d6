/*
 * Shows glucose readings in a swipe-to-reveal list whose values can be edited in place. Pressing
 * the keyboard's Done action writes the parsed value into the reading and passes it to the
 * listener's editReading; the remove button calls removeReading. Each row's swipe state in
 * ViewBinderHelper is keyed by the reading's tempId, and only one row can be open at a time.
 * Positions always index filteredList.
 */
package com.draverio.android.features.bgl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemBglLogBinding;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.utils.NumberUtil;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class BGLAdapter extends RecyclerView.Adapter<BGLAdapter.ViewHolder> {
    private List<LoggableReading> list;
    /**
     * Starts as the very same list object as list, so changes made through one are seen through
     * the other.
     */
    private List<LoggableReading> filteredList;
    private final ViewBinderHelper viewBinderHelper;
    private String constraint = "";
    OnReadingInteraction mListener;
    Context context;
    public BGLAdapter(Context context, List<LoggableReading> list, OnReadingInteraction listener) {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.mListener = listener;
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row closes any row that is already open.
        viewBinderHelper.setOpenOnlyOne(true);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBglLogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bgl_log, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BGLAdapter.ViewHolder holder, int position) {
        LoggableReading reading = filteredList.get(position);
        // Keying by tempId ties the swipe state to the reading and not to the recycled view, so
        // tempIds must be unique across rows.
        viewBinderHelper.bind(holder.binding.swipeRevealLayout, String.valueOf(reading.getTempId()));

        // Rows that cannot be edited, or that have a null or 0 id, are locked. Every row is closed
        // on bind, so a recycled view never shows up open.
        if (!reading.canEdit() || reading.getId() == null || reading.getId() == 0) {
            viewBinderHelper.lockSwipe(String.valueOf(reading.getTempId()));
            viewBinderHelper.closeLayout(String.valueOf(reading.getTempId()));
        } else {
            viewBinderHelper.unlockSwipe(String.valueOf(reading.getTempId()));
            viewBinderHelper.closeLayout(String.valueOf(reading.getTempId()));
        }

        holder.binding.etBGL.setTextColor(ContextCompat.getColor(context, reading.getColor()));

        holder.binding.setLoggableReading(reading);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return filteredList != null ? filteredList.size() : 0;
    }

    private Context getContext() {
        return context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemBglLogBinding binding;

        public ViewHolder(ItemBglLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

          binding.etBGL.setOnEditorActionListener(new TextView.OnEditorActionListener() {
              @Override
              public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                  // Only Done is handled. Returning false lets the system's default action for the
                  // key still run.
                  if (actionId == EditorInfo.IME_ACTION_DONE) {
                      int pos = getAdapterPosition();
                      // NO_POSITION occurs while the layout is changing; the event is ignored
                      // then.
                      if (pos == RecyclerView.NO_POSITION) {
                          return false;
                      }
                      // Saves only when the stored value is null or differs from the parsed text,
                      // and never for empty text.
                      if (filteredList.get(pos).getValue() == null || filteredList.get(pos).getValue() != NumberUtil.getDouble(v.getText().toString())) {
                          if (!StringUtil.isNullOrEmpty(v.getText().toString())) {
                              // The value is set before the callback so that the activity's alert
                              // reads the new value.
                              filteredList.get(pos).setValueInMgdl(NumberUtil.getDouble(v.getText().toString()));
                              mListener.editReading(filteredList.get(pos));
                          }
                      }
                  }
                  return false;
              }
          });
            binding.ibRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int id = v.getId();
            if (id == R.id.ibRemove) {
                deleteItem(position);
            }
        }
    }

    private void deleteItem(int position) {
            // Only the listener is told; the list is not changed here, so the row stays until the
            // adapter gets new data.
            mListener.removeReading(filteredList.get(position));
    }

    public interface OnReadingInteraction {
        void editReading(LoggableReading loggableReading);
        void removeReading(LoggableReading loggableReading);
    }
}

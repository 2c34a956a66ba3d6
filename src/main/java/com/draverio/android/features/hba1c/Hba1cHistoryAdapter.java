/*
 * RecyclerView adapter that shows Reading rows through the item_hba1c data binding. It does not
 * copy the list it is given: the caller changes that list and calls notifyDataSetChanged. Each
 * bind writes the row's position and the list size onto the Reading before passing it to the row
 * binding. A ViewBinderHelper is set up to allow one open swipe row at a time.
 */
package com.draverio.android.features.hba1c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.draverio.android.R;
import com.draverio.android.databinding.ItemHba1cBinding;
import com.draverio.android.model.Reading;

import java.util.List;

public class Hba1cHistoryAdapter extends RecyclerView.Adapter<Hba1cHistoryAdapter.ViewHolder> {

    Context context;
    /**
     * filteredList starts as the very same reference as list, so the item count and binds follow
     * the caller's list directly.
     */
    private List<Reading> list, filteredList;
    OnHba1cAction mListener;
    private String constraint = "";
    private final ViewBinderHelper viewBinderHelper;

    public Hba1cHistoryAdapter(Context context, List<Reading> list, OnHba1cAction mListener) {
        this.context = context;
        this.list = list;
        this.filteredList = list;
        this.mListener = mListener;
        viewBinderHelper = new ViewBinderHelper();
        // With open-only-one set, opening a swipe row through this helper closes any row already
        // open.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHba1cBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hba1c, parent, false);
        return new ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Reading log = filteredList.get(position);
        // Stores the row's place on the shared Reading itself, for example position 0 and size 3,
        // so the item layout can read where the row sits; the values are those from the last bind.
        log.setPosition(position);
        log.setSize(filteredList.size());

        holder.binding.setLog(log);

    }

    @Override
    public int getItemCount() {
        // Returns zero instead of failing when no list is set.
        return filteredList == null ? 0 : filteredList.size();
    }

    private Context getContext() {
        return context;
    }


    /**
     * Holds the row's generated binding so onBindViewHolder can set its log variable.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemHba1cBinding binding;

        public ViewHolder(ItemHba1cBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }
    }

    /**
     * Callback type the host passes in; Hba1cActivity implements it and passes itself.
     */
    public interface OnHba1cAction {
    }

}

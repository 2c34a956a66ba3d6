package com.draverio.android.features.homeboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemChallengeBinding;

import java.util.List;

/**
 * Lists challenge strings, each shown with a 1-based number.
 */
public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ViewHolder> {

    private List<String> list;
    private List<String> filteredList;
    private String constraint = "";

    public ChallengesAdapter(List<String> list) {
        this.list = list;
        // filteredList starts as the same list instance. Binding and item count both read
        // filteredList.
        filteredList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChallengeBinding itemDemoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_challenge, parent, false);
        return new ViewHolder(itemDemoBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String challenge = filteredList.get(position);
        holder.binding.setChallenge(challenge);
        // The shown number is 1-based: position 0 displays 1.
        holder.binding.setChallengeNo(position+1);

    }



    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return filteredList != null ? filteredList.size() : 0;
    }


    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemChallengeBinding binding;

        public ViewHolder(ItemChallengeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

    }


}

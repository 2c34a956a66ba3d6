/*
 * Lists countries in a RecyclerView with a flag image loaded from app assets, and filters them by
 * a search string. It keeps the full list and a separate displayed list. The filter builds a new
 * list from the full one and publishes it as the displayed list, then redraws. A click reports the
 * country at the clicked position in the displayed list to the listener.
 */
package com.draverio.android.features.countryCodeSelection;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemCountryCodeBinding;
import com.draverio.android.features.auth.model.Country;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> implements Filterable {
    private List<Country> list;
    /**
     * Displayed list. It starts as the same reference as list and is replaced by each published
     * filter result.
     */
    private List<Country> filteredList;
    private CountryFragment.OnCountryInteractionListener listener;
    /**
     * Last applied query after trimming, stored when results are published.
     */
    private String constraint = "";

    public CountryAdapter(List<Country> list, CountryFragment.OnCountryInteractionListener listener){
        this.listener = listener;
        this.list = list;
        this.filteredList = this.list;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemCountryCodeBinding sdb = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),R.layout.item_country_code,viewGroup,false);
        return new CountryViewHolder(sdb);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder viewHolder, int i) {
        Country country = this.filteredList.get(i);
        InputStream ims = null;
        viewHolder.binding.setCountry(country);
        if(country.getCountryInitials() != null) {
            try {

                // The asset path comes from the lowercased initials, so initials "IN" load
                // "flags/in.png".
                ims = viewHolder.binding.getRoot().getContext().getAssets().open("flags/" + country.getCountryInitials().toLowerCase() + ".png");
                // load image as Drawable
                Drawable d = Drawable.createFromStream(ims, null);
                viewHolder.binding.flag.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                // no flag asset for this country
            }
        }
    }

    @Override
    public int getItemCount() {
        return (filteredList != null) ? this.filteredList.size() : 0;
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        private ItemCountryCodeBinding binding;
        public CountryViewHolder(ItemCountryCodeBinding itemView){
            super(itemView.getRoot());
            this.binding = itemView;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it refers to the filtered list
                    // currently shown rather than the one in place when the holder was created.
                    int i = getAdapterPosition();
                    listener.onClick(filteredList.get(i));
                }
            });
        }

    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults result) {
                // The cast holds because performFiltering always stores an ArrayList in values.
                filteredList = (ArrayList<Country>) result.values;
                CountryAdapter.this.constraint = constraint.toString().trim();
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query is trimmed and lowercased. A query of " Ind " becomes "ind" and
                // matches the name "India". An empty query matches every country, because every
                // string contains "".
                String pattern = constraint.toString().trim();
                FilterResults result = new FilterResults();
                ArrayList<Country> filteredArray = new ArrayList<>();
                pattern = pattern.toLowerCase();
                // Each country is matched case-insensitively on its name and by plain substring on
                // its dialing code, so "91" matches any code containing "91".
                for (int i = 0; i < list.size(); i++) {
                    Country nameList;
                    nameList = list.get(i);
                    if (nameList.getCountry().toLowerCase().contains(pattern)||nameList.getCountryCode().contains(pattern)) {
                        filteredArray.add(nameList);
                    }
                }
                result.count = filteredArray.size();
                result.values = filteredArray;

                return result;
            }
        };
    }
}

/*
 * onAttach has to run before onActivityCreated, because that is where the host becomes the
 * listener that the adapter captures. onActivityCreated reads the rows from the CSV through
 * Reader, puts them in a CountryAdapter in a vertical list and connects the search box to the
 * adapter's filter. The back button only forwards to the activity.
 */
package com.draverio.android.features.countryCodeSelection;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentCountryCodeBinding;
import com.draverio.android.features.auth.model.Country;
import com.draverio.android.utils.Reader;

/**
 * Lists the countries of assets/country.csv with a search box. A tap hands the country to the
 * host, which must implement OnCountryInteractionListener.
 */
public class CountryFragment extends BaseFragment {

    public interface OnCountryInteractionListener {
        void onClick(Country country);
    }

    FragmentCountryCodeBinding binding;
    CountryAdapter adapter;
    OnCountryInteractionListener mListener;

    public CountryFragment() {
        // Required empty public constructor
    }

    public static CountryFragment newInstance() {
        return new CountryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_code, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter gets the listener as it stands now; clearing the field in onDetach later
        // does not change the reference the adapter already holds.
        adapter = new CountryAdapter(Reader.getCountries(getActivity(), "country.csv"), mListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the full current text, not only the typed characters, to the
                // adapter's filter.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The back button uses the activity's normal back handling.
        binding.btnBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without this interface on the host, mListener stays null and the adapter is created with
        // null.
        if (context instanceof OnCountryInteractionListener) {
            mListener = (OnCountryInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}

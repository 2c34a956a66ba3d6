/*
 * Shows a searchable list of PickerItem objects. The items come from the host activity's Intent,
 * not from fragment arguments, and the host itself becomes the click listener in onAttach. Order
 * matters here: onAttach sets mListener before onActivityCreated hands it to the adapter. After
 * that, every change in the search box is passed to the adapter's filter.
 */
package com.draverio.android.features.picker;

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
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.FragmentPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items the host was started with (PICKER_LIST) with a search box. A tap hands the item
 * to the host, which must implement OnPickerInteractionListener.
 */
public class PickerFragment extends BaseFragment {

    public interface OnPickerInteractionListener {
        void onClick(PickerItem item);
    }

    FragmentPickerBinding binding;
    PickerAdapter adapter;
    /**
     * Null when the host does not implement the interface; it is handed to the adapter as it is.
     */
    OnPickerInteractionListener mListener;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and empty.
     */
    public PickerFragment() {
        // Required empty public constructor
    }

    public static PickerFragment newInstance() {
        return new PickerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_picker, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read from the activity's Intent, so any host must put the list under PICKER_LIST. A
        // missing extra gives an empty list instead of null.
        List<PickerItem> items = getActivity().getIntent().getParcelableArrayListExtra(Constants.EXTRAS.PICKER_LIST);
        adapter = new PickerAdapter(items != null ? items : new ArrayList<>(), mListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change, so typing "ab" filters first for "a" and then for "ab".
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is accepted silently, and mListener stays null.
        if (context instanceof OnPickerInteractionListener) {
            mListener = (OnPickerInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity once it is detached.
        mListener = null;
    }
}

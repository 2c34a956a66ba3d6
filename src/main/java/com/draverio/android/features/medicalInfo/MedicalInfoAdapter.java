/*
 * Binds a list of MedicalInfo items to item_medical_info rows through data binding. The rows shown
 * come from filteredList, which both constructors point at the same list passed in. Tapping a row
 * forwards that row's type to the optional OnAction listener.
 */
package com.draverio.android.features.medicalInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemMedicalInfoBinding;
import com.draverio.android.features.medicalInfo.model.MedicalInfo;

import java.util.List;

public class MedicalInfoAdapter extends RecyclerView.Adapter<MedicalInfoAdapter.ViewHolder> {

	private List<MedicalInfo> list;
	private List<MedicalInfo> filteredList;
	private String constraint = "";
	private OnAction mListener;

	/**
	 * Without a listener, taps on rows are ignored.
	 */
	public MedicalInfoAdapter(List<MedicalInfo> list) {
		this.list = list;
		this.filteredList = list;

	}

	public MedicalInfoAdapter(List<MedicalInfo> list, OnAction mListener) {
		this.list = list;
		this.filteredList = list;
		this.mListener = mListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemMedicalInfoBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()),
				R.layout.item_medical_info,
				parent,
				false
		);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		MedicalInfo info = filteredList.get(position);
		holder.binding.setInfo(info);
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the RecyclerView shows no rows.
		return filteredList != null ? filteredList.size() : 0;
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		private ItemMedicalInfoBinding binding;

		public ViewHolder(ItemMedicalInfoBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
			// The click listener is attached once per holder and reads the adapter position at
			// click time, so a recycled holder reports the item currently bound to it.
			binding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = getAdapterPosition();
					if (mListener != null) {
						mListener.start(filteredList.get(position).getType());
					}
				}
			});
		}
	}

	/**
	 * Implemented by the hosting screen to react to a tapped row's type.
	 */
	public interface OnAction {
		void start(MedicalInfo.Type type);
	}
}

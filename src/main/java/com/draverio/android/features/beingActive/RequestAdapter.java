/*
 * Lists ResponseSS items. Each row shows an image loaded from the server base URL plus the item's
 * file path, its creation time, its status and any comments. Tapping a row opens that image
 * full-screen in ImageViewerActivity. The list is held by reference as passed in, with no copying
 * or filtering.
 */
package com.draverio.android.features.beingActive;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.databinding.ItemRequestBinding;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.model.ResponseSS;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;

import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder> {

    private List<ResponseSS> filteredList;

    public RequestAdapter(List<ResponseSS> items) {
        this.filteredList = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRequestBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_request, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResponseSS item = filteredList.get(position);
        // The file path is appended directly to the base URL, so the two must already join
        // correctly; no separator is added here.
        holder.binding.ivSS.setImageURI(Uri.parse(Network.getBaseUrl() + item.getFile()));
        holder.binding.tvDate.setText(DateTimeUtils.formatTimeWithLocale(item.getCreatedAt()));
        holder.binding.tvStatus.setText(item.getStatus());
        // The else branch is needed because a recycled holder may still have the comments view
        // VISIBLE from an earlier item.
        if (!StringUtil.isNullOrEmpty(item.getComments())) {
            holder.binding.tvComments.setText(item.getComments());
            holder.binding.tvComments.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.tvComments.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind and captures this position's item, so a
        // recycled row opens the right image.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                ImageViewerActivity.start(v.getContext(), Network.getBaseUrl() + item.getFile());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return filteredList != null
                ? filteredList.size()
                : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemRequestBinding binding;

        public ViewHolder(ItemRequestBinding itemView) {
            super(itemView.getRoot());

            this.binding = itemView;
        }
    }
}

/*
 * Hosts the feed screen: a horizontal category strip above a vertical list of posts, both filled
 * from LiveData in an activity-scoped FeedViewModel. Setup requests categories and feed, observes
 * both, and builds a new adapter for each emission. A category tap clears every selection, marks
 * the tapped chip and loads "All", the user's own posts, or one category. Swipe refresh goes
 * through the same path. Like, unlike and confirmed delete go to the view model, and a successful
 * new post reloads the full feed.
 */
package com.draverio.android.features.feed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseFragment;
import com.draverio.android.databinding.FragmentFeedBinding;
import com.draverio.android.features.feed.model.FeedCategory;
import com.draverio.android.features.feed.model.FeedItem;
import com.draverio.android.features.home.HomeViewModel;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.android.utils.AnimUtil;

import java.util.List;

public class FeedFragment extends BaseFragment implements FeedAdapter.OnInteraction, FeedCategoryAdapter.OnInteraction, View.OnClickListener {

    FragmentFeedBinding binding;
    HomeViewModel sharedViewModel;
    FeedViewModel feedViewModel;
    FeedAdapter adapter;

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // are shared with other fragments of the same activity.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);
        feedViewModel = ViewModelProviders.of(getActivity()).get(FeedViewModel.class);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The requests go out before observing; their results arrive through the LiveData observed
        // below.
        feedViewModel.getFeedCategoriesFromAPI();
        feedViewModel.getFeedFromAPI();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // new view receives the last stored list again.
        feedViewModel.getFeed().observe(getViewLifecycleOwner(), new Observer<List<FeedItem>>() {
            @Override
            public void onChanged(List<FeedItem> data) {
                if (data != null) {
                    // Each emission replaces the adapter with a new one, which also resets the
                    // list's scroll position.
                    FeedAdapter adapter = new FeedAdapter(data, FeedFragment.this);
                    binding.recyclerView.setAdapter(adapter);
                    // An empty list shows the "no feed yet" label instead of rows.
                    binding.tvNoFeedYet.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                    // Stops the refresh spinner once posts arrive.
                    binding.swiperefresh.setRefreshing(false);
                }
            }
        });
        feedViewModel.getFeedCategories().observe(getViewLifecycleOwner(), new Observer<List<FeedCategory>>() {
            @Override
            public void onChanged(List<FeedCategory> data) {
                if (data != null) {
                    // Two local entries go at the front. Id -1 ("All", selected at start) and id
                    // -2 ("My Posts") are matched in onTapCategory. They are inserted into the
                    // emitted list in place, once per list.
                    if (data.isEmpty() || data.get(0).getId() != -1) {
                        data.add(0, new FeedCategory(-1, new LocalizedText("All", "جميع المنشورات"), true));
                        data.add(1, new FeedCategory(-2, new LocalizedText("My Posts", "منشوراتي"), false));
                    }
                    FeedCategoryAdapter adapter = new FeedCategoryAdapter(data, FeedFragment.this);
                    binding.rvCategory.setAdapter(adapter);
                }
            }
        });
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Without a stored profile, the header picture and initial are left unset.
        if (AppState.getProfile() != null) {
            binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + AppState.getProfile().getProfilePicture()));
            binding.tvInitials.setText(
                    AppState.getProfile().getFullName().substring(0,1)
            );
        }
        // Refresh taps index 0, the "All" entry, which also resets the chip selection. If categories are
        // not loaded yet, both categories and feed are requested again.
        binding.swiperefresh.setOnRefreshListener(() -> {
            List<FeedCategory> categories = feedViewModel.getFeedCategories().getValue();
            if (categories != null && !categories.isEmpty()) {
                onTapCategory(categories.get(0));
            } else {
                feedViewModel.getFeedCategoriesFromAPI();
                feedViewModel.getFeedFromAPI();
            }
        });
        binding.postText.setOnClickListener(this);
        binding.postOptions.setOnClickListener(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is reported by the pager, which can happen before onCreateView; the binding
        // null check covers that case for the fade-in.
        if (isVisibleToUser) {
            AnalyticsUtils.logScreen(getActivity(), "notification");
            AnalyticsUtils.logEvent("page_feed");
            if (binding != null) AnimUtil.animate(binding.getRoot(), Techniques.FadeIn);

        }

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onTapImage(FeedItem item) {
    }

    @Override
    public void onTapComment(FeedItem item) {
        FeedPostDetailActivity.start(getActivity(), item);
    }

    @Override
    public void onLike(FeedItem item) {
        feedViewModel.likePost(item);
    }

    @Override
    public void onUnLike(FeedItem item) {
        feedViewModel.unlikePost(item);
    }

    @Override
    public void onPostDelete(FeedItem item) {
        areYouSureToDelete(item);
    }

    /**
     * Confirmation dialog: only the button labelled yes calls deletePost; the one labelled no, a
     * back press or an outside tap closes the dialog without deleting.
     */
    public void areYouSureToDelete(final FeedItem item) {
        String title = getString(R.string.title_are_you_sure);

        String message = getString(R.string.do_you_really_want_to_delete_this_post);

        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        feedViewModel.deletePost(item);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public void onTapCategory(FeedCategory category) {
        // This needs the categories to be loaded, since getValue() is dereferenced directly. Every
        // entry is cleared so only one chip stays selected.
        for (int i = 0; i < feedViewModel.getFeedCategories().getValue().size(); i++) {
            feedViewModel.getFeedCategories().getValue().get(i).setSelected(false);
        }

        // The category comes from that same LiveData list, so marking it shows as selected when
        // the strip adapter redraws.
        category.setSelected(true);
        binding.rvCategory.getAdapter().notifyDataSetChanged();

        // Id -1 loads the whole feed, id -2 loads category 0 filtered to the current profile's
        // user id, and any other id loads that category. For example, a chip with id 7 calls
        // getFeedFromAPI(7).
        if (category.getId() == -1) feedViewModel.getFeedFromAPI();
        else if (category.getId() == -2) feedViewModel.getFeedFromAPI(0, AppState.getProfile().getUserId());
        else feedViewModel.getFeedFromAPI(category.getId());

    }

    @Override
    public void onClick(View v) {
        // Both entry points open the post composer; post_options also passes true.
        switch (v.getId()) {

            case R.id.post_options:
                FeedPostActivity.start(this, true);
                break;
            case R.id.post_text:
                FeedPostActivity.start(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the create-post request reloads the full feed, without
        // changing which chip is selected.
        if (resultCode == Activity.RESULT_OK && requestCode == FeedPostActivity.REQUEST_CREATE_POST)
        feedViewModel.getFeedFromAPI();
    }
}

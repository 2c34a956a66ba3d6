/*
 * Shows one feed post passed in the intent together with its comments, and lets the user like the
 * post, like comments, add a comment and share the post view as an image. onCreate reads the
 * FeedItem, draws it with updatePostContent, and asks FeedViewModel for the comments, building a
 * new adapter on each emission. This activity is the adapter's OnInteraction, so comment likes are
 * sent back to the view model. updatePostContent redraws itself after each post like toggle, and
 * the comment box is cleared when the view model reports a created comment.
 */
package com.draverio.android.features.feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.databinding.ActivityFeedPostDetailBinding;
import com.draverio.android.features.feed.model.FeedCommentItem;
import com.draverio.android.features.feed.model.FeedItem;
import com.draverio.android.features.feed.model.FeedPostComment;
import com.draverio.android.network.Network;
import com.draverio.android.utils.ColorUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.StringUtil;

import sharelayoutbyamit.example.sharelibrary.ShareLayout;

public class FeedPostDetailActivity extends ToolbarActivity implements View.OnClickListener, FeedPostCommentAdapter.OnInteraction {

    ActivityFeedPostDetailBinding binding;
    FeedViewModel feedViewModel;

    /**
     * Reused for every submit; its content and post id are overwritten each time.
     */
    FeedPostComment comment;
    FeedItem feedItem;

    /**
     * The FeedItem travels as a Serializable extra under FEED_ITEM, the same key onCreate reads,
     * so the two must match.
     */
    public static void start(Context context, FeedItem feedItem) {
        Intent intent = new Intent(context, FeedPostDetailActivity.class);
        intent.putExtra("FEED_ITEM", feedItem);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_post_detail);

        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        feedItem = (FeedItem) getIntent().getSerializableExtra("FEED_ITEM");

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_comment);
        setTitle(getString(R.string.post_title));
        hideEndText();
        binding.toolbar.ivStartIcon.setOnClickListener(view -> {
            finish();
            setTransition(R.anim.slide_out_right);
        });


        comment = new FeedPostComment();

        binding.bgView.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });


        binding.btnSubmit.setOnClickListener(this);


        // Requires AppState.getProfile() to be non-null here. The composer avatar, initial and
        // initial color all come from the signed-in profile.
        binding.ivComment.setImageURI(Uri.parse(Network.getBaseUrl() + AppState.getProfile().getProfilePicture()));
        binding.tvInitialsComment.setText(AppState.getProfile().getFullName().substring(0, 1));
        ((GradientDrawable) binding.tvInitialsComment.getBackground()).setColor(ColorUtil.getColor(AppState.getProfile().getFullName()));


        // When the view model reports a post on the feed, this screen closes with a slide
        // transition.
        feedViewModel.getPostedOnFeed().observe(this, await -> {
            if (await) {

                finish();
                setTransition(R.anim.slide_in_left);
            }
        });
        // Once the view model reports a created comment, the input is cleared and the keyboard is
        // closed.
        feedViewModel.commentCreated().observe(this, await -> {
            if (await) {
                binding.etComment.setText("");
                hideKeyboard();
            }
        });


        // The post is drawn before comments are requested by post id, so the header shows while
        // the comments load.
        updatePostContent(feedItem);
        feedViewModel.getFeedPostCommentsFromAPI(feedItem.getId());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each non-null comment list gets a fresh adapter, with this activity as its like
        // listener.
        feedViewModel.getFeedPostComments().observe(this, comments -> {
            if (comments != null) {
                binding.recyclerView.setAdapter(new FeedPostCommentAdapter(comments, this));
            }
        });


        binding.ivShare.setOnClickListener(this);

    }

    /**
     * Redraws every post field from the item. It is called again after each like tap, so the
     * counts and colors follow the changed item.
     */
    public void updatePostContent(FeedItem parent) {

        // Anonymous posts skip loading the author's image.
        if (!parent.isAnonymous()) {
            binding.iv.setImageURI(Uri.parse(Network.getBaseUrlForFeedProfiles() + parent.getUserImage()));
        }
        binding.postImage.setImageURI(Uri.parse(Network.getBaseUrlForFeed() + parent.getImage()));


        // Posts without an image path hide the image view, so the URL set above is never seen.
        if (StringUtil.isNullOrEmpty(parent.getImage())) {
            binding.postImage.setVisibility(View.GONE);
        } else {
            binding.postImage.setVisibility(View.VISIBLE);
            Log.d("FeedAdapter", "onBindViewHolder: " + Network.getBaseUrlForFeed() + parent.getImage());
        }

        // Named authors get their initial and a background color derived from the name. An empty
        // name leaves the initial blank and keeps the existing color. Anonymous posts show the
        // localized anonymous label with no initial.
        if (!parent.isAnonymous()) {
            String fullName = parent.getUserFullName();
            binding.tvInitials.setText(StringUtil.isNullOrEmpty(fullName) ? "" : fullName.substring(0, 1));
            binding.tvUserName.setText(fullName);
            if (!StringUtil.isNullOrEmpty(fullName)) {
                ((GradientDrawable) binding.tvInitials.getBackground()).setColor(ColorUtil.getColor(fullName));
            }
        } else {
            binding.tvInitials.setText("");
            binding.tvUserName.setText(LocaleManager.getString(R.string.anonymous));
        }
        binding.tvCategory.setText(parent.getCategoryName().localize());
        binding.tvContent.setText(parent.getContent());
        binding.tvContent.setVisibility(StringUtil.isNullOrEmpty(parent.getContent()) ? View.GONE : View.VISIBLE);

        binding.reactions.setText(String.valueOf(parent.getLikeCount()));
        if (parent.isLiked()) {
            binding.likeIcon.setImageTintList(binding.getRoot().getResources().getColorStateList(R.color.colorPrimaryNewDark));
            binding.likeText.setTextColor(binding.getRoot().getResources().getColor(R.color.colorPrimaryNewDark));

        } else {
            binding.likeIcon.setImageTintList(binding.getRoot().getResources().getColorStateList(R.color.text_color));
            binding.likeText.setTextColor(binding.getRoot().getResources().getColor(R.color.text_color));
        }


        // The count icon is tinted whenever the post has any likes, whether or not this user liked
        // it.
        if (parent.getLikeCount() > 0) {
            binding.likeButtonCount.setImageTintList(binding.getRoot().getResources().getColorStateList(R.color.colorPrimaryNewDark));
        } else {
            binding.likeButtonCount.setImageTintList(binding.getRoot().getResources().getColorStateList(R.color.text_color));
        }


        binding.commentsCount.setText(LocaleManager.getString(R.string.d_comments, parent.getCommentCount()));
        // The date is prefixed with a middle-dot separator.
        binding.postDate.setText(" · " + DateTimeUtils.formatTimeWithLocale(parent.getCreatedAt().getTimeInMillis()));
        // Optimistic toggle: an unliked post with 4 likes becomes liked with 5, and likePost is
        // sent. The recursive updatePostContent call then redraws the post and attaches this
        // listener again to the same item.
        binding.likeSection.setOnClickListener(view -> {
            if (parent.isLiked()) {
                parent.setLiked(false);
                parent.setLikeCount(parent.getLikeCount() - 1);
                feedViewModel.unlikePost(parent);
                updatePostContent(parent);
            } else {
                parent.setLiked(true);
                parent.setLikeCount(parent.getLikeCount() + 1);
                feedViewModel.likePost(parent);
                updatePostContent(parent);

            }

        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Blank input is ignored. The post id is set on the comment and is also passed
                // separately to addComment.
                if (!StringUtil.isNullOrEmpty(binding.etComment.getText().toString())) {
                    comment.setContent(binding.etComment.getText().toString());
                    comment.setPostId(feedItem.getId());
                    feedViewModel.addComment(feedItem.getId(), comment);
                }
                break;
            case R.id.ivShare:
                // Shares the sharableView layout through ShareLayout, using "Share" as the chooser
                // title.
                ShareLayout.simpleLayoutShare(this, binding.sharableView, "Share");
                break;
        }
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) FeedViewModel.class;
    }

    /**
     * Called by FeedPostCommentAdapter after it has already flipped the comment's liked state and
     * count.
     */
    @Override
    public void onLike(FeedCommentItem feedItem) {
        feedViewModel.likePostComment(feedItem);
    }

    @Override
    public void onUnLike(FeedCommentItem feedItem) {
        feedViewModel.unlikePostComment(feedItem);
    }

    /**
     * Sends the PNG at the given Uri through the system share chooser as an ACTION_SEND stream
     * extra.
     */
    public void shareScreenshot(Context ctx, Uri uri) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/png");
        ctx.startActivity(Intent.createChooser(share, "Share Screenshot"));
    }
}

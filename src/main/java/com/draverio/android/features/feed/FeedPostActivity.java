/*
 * Lets the user compose a feed post with text, an optional image and a category, submits it
 * through FeedViewModel, and returns RESULT_OK to the fragment that started it. onCreate loads the
 * categories and selects the first one by default. showCategories lets the user pick another, and
 * showOptions opens a camera or gallery sheet whose chosen image arrives in onImageReceived. On
 * submit, onClick reads the shared fields post, feedCategory and imageUri to choose between an
 * image upload and a text-only post. The screen closes once the view model's posted-on-feed value
 * turns true.
 */
package com.draverio.android.features.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.base.ToolbarActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityFeedPostBinding;
import com.draverio.android.features.feed.model.FeedCategory;
import com.draverio.android.features.feed.model.FeedPost;
import com.draverio.android.network.Network;
import com.draverio.android.utils.ImageUtil;
import com.draverio.android.utils.StringUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.List;

public class FeedPostActivity extends ToolbarActivity implements View.OnClickListener {

    ActivityFeedPostBinding binding;
    FeedViewModel feedViewModel;
    BottomSheetDialog bottomSheetDialog;

    /**
     * Created once in onCreate and refilled on each submit, so a later tap sends the same object
     * with its fields overwritten.
     */
    FeedPost post;

    /**
     * Stays null until onImageReceived stores a picked image; while it is null, a submit can only
     * send a text post.
     */
    Uri imageUri = null;
    /**
     * Null until categories arrive; a submit tap does nothing while it is null.
     */
    FeedCategory feedCategory;

    /**
     * Started for a result with REQUEST_CREATE_POST so the fragment's onActivityResult sees
     * RESULT_OK after a successful post. Without the extra, the image sheet is not opened on
     * launch.
     */
    public static void start(Fragment context) {
        Intent starter = new Intent(context.getContext(), FeedPostActivity.class);
        context.startActivityForResult(starter, REQUEST_CREATE_POST);
    }

    /**
     * With showImageOption true, onCreate opens the camera/gallery sheet as soon as the screen is
     * built.
     */
    public static void start(Fragment context, boolean showImageOption) {
        Intent starter = new Intent(context.getContext(), FeedPostActivity.class);
        starter.putExtra(Constants.EXTRAS.SHOW_IMAGE_OPTION, showImageOption);
        context.startActivityForResult(starter, REQUEST_CREATE_POST);
    }

    public static final int REQUEST_CREATE_POST = 1931;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_post);

        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        boolean showImageOption = getIntent().getBooleanExtra(Constants.EXTRAS.SHOW_IMAGE_OPTION, false);

        setupUpToolbar(binding.toolbar);
        setStartButton(Type.BACK);
        setTitleIcon(R.drawable.ic_comment);
        setTitle(getString(R.string.post_title));
        hideEndText();
        // Back closes the screen and then applies the slide-out transition.
        binding.toolbar.ivStartIcon.setOnClickListener(view -> {
            finish();
            setTransition(R.anim.slide_out_right);
        });
        // Only fires the request; the list arrives through the getFeedCategories observer below,
        // which runs on every emission and resets the selection to the first category.
        feedViewModel.getFeedCategoriesFromAPI();
        post = new FeedPost();


        feedViewModel.getFeedCategories().observe(this, await -> {
            if (await != null) {
                binding.categoryLabel.setText(await.get(0).getName().localize());
                feedCategory = await.get(0);
            }
        });

        binding.cvCategory.setOnClickListener(this);
        binding.postOptions.setOnClickListener(this);


        binding.bgView.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });


        binding.btnSubmit.setOnClickListener(this);


        // The header is filled only when a profile is loaded; the shown initial is the first
        // character of the full name.
        if (AppState.getProfile() != null) {
            binding.iv.setImageURI(Uri.parse(Network.getBaseUrl() + AppState.getProfile().getProfilePicture()));
            binding.tvInitials.setText(AppState.getProfile().getFullName().substring(0, 1));
            binding.tvUserName.setText(AppState.getProfile().getFullName());
        }

        if (showImageOption) {
            showOptions();
        }


        // When the view model reports true, an empty result intent with RESULT_OK tells the
        // starting fragment that a post was made, and the screen then slides out.
        feedViewModel.getPostedOnFeed().observe(this, await -> {
            if (await) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                setTransition(R.anim.slide_in_left);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_options:
                showOptions();
                break;
            case R.id.cvCategory:
                showCategories(binding.cvCategory, binding.categoryLabel);
                break;
            case R.id.btnSubmit:

                // With no category loaded there is no category id to send, so the tap is ignored.
                if (feedCategory == null) {
                    break;
                }
                // Three cases: text plus image uploads the image together with the post, text
                // alone calls createPost, and an image alone uploads with the empty text as
                // content. For example, empty text with a picked image takes the third branch.
                // With neither, nothing is sent.
                if (!StringUtil.isNullOrEmpty(binding.etPostText.getText().toString()) &&
                        imageUri != null) {
                    post.setContent(binding.etPostText.getText().toString());
                    post.setCategoryId(feedCategory.getId());
                    post.setAnonymous(binding.switchAnonymous.isChecked());
                    // The picked content Uri is turned into a File because uploadPostImage takes a
                    // file.
                    File file = ImageUtil.toFile(this, imageUri);
                    feedViewModel.uploadPostImage(file, post);
                } else if (!StringUtil.isNullOrEmpty(binding.etPostText.getText().toString())) {
                    post.setContent(binding.etPostText.getText().toString());
                    post.setCategoryId(feedCategory.getId());
                    post.setAnonymous(binding.switchAnonymous.isChecked());
                    feedViewModel.createPost(post);
                } else if (imageUri != null) {
                    post.setContent(binding.etPostText.getText().toString());
                    post.setCategoryId(feedCategory.getId());
                    post.setAnonymous(binding.switchAnonymous.isChecked());
                    File file = ImageUtil.toFile(this, imageUri);
                    feedViewModel.uploadPostImage(file, post);
                }
                break;
            case R.id.bgView:
                hideKeyboard();
                break;
        }
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        return (Class<T>) FeedViewModel.class;
    }


    /**
     * Builds the menu from the LiveData value at tap time; if categories have not loaded yet, no
     * menu is shown.
     */
    public void showCategories(View view, TextView tvCategory) {
        PopupMenu mPopupMenu = new PopupMenu(view.getContext(), view);

        // Menu item ids are list indices (see the loop below), so the id maps straight back to the
        // category. For example, the third item has id 2 and selects list.get(2).
        mPopupMenu.setOnMenuItemClickListener(item -> {
            tvCategory.setText(item.getTitle());
            feedCategory = feedViewModel.getFeedCategories().getValue().get(item.getItemId());
            return false;
        });

        List<FeedCategory> list = feedViewModel.getFeedCategories().getValue();
        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            mPopupMenu.getMenu().add(i, i, Menu.NONE, list.get(i).getName().localize());

        }

        mPopupMenu.show();
    }

    /**
     * A new dialog is built on each call. The shared options layout has its searchFood entry
     * hidden, leaving only the camera and gallery choices.
     */
    public void showOptions() {
        bottomSheetDialog = new BottomSheetDialog(this);

        bottomSheetDialog.setContentView(R.layout.layout_food_options);

        View cameraOption = bottomSheetDialog.findViewById(R.id.takePhoto);
        View galleryOption = bottomSheetDialog.findViewById(R.id.chooseFromGallery);
        hide(bottomSheetDialog.findViewById(R.id.searchFood));

        // Both choices go through the base class permission request, and the sheet is dismissed
        // after either tap.
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.takePhoto:
                    getCameraStoragePermissions(BaseActivity.PermissionType.CAMERA);
                    break;
                case R.id.chooseFromGallery:
                    getCameraStoragePermissions(BaseActivity.PermissionType.GALLERY);
                    break;
            }
            bottomSheetDialog.dismiss();
        };

        cameraOption.setOnClickListener(onClickListener);
        galleryOption.setOnClickListener(onClickListener);

        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }


    /**
     * The image picked through the base class arrives here. Storing it switches the next submit to
     * the upload path and shows a preview.
     */
    @Override
    public void onImageReceived(Uri mImageUri) {
        super.onImageReceived(mImageUri);
        imageUri = mImageUri;
        binding.postImage.setImageURI(imageUri);
        binding.postImage.setVisibility(View.VISIBLE);
    }
}

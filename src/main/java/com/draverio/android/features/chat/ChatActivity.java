/*
 * Runs the chat screen for one conversation. The start methods pass a Serializable Conversation as
 * an extra. onCreate hands that conversation to ChatViewModel and adds ChatWindowFragment as the
 * base fragment, but a non-subscriber sees the activity close at once. The activity answers the
 * fragment's OnInteraction callbacks. Image taps open ImageViewerActivity, link taps open the link
 * in a Chrome custom tab, and photo-option taps request camera or gallery permission. A received
 * image is stored in the view model before PhotoMessageFragment is added.
 */
package com.draverio.android.features.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.base.BaseActivity;
import com.draverio.android.data.Constants;
import com.draverio.android.databinding.ActivityChatBinding;
import com.draverio.android.features.chat.model.Chat;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.common.ImageViewerActivity;
import com.draverio.android.utils.FragmentHandler;

public class ChatActivity extends BaseActivity implements ChatWindowFragment.OnInteraction {

    /**
     * Request code checked in onRequestPermissionsResult; any other code is passed to super
     * unchanged.
     */
    public static final int PERMISSIONS_MICROPHONE = 3010;

    /**
     * Set when Chrome's Custom Tabs service connects in onStart and cleared on disconnect, so it
     * stays null until a connection exists.
     */
    private CustomTabsClient mClient;

    ActivityChatBinding binding;
    ChatViewModel viewModel;

    /**
     * The conversation travels as a Serializable extra, and onCreate reads it back with
     * getSerializableExtra under the same key.
     */
    public static void start(Context mContext, Conversation mConversation) {
        Intent mIntent = new Intent(mContext, ChatActivity.class);
        mIntent.putExtra(Constants.EXTRAS.CONVERSATION, mConversation);
        mContext.startActivity(mIntent);
    }


    /**
     * Adds the text under the literal key "CHAT_MESSAGE_TO_SEND" rather than a Constants.EXTRAS
     * entry.
     */
    public static void start(Context mContext, Conversation mConversation, String text) {
        Intent mIntent = new Intent(mContext, ChatActivity.class);
        mIntent.putExtra(Constants.EXTRAS.CONVERSATION, mConversation);
        mIntent.putExtra("CHAT_MESSAGE_TO_SEND", text);
        mContext.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view and view model are created before the subscription check, so even an
        // activity that is about to finish has its binding set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        viewModel = ViewModelProviders.of(this).get(getViewModel());

        // Finishing here skips reading the conversation and adding the fragment.
        if (!AppState.isSubscribed()) {
            finish();
            return;
        }

        // Null when the activity was started without the extra; the view model receives it as is.
        Conversation mConversation = (Conversation) getIntent().getSerializableExtra(Constants.EXTRAS.CONVERSATION);
        viewModel.setConversation(mConversation);

        // Added only after setConversation, so the view model already holds the conversation when
        // the fragment is created.
        FragmentHandler.addBaseFragment(this, ChatWindowFragment.newInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The binding targets the Chrome package by name, so without Chrome's service mClient is
        // never set; warmup asks the browser to start its process ahead of a link tap.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                ChatActivity.this.mClient = customTabsClient;
                ChatActivity.this.mClient.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                ChatActivity.this.mClient = null;
            }
        });
    }

    @Override
    public <T extends ViewModel> Class<T> getViewModel() {
        // Unchecked cast that lets ViewModelProviders in onCreate build a ChatViewModel.
        return (Class<T>) ChatViewModel.class;
    }

    @Override
    public void onImageTap(Chat chat) {
        ImageViewerActivity.start(this, chat.getCaption(), chat.getImage(), true);
        // Called after the start request so the slide-in animation applies to the image viewer.
        setTransition(R.anim.slide_in_right);
    }

    @Override
    public void onLinkTap(Chat chat) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // newSession throws when mClient is still null; the exception is swallowed so the builder
        // carries on without a session.
        try {
            builder.setSession(mClient.newSession(new CustomTabsCallback() {
            }));
        } catch (Exception ignore) {
        }

        builder.setToolbarColor(Color.BLUE);
        builder.setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The body is passed through AppState.getSchemedLink before parsing, and launchTab opens
        // the resulting Uri.
        launchTab(this, Uri.parse(AppState.getSchemedLink((chat.getBody()))));
    }

    /**
     * Binds a new connection to Chrome on every call and launches the URL only from
     * onCustomTabsServiceConnected, so nothing opens if the service never connects.
     */
    void launchTab(Context context, Uri uri) {
        CustomTabsClient.bindCustomTabsService(context,
                "com.android.chrome",
                new CustomTabsServiceConnection() {
                    @Override
                    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                        builder.setToolbarColor(ContextCompat.getColor(ChatActivity.this, R.color.colorPrimary));
                        builder.setStartAnimations(ChatActivity.this, R.anim.slide_in_right, R.anim.slide_out_left);
                        builder.setExitAnimations(ChatActivity.this, R.anim.slide_in_left, R.anim.slide_out_right);
                        builder.setShowTitle(true);

                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsClient.warmup(0);
                        customTabsIntent.launchUrl(context, uri);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName componentName) {

                    }
                });
    }


    /**
     * Builds the popup on each tap. Item id 4011 asks for gallery permission and 4010 for camera
     * permission, and returning false leaves the click unconsumed.
     */
    public void showPhotoOptions(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 4010:
                        getCameraStoragePermissions(PermissionType.CAMERA);
                        break;

                    case 4011:
                        getCameraStoragePermissions(PermissionType.GALLERY);
                        break;

                }
                return false;
            }
        });

        // Gallery is added first, so it is listed above the camera option.
        popup.getMenu().add(Menu.NONE, 4011, Menu.NONE, R.string.choose_from_gallery);
        popup.getMenu().add(Menu.NONE, 4010, Menu.NONE, R.string.take_photo);
        popup.show();
    }

    @Override
    public void onImageReceived(Uri imgUri) {
        // Saved before the fragment is added, so PhotoMessageFragment can find the chosen photo
        // when it starts.
        viewModel.saveSelectedPhoto(imgUri);
        FragmentHandler.addFragment(this, PhotoMessageFragment.newInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For the microphone code, at least two results are required and both must be granted. For
        // example, {GRANTED, GRANTED} notifies the fragment, while {GRANTED, DENIED} or a single
        // result does nothing.
        if (requestCode != PERMISSIONS_MICROPHONE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Assumes the first fragment in the manager is the ChatWindowFragment added in
            // onCreate.
            if (requestCode == PERMISSIONS_MICROPHONE) {
                ((ChatWindowFragment) getSupportFragmentManager().getFragments().get(0)).permissionsGranted();
            }
        }
    }
}

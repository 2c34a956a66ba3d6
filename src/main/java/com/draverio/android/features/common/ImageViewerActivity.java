/*
 * Shows one image loaded from a URL, with an optional title and a close button. The FULL_SCREEN
 * flag set by the start overload picks both the layout that onCreate inflates and the exit
 * animation in finish, so it is kept in a field. The overload that takes only a URL opens full
 * screen with no title. The title overloads default to the regular layout and add the title extra
 * only when the title is non-empty, and onCreate hides the title view when none arrives.
 */
package com.draverio.android.features.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.utils.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set once in onCreate from the intent and read again in finish to choose the exit animation.
     */
    boolean isFullScreen;

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(Constants.EXTRAS.FULL_SCREEN, true);
        intent.putExtra(Constants.EXTRAS.URL, imageUrl);
        context.startActivity(intent);
    }
    public static void start(Context context, String title, String imageUrl) {
        start(context, title, imageUrl, false);
    }

    public static void start(Context context, String title, String imageUrl, boolean isFullScreen) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(Constants.EXTRAS.FULL_SCREEN, isFullScreen);
        if(!StringUtil.isNullOrEmpty(title))
            intent.putExtra(Constants.EXTRAS.IMAGE_TITLE, title);
        intent.putExtra(Constants.EXTRAS.URL, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFullScreen = getIntent().getBooleanExtra(Constants.EXTRAS.FULL_SCREEN, false);
        // Both layouts must contain tvTitle, iv and ibClose, because the lookups below are the
        // same whichever layout was inflated.
        setContentView(isFullScreen ? R.layout.activity_image_viewer_full_screen : R.layout.activity_image_viewer);
        String title = getIntent().getStringExtra(Constants.EXTRAS.IMAGE_TITLE);
        String imageUrl = getIntent().getStringExtra(Constants.EXTRAS.URL);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((SimpleDraweeView) findViewById(R.id.iv)).setImageURI(imageUrl);
        findViewById(R.id.ibClose).setOnClickListener(this);
        // A missing or empty title hides the view completely instead of leaving a blank line.
        findViewById(R.id.tvTitle).setVisibility(StringUtil.isNullOrEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibClose:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(isFullScreen)
            overridePendingTransition(0, R.anim.shrink_from_topright_to_bottomleft);
        else
            overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

/*
 * Plays one YouTube video from the URL intent extra, like YoutubeActivity, but can open in
 * fullscreen. An optional ORIENTATION extra set by the start overloads decides this: only
 * "landscape" turns fullscreen on after the video loads, and a missing extra falls back to
 * "portrait". When the video ends, finishSuccessfully returns RESULT_OK to the caller, unlike
 * YoutubeActivity. Every exit slides out to the bottom. Initialization failures are ignored, so
 * the screen stays open without a video.
 */
package com.draverio.android.features.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.utils.LocaleManager;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubeFullScreenActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, YouTubePlayer.PlayerStateChangeListener, YouTubePlayer.PlaybackEventListener {
    /**
     * A request code different from YoutubeActivity's RESULT, so a caller that launches both can
     * tell their results apart.
     */
    public static final int RESULT = 9777;
    String url;
    /**
     * Only an initial value; onCreate always overwrites it with the extra or "portrait".
     */
    String orientation = "portrait";
    YouTubePlayerView youTubePlayerView;

    /**
     * Overloads with an orientation add the ORIENTATION extra; those without it leave onCreate to
     * fall back to "portrait".
     */
    public static void start(Fragment context, String url, String orientation) {
        Intent starter = new Intent(context.getContext(), YoutubeFullScreenActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        starter.putExtra("ORIENTATION", orientation);
        context.startActivityForResult(starter, RESULT);
    }

    public static void start(Fragment context, String url) {
        Intent starter = new Intent(context.getContext(), YoutubeFullScreenActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        context.startActivityForResult(starter, RESULT);
    }

    public static void start(Activity context, String url) {
        Intent starter = new Intent(context, YoutubeFullScreenActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        context.startActivityForResult(starter, RESULT);
    }

    public static void start(Activity context, String url, String orientation) {
        Intent starter = new Intent(context, YoutubeFullScreenActivity.class);
        starter.putExtra(Constants.EXTRAS.URL, url);
        starter.putExtra("ORIENTATION", orientation);
        context.startActivityForResult(starter, RESULT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.updateConfig(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_fullscreen);
        youTubePlayerView = findViewById(R.id.youtubePlayerView);
        url = getIntent().getStringExtra(Constants.EXTRAS.URL);
        // Reads the extra and replaces a null with "portrait" in one step, so the field always
        // holds a value by the time the player initializes.
        if((orientation = getIntent().getStringExtra("ORIENTATION"))==null){
            orientation = "portrait";
        }
        youTubePlayerView.initialize(getString(R.string.api_key_youtube), new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider arg0, YouTubePlayer player, boolean wasRestored) {
                player.setPlayerStateChangeListener(YoutubeFullScreenActivity.this);
                player.setPlaybackEventListener(YoutubeFullScreenActivity.this);

                // Video loading and fullscreen are applied only on a fresh load; a restored player
                // keeps its own state.
                if (!wasRestored) {
                    player.loadVideo(url); // load video
                    // The comparison is exact and case-sensitive, so "Landscape" or "portrait"
                    // keep the player inline.
                    player.setFullscreen("landscape".equals(orientation));
                }
            }

            // Failure is ignored without logging; the screen stays open with no video.
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider arg0, YouTubeInitializationResult arg1) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // ivClose reports RESULT_OK before finishing, in the same way as finishSuccessfully.
        switch (view.getId()) {
            case R.id.ivClose:
                setResult(RESULT_OK, new Intent());
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so each exit slides out to the bottom, where YoutubeActivity
        // fades out.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_bottom);

    }

    /**
     * Sets RESULT_OK before finishing so the caller sees the video as completed.
     */
    public void finishSuccessfully() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoaded(String s) {

    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onVideoStarted() {

    }

    @Override
    public void onVideoEnded() {
        // Reaching the end counts as success here, so the caller receives RESULT_OK.
        finishSuccessfully();
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason errorReason) {

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onStopped() {

    }

    @Override
    public void onBuffering(boolean b) {

    }

    @Override
    public void onSeekTo(int i) {

    }
}

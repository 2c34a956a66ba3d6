/*
 * Wraps the YoYo animation library for attention effects on views, and loads view animation
 * resources to show or hide views with a fade by default.
 */
package com.draverio.android.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.draverio.android.R;

public class AnimUtil {


    public static void wobble(View view){
        animate(view, Techniques.Wobble);
    }

    public static void pulsate(View view){
        animate(view, Techniques.Pulse);
    }

    /**
     * The duration is fixed at 700 ms with YoYo's default repeat setting.
     */
    public static void animate(View view, Techniques technique){
        YoYo.with(technique)
                .duration(700)
                .playOn(view);
    }

    public static void animate(View view, Techniques technique, long duration){
        YoYo.with(technique)
                .duration(duration)
                .repeat(1)
                .playOn(view);
    }

    public static void animate(View view, Techniques technique, long duration, int repeat){
        YoYo.with(technique)
                .duration(duration)
                .repeat(repeat)
                .playOn(view);
    }

    /**
     * Plays a 2000 ms shake on the view.
     */
    public static void swipable(View view){
        YoYo.with(Techniques.Shake)
                .duration(2000)
                .playOn(view);
    }

    public static void hideWithAnimation(Context context, View view){
        hideWithAnimation(context, view, R.anim.fade_out);
    }

    /**
     * Visibility is set before the animation starts, and the catch sets it again. This guarantees
     * the view ends up GONE even if the animation resource fails to load.
     */
    public static void hideWithAnimation(Context context, View view, int animationId){
        try {
            Animation animation = AnimationUtils.loadAnimation(context, animationId);
            view.setVisibility(View.GONE);
            view.startAnimation(animation);
        }
        catch (Exception e){
            view.setVisibility(View.GONE);
        }
    }

    public static void showWithAnimation(Context context, View view){
        showWithAnimation(context, view, R.anim.fade_in);
    }

    public static void showWithAnimation(Context context, View view, int animationId){
        try {
            Animation animation = AnimationUtils.loadAnimation(context, animationId);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
        }
        catch (Exception e){
            view.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Fresco image view that resizes itself to the loaded image's proportions. Both setImageURI
 * overrides build a controller carrying one shared listener, and that listener sets the view's
 * aspect ratio from each intermediate and final image, so a view with one dimension fixed gets the
 * other from the picture.
 */
package com.draverio.android.views;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class WrapContentDraweeView extends SimpleDraweeView{

    /**
     * A single listener instance, attached to every controller this view builds.
     */
    private final ControllerListener listener = new BaseControllerListener<ImageInfo>(){
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateViewSize(imageInfo);
        }
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            updateViewSize(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }
    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Passing the current controller lets the builder reuse it for the new request, and the
        // caller context is handed on to the pipeline.
        DraweeController controller = ((PipelineDraweeControllerBuilder) getControllerBuilder())
                .setControllerListener(listener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    @Override
    public void setImageURI(String uriString) {
        // Same build as the Uri version, but without a caller context.
        DraweeController controller = ((PipelineDraweeControllerBuilder) getControllerBuilder())
                .setControllerListener(listener)
                .setUri(uriString)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    void updateViewSize(ImageInfo imageInfo) {
        if (imageInfo != null) {
            // Width over height as a float, so an 800 by 400 image gives 2.0; null info leaves the
            // ratio as it was.
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }

}

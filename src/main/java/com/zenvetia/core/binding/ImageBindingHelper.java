package com.zenvetia.core.binding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * The binding adapters that the course data-binding classes call for visibility and for the
 * images they load through Fresco.
 */
public final class ImageBindingHelper {

    private ImageBindingHelper() {
    }

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads url into view, showing placeholder until it arrives (and for a null url). A width and
     * height above 0 resize the decoded image to that size.
     */
    public static void setImageUrl(SimpleDraweeView view, String url, float width, float height,
            Drawable placeholder) {
        if (placeholder != null) {
            view.getHierarchy().setPlaceholderImage(placeholder);
        }
        if (url == null || url.isEmpty()) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions((int) width, (int) height));
        }
        view.setImageRequest(request.build());
    }

    /** Rounds the image as a circle (or not), with a border of the given colour and width. */
    public static void setRounding(SimpleDraweeView view, boolean asCircle, int borderColor,
            float borderWidth) {
        RoundingParams params = asCircle ? RoundingParams.asCircle() : new RoundingParams();
        params.setBorder(borderColor, borderWidth);
        view.getHierarchy().setRoundingParams(params);
    }
}

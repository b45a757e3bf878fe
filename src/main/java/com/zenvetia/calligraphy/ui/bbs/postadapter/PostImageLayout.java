/*
 * Shows the images of a post. A single URL becomes one Fresco view whose box shrinks to the
 * image's aspect ratio once it loads. Two or more URLs become Glide-loaded ImageViews in a
 * three-column grid capped at nine. setImages drives the flow: it resets the children, picks the
 * mode and adds them, and then onMeasure and onLayout place them using sizes precomputed from the
 * screen width. A click on any image reports the whole URL list and that image's index to the
 * listener.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.res.common.DrawableIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenvetia.core.utils.CollectionUtils;
import com.zenvetia.calligraphy.utils.DensityUtils;
import com.zenvetia.calligraphy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class PostImageLayout extends ViewGroup {
    private static final String TAG = PostImageLayout.class.getSimpleName();

    /* 图片之间的距离 */
    private int spacing;
    /* 左右两侧的padding */
    private int horizontalPadding;
    /**
     * Taken from the screen width, not from the parent's measured width, so every size below is
     * fixed when the view is constructed.
     */
    private int containerWidth;
    /* 多图排列时单个图片的宽高 */
    private int groupImageWidth;
    private int groupImageHeight;
    /* 单图显示时的最大宽高 */
    private float soloImageWidth;
    private float soloImageHeight;

    /* 只有一张图片时单独显示 */
    private static final int LAYOUT_LINEAR = 1;
    /* 多张图片按3列排列，最多9张 */
    private static final int LAYOUT_GRID = 9;

    public interface ImageClickListener{
        void onImageClick(@NonNull List<String> imageUrls, int imageIndex);
    }
    private ImageClickListener imageClickListener;

    /**
     * setImages stores the caller's list itself, so isSameList and click callbacks both work on
     * that same list object.
     */
    private List<String> imageUrls = new ArrayList<>();
    private int layoutMode = LAYOUT_GRID;
    private Context context;

    public PostImageLayout(Context context) {
        this(context, null);
    }

    public PostImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children and Glide requests are created with the application context rather than the
        // context passed in.
        this.context = context.getApplicationContext();
        initDimensions();
    }

    private void initDimensions() {
        containerWidth = DisplayUtils.getScreenWidthPx(this.context);

        spacing =(int)DensityUtils.dpToPx(context, 6);

        horizontalPadding =(int)DisplayUtils.dpToPx(this.context, 15);

        // 屏幕宽度 - 左右两边padding
        soloImageWidth = DisplayUtils.getScreenWidthPx(this.context) - horizontalPadding * 2;
        // With a 1080px screen at density 3: the padding is 45px, so the solo box is 990 wide and
        // 990*210/345 ≈ 602.6 high.
        soloImageHeight = soloImageWidth * 210 / 345f;

        // 9/3 gives three columns. At density 3 the spacing is 18px, so each cell is
        // (1080−90−36)/3 = 318px square.
        groupImageWidth = (containerWidth - horizontalPadding * 2 - spacing * (9 / 3 - 1)) / (9 / 3);
        groupImageHeight = groupImageWidth;
    }

    private void onGroupImageClick(int index, View imageView) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(imageUrls, index);
        }
    }

    private void onSoloImageClick(View view) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(imageUrls, 0);
        }
    }

    /**
     * Writes the child's measured size back into measurement so the caller can advance its offset.
     * Arrays of the wrong shape are replaced locally, and then the caller sees no update.
     */
    private static void layoutChild(@Nullable View view, int[] offset, int[] measurement) {
        if (view == null) return;

        if ((offset == null || offset.length != 2)) offset = new int[]{0, 0};
        if ((measurement == null || measurement.length != 2)) measurement = new int[]{0, 0};

        measurement[0] = view.getMeasuredWidth();
        measurement[1] = view.getMeasuredHeight();
        view.layout(offset[0], offset[1], offset[0] + measurement[0], offset[1] + measurement[1]);
    }

    private void addGroupImage(@Nullable String url, int index) {
        // A skipped URL adds no child, but later images still report their list index when
        // clicked.
        if (null == url || TextUtils.isEmpty(url)) return;


        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(groupImageWidth, groupImageHeight);
        imageView.setLayoutParams(params);
        url = DensityUtils.resolveUrl(url);
        // The placeholder is loaded once and shared by every child, unless setPlaceHolder has
        // already supplied one.
        if (placeHolder == null) {
            placeHolder = ResourcesCompat.getDrawable(getResources(), DrawableIds.icon_placeholder, null);
        }

        // The center crop runs before the 3dp rounded corners, so the corners are cut on the final
        // square cell. RGB_565 halves the memory per pixel.
        Glide.with(context).load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeHolder)
                .transform(
                        new CenterCrop(),
                        new RoundedCorners((int)DisplayUtils.dpToPx(context, 3))
                )
                .into(imageView);
        imageView.setOnClickListener(v->onGroupImageClick(index, v));
        addView(imageView);
    }

    private void addSoloImage(@Nullable String url) {
        if (null == url || TextUtils.isEmpty(url)) return;
        url = DensityUtils.resolveUrl(url);

        SimpleDraweeView imageView = new SimpleDraweeView(context);
        // Starts at the full solo box; the listener below shrinks it once the real image size is
        // known.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) soloImageWidth, (int) soloImageHeight);
        imageView.setLayoutParams(params);

        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                if (imageInfo != null) {
                    // Resizes child 0, which in linear mode is this image view.
                    setImageViewDimension(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                FLog.e(getClass(), throwable, "Error loading %s", id);
            }
        };

        Uri uri = Uri.parse(url);
        // 控制加载图片的尺寸
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(groupImageWidth, groupImageHeight))
                .setProgressiveRenderingEnabled(true)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setImageRequest(request)
                .setUri(uri)
                .build();
        imageView.setController(controller);

        if (placeHolder == null) {
            placeHolder = ResourcesCompat.getDrawable(getResources(), DrawableIds.icon_placeholder, null);
        }
        GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .setPlaceholderImage(placeHolder);
        // 设置图片圆角
        hierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(DisplayUtils.dpToPx(context, 3)));

        imageView.setHierarchy(hierarchyBuilder.build());

        imageView.setOnClickListener(v -> onSoloImageClick(v));
        addView(imageView);
    }

    private void addImages() {
        if (CollectionUtils.isEmpty(imageUrls)) return;

        int count = CollectionUtils.size(imageUrls);

        // setImages picks linear mode only for a one-element list, so this loop adds exactly one
        // view.
        if (layoutMode == LAYOUT_LINEAR) {
            for (String imageUrl : imageUrls)
                addSoloImage(imageUrl);
        } else if (layoutMode == LAYOUT_GRID) {
            // 最多显示9张
            int size = count > 9 ? 9 : count;
            for (int i = 0; i < size; ++i)
                addGroupImage(imageUrls.get(i), i);
        }
    }

    /**
     * Fits the bitmap inside the solo box and keeps its aspect ratio. Box 990×602.6 with a
     * 2000×1000 bitmap: the ratio 2 exceeds 1.64, so the result is 990×495. A 600×1200 bitmap
     * gives 602×301. A bitmap that already fits, such as 800×400, keeps its own size.
     */
    private void setImageViewDimension(int bitmapWidth, int bitmapHeight) {
        if (getChildCount() == 0) return;

        // The cast holds because this runs only from the solo image's listener, and linear mode
        // has a single SimpleDraweeView child.
        SimpleDraweeView imageView = (SimpleDraweeView) getChildAt(0);
        ViewGroup.LayoutParams param = imageView.getLayoutParams();
        if (bitmapWidth > soloImageWidth || bitmapHeight > soloImageHeight) {
            if ((float) bitmapWidth / (float) bitmapHeight > soloImageWidth / soloImageHeight) {
                param.width = (int) soloImageWidth;
                param.height = (int) (bitmapHeight * soloImageWidth / bitmapWidth);
            } else {
                param.height = (int) soloImageHeight;
                param.width = (int) (bitmapWidth * soloImageHeight / bitmapHeight);
            }
        } else {
            param.width = bitmapWidth;
            param.height = bitmapHeight;
        }
        imageView.setLayoutParams(param);
    }

    public void clearImages() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View view = getChildAt(i);
            // SimpleDraweeView is itself an ImageView, so it is excluded explicitly and only
            // Glide-loaded grid children are cleared.
            if (!(view instanceof SimpleDraweeView) && view instanceof ImageView) {
                Log.e("duoduo", "Glide.with(context).clear(view);");
                Glide.with(context).clear(view);
            }
        }
    }

    public void setImages(List<String> urls, ImageClickListener onImageClickListener) {
        imageClickListener = onImageClickListener;
        if (urls == null || urls.isEmpty()) {
            // The listener is already updated, but imageUrls keeps its previous list.
            removeAllViews();
            return;
        }
        // An identical list keeps the existing children and their loads, while the listener above
        // is still replaced.
        if (CollectionUtils.isSameList(imageUrls, urls)) return;

        removeAllViews();
        imageUrls = urls;
        layoutMode = urls.size() == 1 ? LAYOUT_LINEAR : LAYOUT_GRID;

        addImages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (getChildCount() == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        // Children carry fixed pixel layout params, so they measure to their preset sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        if (layoutMode == LAYOUT_LINEAR) {
            int childWidth = getChildAt(0).getMeasuredWidth();
            int childHeight = getChildAt(0).getMeasuredHeight();
            // Only the left padding is added, matching the horizontalPadding offset that onLayout
            // starts from.
            setMeasuredDimension(childWidth + horizontalPadding, childHeight);
            return;
        }
        // 每行3张图片
        int rowsCount = (getChildCount() - 1) / 3 + 1;
        int heightSum =  rowsCount
                * groupImageHeight + (rowsCount - 1)
                * spacing;
        // The width is taken straight from the spec size, whatever the spec mode.
        setMeasuredDimension(width, heightSum);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;

        // offset is the running top-left corner; measurement receives each child's size from
        // layoutChild.
        int[] offset = new int[]{horizontalPadding, 0}, measurement = new int[]{0,0};

        if (layoutMode == LAYOUT_LINEAR) {
            layoutChild(getChildAt(0), offset, measurement);
            return;
        }

        if (layoutMode == LAYOUT_GRID) {
            for (int i = 0; i < count; ++i) {
                layoutChild(getChildAt(i), offset, measurement);
                // After every third child, x returns to the left padding and y advances by that
                // child's height plus spacing. Otherwise x advances by the child's width plus
                // spacing, giving columns at 45, 381 and 717 in the 1080px example.
                if (i % 3 == 2) {
                    offset[0] = horizontalPadding;
                    offset[1] += measurement[1] + spacing;
                } else {
                    offset[0] += measurement[0] + spacing;
                }
            }
        }
    }


    public void setPlaceHolder(Drawable placeHolder) {
        this.placeHolder = placeHolder;
    }
    /**
     * Null until first needed or set; a new value affects only children added afterwards.
     */
    private Drawable placeHolder;
}

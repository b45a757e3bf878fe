/*
 * Fills the live SDK's brow map from a fixed table of pairs, each a name string resource and a
 * drawable resource, so that the SDK's chat can match each brow name to its picture. load is the
 * only entry point, and it does the filling only when the map it gets back is empty.
 */
package com.zenvetia.course.ui.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.gensee.chat.gif.SpanResource;
import com.zenvetia.course.CourseStrings;
import com.zenvetia.course.DrawableRes;

import java.util.Map;

/**
 * Loads the live SDK's brow emoticons, each under its name, into the SDK's table (SpanResource)
 * that the chat's brow panel and input read. The table is filled once.
 */
public final class EmojiResourceLoader {
    /**
     * Each row is {name string id, drawable id}. load uses index 0, resolved to text, as the key
     * and index 1 as the picture.
     */
    private static final int[][] BROWS = {
            {CourseStrings.brow_nh_cn, DrawableRes.gensee_emoji_brow_nh},
            {CourseStrings.brow_zj_cn, DrawableRes.gensee_emoji_brow_zj},
            {CourseStrings.brow_gx_cn, DrawableRes.gensee_emoji_brow_gx},
            {CourseStrings.brow_sx_cn, DrawableRes.gensee_emoji_brow_sx},
            {CourseStrings.brow_fn_cn, DrawableRes.gensee_emoji_brow_fn},
            {CourseStrings.brow_wl_cn, DrawableRes.gensee_emoji_brow_wl},
            {CourseStrings.brow_lh_cn, DrawableRes.gensee_emoji_brow_lh},
            {CourseStrings.brow_yw_cn, DrawableRes.gensee_emoji_brow_yw},
            {CourseStrings.brow_bs_cn, DrawableRes.gensee_emoji_brow_bs},
            {CourseStrings.brow_xh_cn, DrawableRes.gensee_emoji_brow_xh},
            {CourseStrings.brow_dx_cn, DrawableRes.gensee_emoji_brow_dx},
            {CourseStrings.brow_lw_cn, DrawableRes.gensee_emoji_brow_lw},
            {CourseStrings.brow_tkl_cn, DrawableRes.gensee_emoji_brow_tkl},
            {CourseStrings.brow_tml_cn, DrawableRes.gensee_emoji_brow_tml},
            {CourseStrings.brow_zt_cn, DrawableRes.gensee_emoji_brow_zt},
            {CourseStrings.brow_fd_cn, DrawableRes.gensee_emoji_brow_fd},
            {CourseStrings.brow_gz_cn, DrawableRes.gensee_emoji_brow_gz},
            {CourseStrings.brow_zdsk_cn, DrawableRes.gensee_emoji_brow_zdsk},
    };

    /**
     * The constructor is private, so there are no instances and load is called statically.
     */
    private EmojiResourceLoader() {
    }

    public static void load(Context context) {
        Map<String, Drawable> brows = SpanResource.getBrowMap(context);
        // A map that already holds entries is left alone, so repeated calls do not reload every
        // drawable.
        if (!brows.isEmpty()) {
            return;
        }
        Resources resources = context.getResources();
        // If two rows resolved to the same name, the later row's drawable would replace the
        // earlier one under that key.
        for (int[] brow : BROWS) {
            // Passing a null theme loads each drawable without resolving theme attributes.
            brows.put(resources.getString(brow[0]), ResourcesCompat.getDrawable(resources, brow[1], null));
        }
    }
}

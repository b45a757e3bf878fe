// Stand-in for TUICore's GlideEngine (com.tencent.qcloud.tuicore.component.imageEngine.impl; TUICore is
// a source module that no registry serves): loads a picture into a view through Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class GlideEngine {
    private GlideEngine() {
    }

    public static void loadImage(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).into(imageView);
    }
}

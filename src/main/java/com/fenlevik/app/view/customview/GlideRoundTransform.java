/*
 * A Glide bitmap transformation that center-crops the source to the requested size and then rounds
 * its corners. Equality, hash and the disk cache key depend only on radiusDp, so two instances
 * with the same radius share cached results.
 */
package com.fenlevik.app.view.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image and rounds its corners by a radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * This id is mixed into the hash and the disk key so these cache entries do not clash with
     * those of other transformations.
     */
    private static final String ID = "com.fenlevik.app.view.customview.GlideRoundTransform";

    private final int radiusDp;
    private final int radius;

    /**
     * The context is not used (it may be null); dp are converted with the system metrics.
     */
    public GlideRoundTransform(Context context, int radiusDp) {
        this.radiusDp = radiusDp;
        // The system density is used instead of the context's: at density 3, 8 dp gives 8 × 3 +
        // 0.5 = 24.5, which truncates to 24 px.
        this.radius = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first so the corners are rounded on the final visible bounds, not on the
        // uncropped source.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusDp).getBytes(Charset.forName("UTF-8")));
    }
}

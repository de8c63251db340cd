// Stand-in for PictureSelector's selection model (com.luck.picture.lib), written for this project:
// the options of one pick, then forResult, which starts the device's gallery or camera. The
// gallery and camera show their own screens, so the display options (span count, preview, zoom,
// size, crop, aspect ratio, compression) are accepted and left to them.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

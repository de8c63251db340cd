// Stand-in for PictureSelector (com.luck.picture.lib), written for this project: picking a photo
// is left to the device. openGallery(...).forResult(code) starts Intent.ACTION_PICK for image/*,
// openCamera(...).forResult(code) starts MediaStore.ACTION_IMAGE_CAPTURE, both with
// startActivityForResult; obtainMultipleResult reads the answer's data Uri, a file:// Uri, as the
// picked file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /**
     * The picked file, as one LocalMedia, when the answer carries a file:// Uri; else none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            result.add(new LocalMedia(uri.getPath()));
        }
        return result;
    }
}

// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), written for this
// project: the kind of media to pick.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** Pictures only. */
    public static int ofImage() {
        return 1;
    }
}

// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config), written for this
// project: the selection mode the app asks for.
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Pick one picture. */
    public static final int SINGLE = 1;
}

// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity), written for this
// project: one picked picture file. This build neither crops nor compresses, so the compressed
// path is the picked file's own path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}

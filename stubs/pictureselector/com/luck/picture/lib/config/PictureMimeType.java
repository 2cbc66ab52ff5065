// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config.PictureMimeType).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The choose mode that openGallery takes for pictures. */
    public static int ofImage() {
        return 1;
    }
}

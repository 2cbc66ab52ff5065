package com.garnelor.ahb.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Picture picking for the profile.
 */
public class PhotoUtils {

    /** Opens the picture picker; the caller's onActivityResult gets requestCode and reads the
     * first picture with PictureSelector.obtainSelectorList. */
    public static void chooseAvatar(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }
}

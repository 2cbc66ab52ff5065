// Stand-in for PictureSelector 3.x's entry class (com.luck.picture.lib.basic.PictureSelector):
// reads the picker's result as the 2.x stand-in does.
package com.luck.picture.lib.basic;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class PictureSelector {

    private PictureSelector() {
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        return new ArrayList<>(com.luck.picture.lib.PictureSelector.obtainMultipleResult(data));
    }
}

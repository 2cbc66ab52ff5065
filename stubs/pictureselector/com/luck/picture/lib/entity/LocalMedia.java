// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib.entity.LocalMedia): one picked
// picture. Nothing here crops or compresses, so the cut path is the picked file itself.
package com.luck.picture.lib.entity;

import android.webkit.MimeTypeMap;

public class LocalMedia {
    private String path;
    private String realPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return realPath;
    }

    public boolean isCut() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    /** From the file name's extension. */
    public String getMimeType() {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(realPath));
    }
}

/*
 * Holds one app version record that Gson fills from JSON, each field bound to the key in its
 * @SerializedName. The class has getters only and no setters.
 */
package com.garnelor.ahb.entity;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("id")
    private String id;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("versionCode")
    private int versionCode;
    @SerializedName("minVersionCode")
    private int minVersionCode;
    @SerializedName("modifyContent")
    private String modifyContent;
    @SerializedName("apkUrl")
    private String apkUrl;
    @SerializedName("apkSize")
    private int apkSize;
    @SerializedName("apkMd5")
    private String apkMd5;

    public String getId() {
        return id;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getModifyContent() {
        return modifyContent;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getApkMd5() {
        return apkMd5;
    }
}

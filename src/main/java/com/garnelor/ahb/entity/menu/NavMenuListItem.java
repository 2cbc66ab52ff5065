/*
 * Describes one top-level navigation entry as Gson maps it. It has the same keys as the menu
 * ListItem, plus perms. Its children are menu ListItem objects that may nest further, so each
 * NavMenuListItem is the root of a menu tree. The class has getters only.
 */
package com.garnelor.ahb.entity.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavMenuListItem {

    @SerializedName("applicationType")
    private String applicationType;
    @SerializedName("name")
    private String name;
    @SerializedName("systemType")
    private String systemType;
    @SerializedName("menuId")
    private String menuId;
    /**
     * orderNum and type are ints, so a missing key leaves either at 0 rather than null.
     */
    @SerializedName("orderNum")
    private int orderNum;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("type")
    private int type;
    /**
     * Elements are com.garnelor.ahb.entity.menu.ListItem, not the product class of the same name.
     */
    @SerializedName("list")
    private List<ListItem> list;
    /**
     * perms is kept as a single string, just as it was sent, and it is neither split nor parsed
     * here.
     */
    @SerializedName("perms")
    private String perms;
    /**
     * enableFlag is a String rather than a boolean, so callers must compare its text instead of
     * testing it directly.
     */
    @SerializedName("enableFlag")
    private String enableFlag;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("icon")
    private String icon;
    @SerializedName("url")
    private String url;

    public String getApplicationType() {
        return applicationType;
    }

    public String getIcon() {
        return icon;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getType() {
        return type;
    }

    public List<ListItem> getList() {
        return list;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getPerms() {
        return perms;
    }

    public String getEnableFlag() {
        return enableFlag;
    }
}

/*
 * Describes one menu entry as Gson maps it: ids (menuId, parentId), display data (name, icon,
 * url), orderNum, type, systemType, applicationType, enableFlag and a creation time. Its list
 * holds children of this same class, so entries form a tree of any depth. NavMenuListItem uses
 * this class for its children.
 */
package com.garnelor.ahb.entity.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListItem {

    @SerializedName("applicationType")
    private String applicationType;
    @SerializedName("name")
    private String name;
    @SerializedName("systemType")
    private String systemType;
    @SerializedName("menuId")
    private String menuId;
    @SerializedName("orderNum")
    private int orderNum;
    /**
     * createdTime stays the string that was sent, and no date parsing happens here.
     */
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("type")
    private int type;
    /**
     * Gson builds the nested ListItem objects recursively. An entry without a list key gets null
     * here, not an empty list, so callers must check before iterating.
     */
    @SerializedName("list")
    private List<ListItem> list;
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

    public String getName() {
        return name;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getMenuId() {
        return menuId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getType() {
        return type;
    }

    public List<ListItem> getList() {
        return list;
    }

    public String getEnableFlag() {
        return enableFlag;
    }

    public String getParentId() {
        return parentId;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}

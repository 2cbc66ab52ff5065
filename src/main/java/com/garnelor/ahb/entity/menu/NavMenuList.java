/*
 * Holds three menu lists from one response. Only navMenuList is typed, as NavMenuListItem.
 * apiMenuList and buttonMenuList are List<Object>, so Gson fills them with generic maps, lists,
 * strings, numbers or booleans.
 */
package com.garnelor.ahb.entity.menu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavMenuList {

    @SerializedName("apiMenuList")
    private List<Object> apiMenuList;
    @SerializedName("navMenuList")
    private List<NavMenuListItem> navMenuList;
    @SerializedName("buttonMenuList")
    private List<Object> buttonMenuList;

    public List<Object> getApiMenuList() {
        return apiMenuList;
    }

    public List<NavMenuListItem> getNavMenuList() {
        return navMenuList;
    }

    public List<Object> getButtonMenuList() {
        return buttonMenuList;
    }
}

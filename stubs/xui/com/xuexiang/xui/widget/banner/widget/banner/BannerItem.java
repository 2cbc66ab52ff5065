// Stand-in for XUI's BannerItem (com.xuexiang.xui.widget.banner.widget.banner.BannerItem): one
// banner page, its image URL.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    public String imgUrl;
}

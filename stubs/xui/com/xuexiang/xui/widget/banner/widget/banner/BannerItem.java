// Stand-in for XUI's BannerItem (com.xuexiang.xui.widget.banner.widget.banner.BannerItem): one
// banner page, an image URL and its title.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    public String imgUrl;
    public String title;
}

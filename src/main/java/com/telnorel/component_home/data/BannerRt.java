/*
 * Carries one banner's link, link type, picture, detail picture, title and sort order, and
 * compares banners by their link and picture fields only.
 */
package com.telnorel.component_home.data;

import java.io.Serializable;
import java.util.Objects;

public class BannerRt implements Serializable {
    public String href;
    public String hrefType;
    public String pic;// 图片 URL
    public String picDetails;
    public String title;
    public int sort;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerRt bannerRt = (BannerRt) o;
        // title and sort are ignored here, so banners that differ only in those fields compare
        // equal, and a null field equals a null field.
        return Objects.equals(href, bannerRt.href) && Objects.equals(hrefType, bannerRt.hrefType) && Objects.equals(pic, bannerRt.pic) && Objects.equals(picDetails, bannerRt.picDetails);
    }

    @Override
    public int hashCode() {
        return Objects.hash(href, hrefType, pic, picDetails);
    }
}

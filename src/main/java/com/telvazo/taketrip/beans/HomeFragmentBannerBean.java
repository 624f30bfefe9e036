/*
 * Immutable banner item holding an image URL, a details URL, a location and a title. It is
 * Serializable so it can be passed in an Intent or Bundle.
 */
package com.telvazo.taketrip.beans;

import java.io.Serializable;

public class HomeFragmentBannerBean implements Serializable {

    private final String imageUrl;
    private final String detailsUrl;
    private final String location;
    private final String title;

    /**
     * Argument order is detailsUrl then imageUrl, unlike the field order; because both are
     * strings, swapping them still compiles.
     */
    public HomeFragmentBannerBean(String detailsUrl, String imageUrl, String location, String title) {
        this.imageUrl=imageUrl;
        this.detailsUrl=detailsUrl;
        this.location=location;
        this.title=title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }
}

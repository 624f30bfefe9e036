/*
 * Holds one home-banner slide as final strings: the image URL to show, the details page URL, and
 * the location and title passed along when the slide is tapped. It is Serializable, so instances
 * can travel in an Intent or Bundle.
 */
package com.telvazo.taketrip.navigation;

import java.io.Serializable;

public class HomeFragmentBannerBean implements Serializable {
    private final String imageUrl, detailsUrl, location, title;

    /**
     * The constructor takes the details URL first and the image URL second, the reverse of the
     * field order; callers must match this order.
     */
    public HomeFragmentBannerBean(String detailsUrl, String imageUrl, String location, String title) {
        this.imageUrl = imageUrl;
        this.detailsUrl = detailsUrl;
        this.location = location;
        this.title = title;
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

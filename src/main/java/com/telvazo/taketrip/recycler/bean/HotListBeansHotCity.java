/*
 * Immutable hot-city entry whose city name, subtitle and image text are set once in the
 * constructor. It is Serializable, so it can be put whole into a Bundle or Intent extra.
 */
package com.telvazo.taketrip.recycler.bean;

import java.io.Serializable;

public class HotListBeansHotCity implements Serializable {

    private final String city;
    private final String subtitle;
    private final String img;

    public HotListBeansHotCity(String city, String subtitle, String img) {
        this.city = city;
        this.subtitle = subtitle;
        this.img = img;
    }

    public String getCity() {
        return city;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImg() {
        return img;
    }
}

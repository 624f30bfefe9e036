/*
 * Immutable, serializable holder for one scenic entry: city, title, subtitle, star, img and
 * scenic_id, all strings fixed at construction.
 */
package com.telvazo.taketrip.recycler.bean;

import java.io.Serializable;

public class HotListBeansMountainScenic implements Serializable {

    private final String city;
    private final String title;
    private final String subtitle;
    private final String star;
    private final String img;
    private final String scenic_id;


    /**
     * The arguments come in the order city, title, subtitle, star, img, scenic_id. Because img
     * comes before scenic_id and both are strings, swapping those two arguments still compiles but
     * stores each value in the other field.
     */
    public HotListBeansMountainScenic(String city, String title, String subtitle, String star, String img,String scenic_id) {
        this.city = city;
        this.title = title;
        this.subtitle = subtitle;
        this.star = star;
        this.scenic_id = scenic_id;
        this.img = img;
    }

    public String getCity() {
        return city;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStar() {
        return star;
    }

    public String getImg() {
        return img;
    }

    public String getScenic_id() {
        return scenic_id;
    }
}

/*
 * Immutable, serializable holder for one city entry: an id, an img string, a name and a subtitle,
 * all fixed by the constructor. There are no setters, so changing a value means building a new
 * instance.
 */
package com.telvazo.taketrip.recycler.bean;

import java.io.Serializable;

public class CityDetailsBeansCity implements Serializable {


    private final String id;
    private final String img;
    private final String name;
    private final String subtitle;



    public CityDetailsBeansCity(String id, String img, String name, String subtitle) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.subtitle = subtitle;
    }





    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

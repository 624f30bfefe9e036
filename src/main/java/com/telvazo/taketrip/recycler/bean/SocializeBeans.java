/*
 * Holds one activity row of a list: id, image, time, title, subtitle, price, population and type,
 * each stored as given. type alone decides whether distance is used.
 */
package com.telvazo.taketrip.recycler.bean;

/**
 * One "一起玩" activity of a list. date is in epoch seconds. type 2 rows show their distance in
 * kilometres; the lists here set type 0.
 */
public class SocializeBeans {

    private String id;
    private String image;
    /**
     * Epoch seconds, so APIs that take milliseconds need date * 1000; e.g. 90 becomes 90000.
     */
    private long date;
    private String title;
    private String subtitle;
    private String price;
    private String population;
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    /**
     * Has a getter but no setter, so no code here assigns it; it reads null unless written by
     * reflection.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDistance() {
        return distance;
    }
}

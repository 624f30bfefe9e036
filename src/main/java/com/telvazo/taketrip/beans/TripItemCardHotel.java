package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 住宿卡片 (viewType 1004). Field names are the keys of the card in trip_details. String getters
 * return "" for a field never set.
 */
public class TripItemCardHotel extends TripContentBeans {

    private String server;
    private String days;
    private String name;
    private double price;

    public String getServer() {
        if (server == null)
            return "";
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getDays() {
        if (days == null)
            return "";
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

/*
 * Holds one sightseeing card of a trip through plain getters and setters. Each string field falls
 * back to empty text, so callers can use it without null checks. price is a bare double that reads
 * 0.0 until it is set.
 */
package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 景点卡片 (viewType 1002). Field names are the keys of the card in trip_details. String getters
 * return "" for a field never set.
 */
public class TripItemCardScenic extends TripContentBeans {

    private String level;
    /**
     * Spelled like its card key, underscore included, and its getter and setter keep the same
     * spelling.
     */
    private String play_time;
    private String specialty;
    private String name;
    /**
     * Unlike the strings, price has no fallback; an unset price and a price of zero look the same.
     */
    private double price;

    public String getLevel() {
        if (level == null)
            return "";
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlay_time() {
        if (play_time == null)
            return "";
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getSpecialty() {
        if (specialty == null)
            return "";
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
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

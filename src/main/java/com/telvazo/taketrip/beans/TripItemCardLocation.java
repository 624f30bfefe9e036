package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 地点卡片 (viewType 1005). Field names are the keys of the card in trip_details. String getters
 * return "" for a field never set.
 */
public class TripItemCardLocation extends TripContentBeans {

    private String name;
    private String location;
    private String note;

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        if (location == null)
            return "";
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNote() {
        if (note == null)
            return "";
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

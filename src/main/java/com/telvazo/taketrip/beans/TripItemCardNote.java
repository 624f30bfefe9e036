package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 备注卡片 (viewType 1006). Field names are the keys of the card in trip_details. String getters
 * return "" for a field never set.
 */
public class TripItemCardNote extends TripContentBeans {

    private String name;
    private String note;

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

/*
 * Holder for one entry with a fixed id, date and location, plus an isNow flag that can be changed.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripDetailsLeftBeans {


    private final int id;

    private final String date;
    private final String location;
    private Boolean isNow;


    public TripDetailsLeftBeans(int id, String date, String location, Boolean isNow) {
        this.id = id;
        this.date = date;
        this.location = location;
        this.isNow = isNow;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }


    public Boolean getIsNow() {
        return isNow;
    }

    /**
     * This takes a primitive boolean, so once it has been called the flag is never null. The
     * constructor can still store null.
     */
    public void setIsNow(boolean now) {
        isNow = now;
    }

    public String getLocation() {
        return location;
    }
}

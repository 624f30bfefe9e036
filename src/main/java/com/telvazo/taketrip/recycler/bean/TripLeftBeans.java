package com.telvazo.taketrip.recycler.bean;

/**
 * One day in the trip's day list: whether it is the day shown now and how many cards it holds.
 */
public class TripLeftBeans {

    private boolean isNow;
    private int items = 0;

    public TripLeftBeans(boolean isNow) {
        this.isNow = isNow;
    }

    public boolean getNow() {
        return isNow;
    }

    public void setNow(boolean now) {
        isNow = now;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }
}

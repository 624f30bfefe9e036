package com.telvazo.taketrip.recycler.bean;

/**
 * Base of the trip card beans (beans/TripItemCard*). viewType tells the card kind: 1001 traffic,
 * 1002 scenic, 1003 food, 1004 hotel, 1005 location, 1006 note. The field name is part of the
 * trip_details JSON that Gson writes from these beans.
 */
public abstract class TripContentBeans {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

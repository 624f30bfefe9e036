package com.telvazo.taketrip.recycler.bean;

/**
 * Base of the TripDetailsContent*Beans cards; viewType tells TripDetailsContentAdapter which card
 * layout to use.
 */
public class TripDetailsContentBeans {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

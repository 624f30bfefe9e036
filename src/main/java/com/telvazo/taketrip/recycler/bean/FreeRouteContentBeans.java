package com.telvazo.taketrip.recycler.bean;

/**
 * Base of the FreeRouteContent*Beans items of a free route day; viewType tells
 * FreeRouteContentAdapter which item layout to use (1001 traffic, 1002 scenic, 1003 food,
 * 1004 hotel).
 */
public class FreeRouteContentBeans {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

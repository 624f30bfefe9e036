package com.telvazo.taketrip.recycler.bean;

import android.widget.RelativeLayout;

/**
 * One VIP plan on the purchase screen: its button, its price in yuan and the order_type sent when
 * ordering it.
 */
public class openVipInfoBean {

    private final RelativeLayout btnView;
    private final int price;
    private final String type;

    public openVipInfoBean(RelativeLayout btnView, int price, String type) {
        this.btnView = btnView;
        this.price = price;
        this.type = type;
    }

    public RelativeLayout getBtnView() {
        return btnView;
    }

    public int getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }
}

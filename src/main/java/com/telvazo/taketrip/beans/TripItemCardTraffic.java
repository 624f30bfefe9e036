package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 交通卡片 (viewType 1001). Field names are the keys of the card in trip_details. String getters
 * return "" for a field never set, since the card sheets and the adapter call isEmpty on them.
 */
public class TripItemCardTraffic extends TripContentBeans {

    private String type;
    private String number;
    private String start;
    private String end;
    private String time;
    private double price;

    public String getType() {
        if (type == null)
            return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        if (number == null)
            return "";
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStart() {
        if (start == null)
            return "";
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        if (end == null)
            return "";
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTime() {
        if (time == null)
            return "";
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

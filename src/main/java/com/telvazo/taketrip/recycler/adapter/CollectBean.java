/*
 * Holds one collected trip as a plain bean: the sharer's name and avatar, the collect and trip
 * ids, a validity state and the trip name.
 */
package com.telvazo.taketrip.recycler.adapter;

public class CollectBean {

    private String name;      //分享人名称
    private String head;      //分享人头像

    private int collect_id;   //收藏的id
    private int trip_id;

    /**
     * 1 means valid and 0 means invalid; CollectAdapter treats every value other than 1 as
     * invalid.
     */
    private int state; //状态 0 表示失效，1 表示有效

    private String trip_name;

    public String getName() {
        // A null name or the text "0" becomes an empty string, so the view never shows "0" and
        // never receives null.
        if (name == null || name.equals("0")) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead() {
        // Follows the same rule as getName: null or "0" gives "", and CollectAdapter passes that
        // value to the image loader as the avatar address.
        if (head == null || head.equals("0")) {
            return "";
        }
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public int getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(int trip_id) {
        this.trip_id = trip_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTrip_name() {
        return trip_name;
    }

    public void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }
}

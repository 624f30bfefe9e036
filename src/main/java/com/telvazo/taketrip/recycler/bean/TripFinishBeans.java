/*
 * One row of the finished-trip list, filled through setters; id, name, days and createTime are
 * text kept as given.
 */
package com.telvazo.taketrip.recycler.bean;

/**
 * One finished trip of FinishTripActivity: type 1 a paid route from the server, 2 a local free route.
 */
public class TripFinishBeans {

    /**
     * Defaults to 0 when never set, which is neither of the two kinds named above.
     */
    private int type;
    private String id;
    private String name;
    private String days;
    private String createTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}

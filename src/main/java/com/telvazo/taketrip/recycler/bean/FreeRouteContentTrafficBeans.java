/*
 * Holds one traffic entry of a free-route day as text: type, name, start, end, time and price.
 * viewType is left to the caller and reads 0 until set; the base uses 1001 for traffic.
 */
package com.telvazo.taketrip.recycler.bean;

public class FreeRouteContentTrafficBeans extends FreeRouteContentBeans {

    /**
     * Setters accept any value, null included, so a bean made with init true can still hold null
     * later.
     */
    private String type;
    private String name;
    private String start;
    private String end;
    private String time;
    /**
     * price is text; nothing here parses or sums it.
     */
    private String price;

    /**
     * With init true every field starts as an empty string. With false they stay null, so readers
     * of such a bean must handle null.
     */
    public FreeRouteContentTrafficBeans(boolean init) {
        if(init){
            this.type = "";
            this.name = "";
            this.start = "";
            this.end = "";
            this.time = "";
            this.price = "";
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

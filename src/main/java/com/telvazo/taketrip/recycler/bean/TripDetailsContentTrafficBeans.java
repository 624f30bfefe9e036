/*
 * Mutable holder for one traffic card, extending TripDetailsContentBeans. It stores card_type,
 * traffic_type, a number, start, end, time and price, all strings that read null until set.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripDetailsContentTrafficBeans extends TripDetailsContentBeans {

    private String card_type;
    private String traffic_type;

    private String traffic_number;
    /**
     * Start and end are free text. Nothing checks that they differ or how they relate to
     * traffic_time.
     */
    private String traffic_start;
    private String traffic_end;
    private String traffic_time;
    private String traffic_price;


    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getTraffic_type() {
        return traffic_type;
    }

    public void setTraffic_type(String traffic_type) {
        this.traffic_type = traffic_type;
    }

    /**
     * This getter and its setter read and write traffic_number. No accessor uses that field's own
     * name, so callers go through getTraffic_name and setTraffic_name.
     */
    public String getTraffic_name() {
        return traffic_number;
    }

    public void setTraffic_name(String traffic_name) {
        this.traffic_number = traffic_name;
    }

    public String getTraffic_start() {
        return traffic_start;
    }

    public void setTraffic_start(String traffic_start) {
        this.traffic_start = traffic_start;
    }

    public String getTraffic_end() {
        return traffic_end;
    }

    public void setTraffic_end(String traffic_end) {
        this.traffic_end = traffic_end;
    }

    public String getTraffic_time() {
        return traffic_time;
    }

    public void setTraffic_time(String traffic_time) {
        this.traffic_time = traffic_time;
    }

    public String getTraffic_price() {
        return traffic_price;
    }

    public void setTraffic_price(String traffic_price) {
        this.traffic_price = traffic_price;
    }
}

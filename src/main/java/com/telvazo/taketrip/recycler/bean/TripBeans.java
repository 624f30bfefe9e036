/*
 * Mutable record for one trip, made of getter and setter pairs. TripFragmentChargeAdapter reads it
 * to fill each row.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripBeans {

    private String trip_id;
    private String trip_name;
    private String trip_traffic;
    /**
     * trip_number is the value shown in the row's population view.
     */
    private String trip_number;
    /**
     * This is stored as a String, and the row inserts it into its day-count label through %s, so
     * non-numeric text appears exactly as given.
     */
    private String trip_days;
    /**
     * Start and end are long values that read 0 if never set. The adapter passes the start value
     * to DateUtils.shortStampToString for display.
     */
    private long trip_start_date;
    private long trip_end_date;
    private String trip_type;
    /**
     * The adapter treats exactly 1 as the editing state. Every other value, including the default
     * 0, is shown as the normal state.
     */
    private int trip_edit_state;

    public String getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public String getTrip_name() {
        return trip_name;
    }

    public void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public String getTrip_traffic() {
        return trip_traffic;
    }

    public void setTrip_traffic(String trip_traffic) {
        this.trip_traffic = trip_traffic;
    }

    public String getTrip_number() {
        return trip_number;
    }

    public void setTrip_number(String trip_number) {
        this.trip_number = trip_number;
    }

    public long getTrip_start_date() {
        return trip_start_date;
    }

    public void setTrip_start_date(long trip_start_date) {
        this.trip_start_date = trip_start_date;
    }

    public String getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(String trip_type) {
        this.trip_type = trip_type;
    }

    public int getTrip_edit_state() {
        return trip_edit_state;
    }

    public void setTrip_edit_state(int trip_edit_state) {
        this.trip_edit_state = trip_edit_state;
    }

    public String getTrip_days() {
        return trip_days;
    }

    public void setTrip_days(String trip_days) {
        this.trip_days = trip_days;
    }

    public long getTrip_end_date() {
        return trip_end_date;
    }

    public void setTrip_end_date(long trip_end_date) {
        this.trip_end_date = trip_end_date;
    }
}

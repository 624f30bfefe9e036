/*
 * Serializable holder for one trip in a list: ID, name, days, details, creation date, state, share
 * code, start date and start location, plus three int settings for copy, collect and scan. Share
 * code, start date and start location read as an empty string when unset; the other string getters
 * can return null.
 */
package com.telvazo.taketrip.beans;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 */
public class TripListBean implements Serializable {

    private int trip_id;
    private String trip_name;
    /**
     * The day count is kept as a String, so callers must parse it before doing arithmetic.
     */
    private String trip_days;
    private String trip_details;
    private String create_date;
    /**
     * Defaults to 0 when unset; this class gives the state values no meaning.
     */
    private int trip_state;
    private String trip_share_code;
    private String trip_start_date;
    private String trip_start_location;
    /**
     * These three settings are plain ints, 0 when unset; their accepted values are not checked
     * here.
     */
    private int trip_can_copy;
    private int trip_can_collect;
    private int trip_can_scan;

    public int getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(int trip_id) {
        this.trip_id = trip_id;
    }

    public String getTrip_name() {
        return trip_name;
    }

    public void setTrip_name(String trip_name) {
        this.trip_name = trip_name;
    }

    public String getTrip_days() {
        return trip_days;
    }

    public void setTrip_days(String trip_days) {
        this.trip_days = trip_days;
    }

    public String getTrip_details() {
        return trip_details;
    }

    public void setTrip_details(String trip_details) {
        this.trip_details = trip_details;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getTrip_state() {
        return trip_state;
    }

    public void setTrip_state(int trip_state) {
        this.trip_state = trip_state;
    }

    public String getTrip_share_code() {
        // An unset share code is returned as an empty string so it can be shown or compared
        // without a null check.
        if (trip_share_code==null)
            return "";
        return trip_share_code;
    }

    public void setTrip_share_code(String trip_share_code) {
        this.trip_share_code = trip_share_code;
    }

    public String getTrip_start_date() {
        if (trip_start_date==null)
            return "";
        return trip_start_date;
    }

    public void setTrip_start_date(String trip_start_date) {
        this.trip_start_date = trip_start_date;
    }

    public String getTrip_start_location() {
        if (trip_start_location==null)
            return "";
        return trip_start_location;
    }

    public void setTrip_start_location(String trip_start_location) {
        this.trip_start_location = trip_start_location;
    }

    public int getTrip_can_copy() {
        return trip_can_copy;
    }

    public void setTrip_can_copy(int trip_can_copy) {
        this.trip_can_copy = trip_can_copy;
    }

    public int getTrip_can_collect() {
        return trip_can_collect;
    }

    public void setTrip_can_collect(int trip_can_collect) {
        this.trip_can_collect = trip_can_collect;
    }

    public int getTrip_can_scan() {
        return trip_can_scan;
    }

    public void setTrip_can_scan(int trip_can_scan) {
        this.trip_can_scan = trip_can_scan;
    }
}

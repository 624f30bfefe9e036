/*
 * Data holder for one share-list record: a share ID and numeric type, the user who caused it
 * (name, head, ID), its date, and the trip's name and ID. Getters return the stored values
 * unchanged, so unset strings come back null and unset ints come back 0.
 */
package com.telvazo.taketrip.beans;

public class ShareListBean {

    private int share_id;
    /**
     * A raw int; this class fixes no meaning for its values.
     */
    private int share_type;
    private String occur_user_name;
    private String occur_user_head;
    private String occur_user_id;
    private String occur_date;
    private String trip_name;
    /**
     * Here trip_id is a String, while TripBookBean and TripListBean hold trip_id as an int, so
     * matching records across them needs a conversion.
     */
    private String trip_id;

    public int getShare_id() {
        return share_id;
    }

    public void setShare_id(int share_id) {
        this.share_id = share_id;
    }

    public int getShare_type() {
        return share_type;
    }

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public String getOccur_user_id() {
        return occur_user_id;
    }

    public void setOccur_user_id(String occur_user_id) {
        this.occur_user_id = occur_user_id;
    }

    public String getOccur_date() {
        return occur_date;
    }

    public void setOccur_date(String occur_date) {
        this.occur_date = occur_date;
    }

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

    public String getOccur_user_name() {
        return occur_user_name;
    }

    public void setOccur_user_name(String occur_user_name) {
        this.occur_user_name = occur_user_name;
    }

    public String getOccur_user_head() {
        return occur_user_head;
    }

    public void setOccur_user_head(String occur_user_head) {
        this.occur_user_head = occur_user_head;
    }
}

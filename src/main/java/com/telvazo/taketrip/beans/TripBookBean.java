/*
 * Holds one book record tied to a trip through trip_id: ID, timestamp, price, type, date and note.
 * equals and hashCode both cover all seven fields, so equal records always hash alike and can be
 * found in sets or compared in lists by value.
 */
package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.utils.AppUtils;

import java.util.Objects;

public class TripBookBean {

    private int book_id;
    private long time_stamp;
    private double book_price;
    private String book_type;
    private String book_date;
    private String book_note;
    private int trip_id;

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }


    public double getBook_price() {
        return book_price;
    }

    /**
     * The price arrives as text and is parsed by AppUtils.string2Double, where the meaning of the
     * true flag is also defined; the getter returns the parsed double, so getter and setter types
     * differ.
     */
    public void setBook_price(String book_price) {
        this.book_price = AppUtils.string2Double(book_price,true);
    }

    public String getBook_type() {
        return book_type;
    }

    public void setBook_type(String book_type) {
        this.book_type = book_type;
    }

    public String getBook_date() {
        return book_date;
    }

    public void setBook_date(String book_date) {
        this.book_date = book_date;
    }

    public String getBook_note() {
        return book_note;
    }

    public void setBook_note(String book_note) {
        this.book_note = book_note;
    }

    public int getTrip_id() {
        return trip_id;
    }

    public void setTrip_id(int trip_id) {
        this.trip_id = trip_id;
    }

    public long getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(long time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means a subclass instance never equals a plain TripBookBean.
        if (obj == null || getClass() != obj.getClass()) return false;
        TripBookBean that = (TripBookBean) obj;
        // Prices are compared with ==, so two records match only with exactly the same double, for
        // example two prices parsed from the same text. Objects.equals lets null strings match
        // each other.
        return book_id == that.book_id && time_stamp == that.time_stamp && trip_id == that.trip_id && book_price == that.book_price && Objects.equals(book_type, that.book_type) && Objects.equals(book_date, that.book_date) && Objects.equals(book_note, that.book_note);
    }

    @Override
    public int hashCode() {
        return Objects.hash(book_id, time_stamp, book_price, book_type, book_date, book_note, trip_id);
    }
}

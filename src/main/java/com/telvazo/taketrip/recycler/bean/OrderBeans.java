/*
 * Mutable record for one order, made of plain getter and setter pairs with no checks or
 * conversion. Text fields start null, and the int state codes and long time values read 0 until
 * they are set. Order fields and trip fields, including trip_id and trip_state, sit side by side
 * in one object.
 */
package com.telvazo.taketrip.recycler.bean;

public class OrderBeans {

    private String order_id;
    private String order_price;
    private String order_name;
    private String trip_population;
    /**
     * The type is stored twice: as text here and as a number in order_type_int. The two setters
     * are independent, so a caller that changes one has to change the other to keep them matching.
     */
    private String order_type;
    private String trip_date;
    /**
     * The pay, create, refund and confirm times are raw long values and this class does no
     * formatting on them, unlike trip_date, which is stored as a String.
     */
    private long order_pay_time;
    private long order_create_time;
    private long refund_finish_time;
    private long request_refund_time;
    private long trip_confirm_time;
    private String trip_id;


    /**
     * These int codes have no constants or checks here. Any int is accepted and returned
     * unchanged.
     */
    private int order_type_int;
    private int order_state;
    private int trip_state;
    private int refund_state;
    /**
     * trip_is_look is an int like the state codes, so callers compare it against a number, not a
     * boolean.
     */
    private int trip_is_look;


    public int getOrder_state() {
        return order_state;
    }

    public void setOrder_state(int order_state) {
        this.order_state = order_state;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getTrip_population() {
        return trip_population;
    }

    public void setTrip_population(String trip_population) {
        this.trip_population = trip_population;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public long getOrder_pay_time() {
        return order_pay_time;
    }

    public void setOrder_pay_time(long order_pay_time) {
        this.order_pay_time = order_pay_time;
    }

    public String getTrip_date() {
        return trip_date;
    }

    public void setTrip_date(String trip_date) {
        this.trip_date = trip_date;
    }

    public long getRefund_finish_time() {
        return refund_finish_time;
    }

    public void setRefund_finish_time(long refund_finish_time) {
        this.refund_finish_time = refund_finish_time;
    }

    public long getRequest_refund_time() {
        return request_refund_time;
    }

    public void setRequest_refund_time(long request_refund_time) {
        this.request_refund_time = request_refund_time;
    }

    public long getOrder_create_time() {
        return order_create_time;
    }

    public void setOrder_create_time(long order_create_time) {
        this.order_create_time = order_create_time;
    }

    public int getOrder_type_int() {
        return order_type_int;
    }

    public void setOrder_type_int(int order_type_int) {
        this.order_type_int = order_type_int;
    }

    public int getTrip_state() {
        return trip_state;
    }

    public void setTrip_state(int trip_state) {
        this.trip_state = trip_state;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public int getTrip_is_look() {
        return trip_is_look;
    }

    public void setTrip_is_look(int trip_is_look) {
        this.trip_is_look = trip_is_look;
    }

    public void setTrip_id(String trip_id) {
        this.trip_id = trip_id;
    }

    public String getTrip_id() {
        return trip_id;
    }
}

/*
 * Mutable holder for one order row of the invoice list, filled field by field through setters that
 * make no checks. Prices and ids are text, and the finish time is a plain long.
 */
package com.telvazo.taketrip.recycler.bean;

/**
 * One order of the invoice list (item_invoice). invoice_state 0 can be invoiced, 1 applied, 2 issued.
 */
public class InvoiceBeans {

    private String order_id;
    private String order_type;
    private String order_name;
    /**
     * Reads 0 until it is set.
     */
    private long order_finish_time;
    /**
     * Defaults to 0, which the class comment gives as "can be invoiced", so a bean whose state is
     * never set looks invoiceable.
     */
    private int invoice_state;
    /**
     * Null until set, as for every object field here.
     */
    private String invoice_id;
    /**
     * order_price and invoice_price are separate text fields, so the invoiced amount is not
     * derived from the order price here.
     */
    private String order_price;
    private String invoice_price;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public long getOrder_finish_time() {
        return order_finish_time;
    }

    public void setOrder_finish_time(long order_finish_time) {
        this.order_finish_time = order_finish_time;
    }

    public int getInvoice_state() {
        return invoice_state;
    }

    public void setInvoice_state(int invoice_state) {
        this.invoice_state = invoice_state;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getInvoice_price() {
        return invoice_price;
    }

    public void setInvoice_price(String invoice_price) {
        this.invoice_price = invoice_price;
    }
}

/*
 * Mutable holder for one hotel card, extending TripDetailsContentBeans. It stores name, level,
 * price, hotel_server, address and phone as strings that read null until set.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripDetailsContentHotelBeans extends TripDetailsContentBeans {


    private String card_type;
    private String hotel_name;
    private String hotel_level;
    private String hotel_price;
    private String hotel_server;
    private String hotel_address;
    private String hotel_phone;


    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    /**
     * The level is text, not a number, so any value a caller sets is kept as given.
     */
    public String getHotel_level() {
        return hotel_level;
    }

    public void setHotel_level(String hotel_level) {
        this.hotel_level = hotel_level;
    }

    /**
     * Price is a String and nothing here parses it, so a caller doing arithmetic has to convert it
     * first.
     */
    public String getHotel_price() {
        return hotel_price;
    }

    public void setHotel_price(String hotel_price) {
        this.hotel_price = hotel_price;
    }

    public String getHotel_server() {
        return hotel_server;
    }

    public void setHotel_server(String hotel_server) {
        this.hotel_server = hotel_server;
    }

    public String getHotel_address() {
        return hotel_address;
    }

    public void setHotel_address(String hotel_address) {
        this.hotel_address = hotel_address;
    }

    public String getHotel_phone() {
        return hotel_phone;
    }

    public void setHotel_phone(String hotel_phone) {
        this.hotel_phone = hotel_phone;
    }
}

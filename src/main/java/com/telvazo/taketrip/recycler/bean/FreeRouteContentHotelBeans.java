/*
 * Mutable holder for a hotel entry's name, price, room_types and stay_time, all stored as strings,
 * extending FreeRouteContentBeans.
 */
package com.telvazo.taketrip.recycler.bean;

public class FreeRouteContentHotelBeans extends FreeRouteContentBeans {

    private String name;
    private String price;
    private String room_types;
    private String stay_time;





    public FreeRouteContentHotelBeans(boolean init) {
        // With init set to true, all four fields start as empty strings. With false, they stay
        // null until their setters run, so code reading an instance built with false must allow
        // for null.
        if(init){
            this.name = "";
            this.price = "";
            this.room_types = "";
            this.stay_time = "";
        }
    }


    public String getStay_time() {
        return stay_time;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }

    public String getRoom_types() {
        return room_types;
    }

    public void setRoom_types(String room_types) {
        this.room_types = room_types;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
            return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

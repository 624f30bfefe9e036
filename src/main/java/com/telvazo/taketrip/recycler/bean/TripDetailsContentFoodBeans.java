/*
 * Mutable holder for one food card's string fields, extending TripDetailsContentBeans. Each getter
 * returns the field as it was set, or null by default.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripDetailsContentFoodBeans extends TripDetailsContentBeans {

    private String card_type;
    private String food_name;
    private String open_time;
    private String food_price;
    private String food_recommend;
    private String food_address;
    private String food_phone;
    private String food_meals;

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    /**
     * Opening time is a single free-form string, and nothing here splits it or checks its format.
     */
    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    /**
     * Price is stored as text, so no numeric checks or arithmetic happen here. A caller that adds
     * prices together must parse them first.
     */
    public String getFood_price() {
        return food_price;
    }

    public void setFood_price(String food_price) {
        this.food_price = food_price;
    }

    public String getFood_recommend() {
        return food_recommend;
    }

    public void setFood_recommend(String food_recommend) {
        this.food_recommend = food_recommend;
    }

    public String getFood_address() {
        return food_address;
    }

    public void setFood_address(String food_address) {
        this.food_address = food_address;
    }

    /**
     * The phone is a String, so leading zeros and separators are kept exactly as given.
     */
    public String getFood_phone() {
        return food_phone;
    }

    public void setFood_phone(String food_phone) {
        this.food_phone = food_phone;
    }

    public String getFood_meals() {
        return food_meals;
    }

    public void setFood_meals(String food_meals) {
        this.food_meals = food_meals;
    }
}

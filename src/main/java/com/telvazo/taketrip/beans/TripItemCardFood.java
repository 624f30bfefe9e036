package com.telvazo.taketrip.beans;

import com.telvazo.taketrip.recycler.bean.TripContentBeans;

/**
 * 餐饮卡片 (viewType 1003). Field names are the keys of the card in trip_details. star is the rating
 * as text, e.g. "4.0". String getters return "" for a field never set.
 */
public class TripItemCardFood extends TripContentBeans {

    private String specialty;
    private String star;
    private String meals;
    private String name;
    private double price;

    public String getSpecialty() {
        if (specialty == null)
            return "";
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getStar() {
        if (star == null)
            return "";
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getMeals() {
        if (meals == null)
            return "";
        return meals;
    }

    public void setMeals(String meals) {
        this.meals = meals;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}

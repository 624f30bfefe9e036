/*
 * Holds one food stop of a free-route day as plain text: recommended dish, opening time, meals,
 * name and price. viewType comes from the base and is not set here, so it reads 0 until the caller
 * sets it (1003 for food).
 */
package com.telvazo.taketrip.recycler.bean;

public class FreeRouteContentFoodBeans extends FreeRouteContentBeans {

    /**
     * Setters store what they get with no checks, so a field can hold null even on a bean made
     * with init true.
     */
    private String food_recommend;
    private String open_time;
    private String meals;
    private String name;
    /**
     * Price is text, so no number parsing or currency rule happens here.
     */
    private String price;

    /**
     * With init true every field starts as an empty string. With false they stay null, so readers
     * of such a bean must handle null.
     */
    public FreeRouteContentFoodBeans(boolean init) {
        if(init){
            this.food_recommend = "";
            this.open_time = "";
            this.meals = "";
            this.name = "";
            this.price = "";
        }
    }

    public String getFood_recommend() {
        return food_recommend;
    }

    public void setFood_recommend(String food_recommend) {
        this.food_recommend = food_recommend;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getMeals() {
        return meals;
    }

    public void setMeals(String meals) {
        this.meals = meals;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

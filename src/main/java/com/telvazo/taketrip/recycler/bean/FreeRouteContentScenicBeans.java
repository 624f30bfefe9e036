/*
 * Holds one scenic stop of a free-route day as text: level, play time, opening time, specialty,
 * name and price. viewType comes from the base and is not set here, so it reads 0 until the caller
 * sets it (1002 for scenic).
 */
package com.telvazo.taketrip.recycler.bean;

public class FreeRouteContentScenicBeans extends FreeRouteContentBeans {

    /**
     * Setters store any value, null included. init true only sets the starting values, so readers
     * can still meet null after a setter was called with null.
     */
    private String level;
    private String play_time;
    private String open_time;
    private String specialty;
    private String name;
    /**
     * price, like every field here, is text and is never parsed.
     */
    private String price;

    /**
     * With init true every field starts as an empty string. With false they stay null, so readers
     * of such a bean must handle null.
     */
    public FreeRouteContentScenicBeans(boolean init) {
        if(init){
            this.level = "";
            this.play_time = "";
            this.open_time = "";
            this.specialty = "";
            this.name = "";
            this.price = "";
        }
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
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

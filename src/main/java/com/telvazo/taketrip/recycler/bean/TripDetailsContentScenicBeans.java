/*
 * Mutable holder for one scenic card, extending TripDetailsContentBeans. It stores a card_type tag
 * plus name, level, opening time, price, play time and recommendation text, all strings that read
 * null until set.
 */
package com.telvazo.taketrip.recycler.bean;

public class TripDetailsContentScenicBeans extends TripDetailsContentBeans {

    private String card_type;
    private String scenic_name;
    private String scenic_level;
    private String open_time;
    private String scenic_price;
    private String play_time;
    private String recommend;


    /**
     * card_type accepts any string; nothing checks it against a fixed set of types.
     */
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getScenic_name() {
        return scenic_name;
    }

    public void setScenic_name(String scenic_name) {
        this.scenic_name = scenic_name;
    }

    public String getScenic_level() {
        return scenic_level;
    }

    public void setScenic_level(String scenic_level) {
        this.scenic_level = scenic_level;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    /**
     * Price and play time are text, so their units and format are whatever the setter was given.
     */
    public String getScenic_price() {
        return scenic_price;
    }

    public void setScenic_price(String scenic_price) {
        this.scenic_price = scenic_price;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }
}

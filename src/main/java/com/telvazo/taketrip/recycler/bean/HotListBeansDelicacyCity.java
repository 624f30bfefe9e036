/*
 * Mutable holder for a city, two food strings and an img string. It has no constructor, so every
 * field is null until its setter is called.
 */
package com.telvazo.taketrip.recycler.bean;

public class HotListBeansDelicacyCity {

    private String city;
    private String food1;
    private String food2;
    private String img;

    public void setCity(String city) {
        this.city = city;
    }

    public void setFood1(String food1) {
        this.food1 = food1;
    }

    public void setFood2(String food2) {
        this.food2 = food2;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCity() {
        return city;
    }

    public String getImg() {
        return img;
    }

    public String getFood1() {
        return food1;
    }

    public String getFood2() {
        return food2;
    }
}

package com.telvazo.taketrip.recycler.bean;

/**
 * One recommended search: its rank number, the city name and its heat text.
 */
public class SearchHotBeans {

    private String number;
    private String city;
    private String hot;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}

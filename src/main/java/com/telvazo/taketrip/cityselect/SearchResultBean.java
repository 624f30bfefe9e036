package com.telvazo.taketrip.cityselect;

import java.util.Locale;

/**
 * One city of the city list: its name, its pinyin and its place in the letter group. The group is
 * the upper-case first letter of the pinyin, e.g. "beijing" is in group "B".
 */
public class SearchResultBean {

    private final String cityName;
    private final String pinyin;
    private boolean isFirstInGroup;
    private boolean isLastInGroup;

    public SearchResultBean(String cityName, String pinyin, boolean isFirstInGroup, boolean isLastInGroup) {
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.isFirstInGroup = isFirstInGroup;
        this.isLastInGroup = isLastInGroup;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The pinyin must not be empty.
     */
    public String getGroup() {
        return pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public void setIsFirstInGroup(boolean isFirstInGroup) {
        this.isFirstInGroup = isFirstInGroup;
    }

    public boolean isLastInGroup() {
        return isLastInGroup;
    }

    public void setIsLastInGroup(boolean isLastInGroup) {
        this.isLastInGroup = isLastInGroup;
    }
}

package com.telvazo.taketrip.search;

/**
 * One row of the search results: a province (type 1), a city (type 2) or a scenic spot (type 3).
 * group is the server's search_group, drawn as the title above the first row of each group.
 */
public class SearchResultBean {

    private String id;
    private String group;
    private String brief;
    private String img;
    private String detailsName;
    private String location;
    private int type;
    private boolean firstInGroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDetailsName() {
        return detailsName;
    }

    public void setDetailsName(String detailsName) {
        this.detailsName = detailsName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFirstInGroup() {
        return firstInGroup;
    }

    public void setFirstInGroup(boolean firstInGroup) {
        this.firstInGroup = firstInGroup;
    }
}

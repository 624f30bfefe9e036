/*
 * Holds an isNow flag, an example flag that starts false and an item counter that starts at 0.
 */
package com.telvazo.taketrip.recycler.bean;

public class FreeRouteLeftBeans {

    private boolean isExample = false;
    private int items = 0;


    private Boolean isNow;


    public FreeRouteLeftBeans(Boolean isNow) {
        this.isNow = isNow;
    }



    /**
     * isNow is a Boolean object and can be null if it was constructed or set that way. Unboxing a
     * null value here throws an exception.
     */
    public Boolean getNow() {
        return isNow;
    }

    public void setNow(Boolean now) {
        isNow = now;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public void deleteItems(){
        // There is no lower bound: calling this when items is 0 leaves it at -1.
        this.items--;
    }

    public boolean isExample() {
        return isExample;
    }

    public void setExample(boolean example) {
        isExample = example;
    }
}

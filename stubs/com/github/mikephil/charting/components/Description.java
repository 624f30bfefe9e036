// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served by any registry here):
// only the member this app calls, plus the getter the stand-in PieChart draws from.
package com.github.mikephil.charting.components;

/**
 * A small text written in the chart's bottom-right corner; nothing is drawn while it is empty.
 */
public class Description {

    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}

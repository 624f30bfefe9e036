// Stand-in for MPAndroidChart's PieEntry (MPAndroidChart is not served by any registry here):
// only the members this app calls, plus the getters the stand-in PieChart draws from.
package com.github.mikephil.charting.data;

/**
 * One slice: its value and the label the legend shows for it.
 */
public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}

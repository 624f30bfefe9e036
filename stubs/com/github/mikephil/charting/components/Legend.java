// Stand-in for MPAndroidChart's Legend (MPAndroidChart is not served by any registry here): only
// the members and constants this app calls, plus the getters the stand-in PieChart draws from.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * The list of slice colours and labels drawn beside the pie. Sizes and offsets are in dp. Only the
 * arrangement this app asks for exists: one entry per line, a square colour mark before each label,
 * the list at the right edge and vertically centred.
 */
public class Legend {

    public enum LegendVerticalAlignment {CENTER}

    public enum LegendHorizontalAlignment {RIGHT}

    public enum LegendOrientation {VERTICAL}

    public enum LegendForm {SQUARE}

    private boolean enabled = true;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.CENTER;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.RIGHT;
    private LegendOrientation orientation = LegendOrientation.VERTICAL;
    private LegendForm form = LegendForm.SQUARE;
    private float xOffset = 5f;
    private float yOffset = 3f;
    private float yEntrySpace = 0f;
    private float formSize = 8f;
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private float formToTextSpace = 5f;
    private boolean drawInside = false;
    private boolean wordWrapEnabled = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    /** Labels are always drawn on one line each; the flag is only kept. */
    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }





    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getFormToTextSpace() {
        return formToTextSpace;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

}

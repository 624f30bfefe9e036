// Stand-in for MPAndroidChart's PieChart (MPAndroidChart is not served by any registry here):
// only the members this app calls. It is a plain View that really draws the pie from the data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Draws one slice per entry, clockwise from the rotation angle, each sweep proportional to the
 * entry's share of the sum, filled with the data set's colour for that position. On top come the
 * transparent circle and the hole, the value texts, the entry labels and the centre text when they
 * are enabled, then the legend and the description. Sizes given by the app are in dp; hole and
 * transparent circle radii are percent of the pie's radius.
 */
public class PieChart extends View {

    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();

    private boolean usePercentValues = false;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private float transparentCircleRadius = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float extraLeft, extraTop, extraRight, extraBottom;

    /** Index of the slice moved out by a tap, or -1. */
    private int highlighted = -1;
    /** 0..1, how much of each sweep is drawn; below 1 only while animateX runs. */
    private float phase = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /** Pie centre and radius of the last draw, for touch handling. */
    private float centerX, centerY, radius;
    private float touchStartAngle;
    private float touchStartRotation;
    private boolean rotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    /** Drops the data, so the chart draws nothing until new data is set. */
    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** With true the values written on the slices are percent of the sum instead of raw values. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Grows the slices from nothing over the given time; 0 or less draws them at once. */
    public void animateX(int durationMillis) {
        if (durationMillis <= 0) {
            phase = 1f;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        centerTextSize = sizeDp;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    /** With true a drag around the centre turns the pie. */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /**
     * Sets the slices shown moved out, by entry index; null or an empty array clears the
     * highlight. Only the first index is used, as a tap highlights one slice.
     */
    public void highlightValues(int[] indices) {
        highlighted = (indices == null || indices.length == 0) ? -1 : indices[0];
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float sumOf(List<PieEntry> entries) {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += entry.getValue();
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);

        PieDataSet dataSet = data == null ? null : data.getDataSet();
        List<PieEntry> entries = dataSet == null ? null : dataSet.getEntries();

        // The legend takes its width off the right side unless it is drawn inside the chart.
        float legendWidth = 0f;
        if (legend.isEnabled() && entries != null && !entries.isEmpty()) {
            legendWidth = measureLegend(entries);
            if (!legend.isDrawInsideEnabled()) {
                right -= legendWidth;
            }
        }

        if (entries != null && !entries.isEmpty() && right > left && bottom > top) {
            float shift = dp(dataSet.getSelectionShift());
            centerX = (left + right) / 2f;
            centerY = (top + bottom) / 2f;
            radius = Math.max(0f, Math.min(right - left, bottom - top) / 2f - shift);
            drawSlices(canvas, dataSet, entries, shift);
            drawHole(canvas);
            drawValues(canvas, dataSet, entries);
            drawCenterText(canvas);
        } else {
            radius = 0f;
        }

        if (legendWidth > 0f) {
            drawLegend(canvas, entries, getWidth() - getPaddingRight() - dp(extraRight) - legendWidth, top, bottom);
        }
        drawDescription(canvas);
    }

    private void drawSlices(Canvas canvas, PieDataSet dataSet, List<PieEntry> entries, float shift) {
        float sum = sumOf(entries);
        if (sum <= 0f || radius <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // The gap between slices is a length on the rim, turned into degrees here.
        float spaceAngle = entries.size() > 1 ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f * phase;
            if (sweep > 0f) {
                float drawSweep = Math.max(0f, sweep - spaceAngle);
                float cx = centerX;
                float cy = centerY;
                if (i == highlighted) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    cx += (float) Math.cos(mid) * shift;
                    cy += (float) Math.sin(mid) * shift;
                }
                oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
                paint.setColor(dataSet.getColor(i));
                if (drawSweep >= 360f) {
                    canvas.drawCircle(cx, cy, radius, paint);
                } else if (drawSweep > 0f) {
                    canvas.drawArc(oval, angle + (sweep - drawSweep) / 2f, drawSweep, true, paint);
                }
            }
            angle += sweep;
        }
    }

    private void drawHole(Canvas canvas) {
        if (!drawHole || radius <= 0f) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // The transparent circle shows as a ring only where it is wider than the hole.
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(Math.max(0, Math.min(255, transparentCircleAlpha)));
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
        }
        paint.setColor(holeColor);
        canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
    }

    private void drawValues(Canvas canvas, PieDataSet dataSet, List<PieEntry> entries) {
        boolean values = data.isDrawValuesEnabled();
        if ((!values && !drawEntryLabels) || radius <= 0f) {
            return;
        }
        float sum = sumOf(entries);
        if (sum <= 0f) {
            return;
        }
        // Texts sit in the middle of the visible ring of each slice.
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float textRadius = drawHole ? (radius + inner) / 2f : radius * 0.6f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getValue() / sum * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(mid) * textRadius;
            float y = centerY + (float) Math.sin(mid) * textRadius;
            float lineHeight = 0f;
            if (values) {
                float shown = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
                String text = data.getValueFormatter().getFormattedValue(shown);
                if (text != null && !text.isEmpty()) {
                    textPaint.setColor(data.getValueTextColor());
                    textPaint.setTextSize(dp(data.getValueTextSize()));
                    canvas.drawText(text, x, y, textPaint);
                    lineHeight = textPaint.getFontSpacing();
                }
            }
            if (drawEntryLabels && entry.getLabel() != null && sweep > 0f) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, y + lineHeight, textPaint);
            }
            angle += sweep;
        }
    }

    private void drawCenterText(Canvas canvas) {
        if (!drawCenterText || !drawHole || centerText.length() == 0) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(dp(centerTextSize));
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = centerY - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(centerText.toString(), centerX, baseline, textPaint);
    }

    private float measureLegend(List<PieEntry> entries) {
        textPaint.setTextSize(dp(legend.getTextSize()));
        float widest = 0f;
        for (PieEntry entry : entries) {
            if (entry.getLabel() != null) {
                widest = Math.max(widest, textPaint.measureText(entry.getLabel()));
            }
        }
        return dp(legend.getFormSize()) + dp(legend.getFormToTextSpace()) + widest + dp(legend.getXOffset());
    }

    /**
     * One line per entry: a square in the slice colour, then the label. The block is centred
     * between top and bottom and moved down by the y offset.
     */
    private void drawLegend(Canvas canvas, List<PieEntry> entries, float x, float top, float bottom) {
        PieDataSet dataSet = data.getDataSet();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float formSize = dp(legend.getFormSize());
        float lineHeight = Math.max(formSize, metrics.descent - metrics.ascent);
        float space = dp(legend.getYEntrySpace());
        float blockHeight = entries.size() * lineHeight + (entries.size() - 1) * space;
        float y = (top + bottom) / 2f - blockHeight / 2f + dp(legend.getYOffset());
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float lineCenter = y + lineHeight / 2f;
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, lineCenter - formSize / 2f, x + formSize, lineCenter + formSize / 2f, paint);
            String label = entries.get(i).getLabel();
            if (label != null) {
                float baseline = lineCenter - (metrics.ascent + metrics.descent) / 2f;
                canvas.drawText(label, x + formSize + dp(legend.getFormToTextSpace()), baseline, textPaint);
            }
            y += lineHeight + space;
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (text.isEmpty()) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(dp(8f));
        textPaint.setColor(Color.BLACK);
        canvas.drawText(text, getWidth() - getPaddingRight() - dp(5f), getHeight() - getPaddingBottom() - dp(5f), textPaint);
    }

    /** Degrees clockwise from 3 o'clock of the point (x, y) around the pie centre, 0..360. */
    private float angleOf(float x, float y) {
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
        return angle < 0f ? angle + 360f : angle;
    }

    /** The entry under the point, or -1 when the point is off the ring or the data is empty. */
    private int indexAt(float x, float y) {
        if (data == null || data.getDataSet() == null || radius <= 0f) {
            return -1;
        }
        double distance = Math.hypot(x - centerX, y - centerY);
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        if (distance > radius || distance < inner) {
            return -1;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        float sum = sumOf(entries);
        if (sum <= 0f) {
            return -1;
        }
        float angle = ((angleOf(x, y) - rotationAngle) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            if (sweep > 0f && angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || (!highlightPerTapEnabled && !rotationEnabled)) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                rotating = false;
                touchStartAngle = angleOf(event.getX(), event.getY());
                touchStartRotation = rotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (rotationEnabled) {
                    float turn = angleOf(event.getX(), event.getY()) - touchStartAngle;
                    if (rotating || Math.abs(turn) > 3f) {
                        rotating = true;
                        setRotationAngle(touchStartRotation + turn);
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!rotating) {
                    if (highlightPerTapEnabled) {
                        int index = indexAt(event.getX(), event.getY());
                        // Tapping the highlighted slice again, or beside the pie, clears it.
                        highlighted = index == highlighted ? -1 : index;
                        invalidate();
                    }
                    performClick();
                }
                rotating = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                rotating = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

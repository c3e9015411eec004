// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served by any
// registry): a View that draws the slices of a PieData in its colours from the rotation angle,
// an optional white hole with centre text, value labels, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private float holeRadiusPercent = 50f;
    private String description;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean touchEnabled = true;
    private boolean usePercentValues;
    private CharSequence centerText;
    private float touchAngle;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) { holeRadiusPercent = percent; invalidate(); }

    /** Small text at the bottom right; empty draws none. */
    public void setDescription(String description) { this.description = description; invalidate(); }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; invalidate(); }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }

    /** Angle in degrees (clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }

    /** With touch and rotation enabled, dragging turns the pie. */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    /** Value labels show percent of the total instead of the raw values. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }

    /** Text in the hole; "\n" starts a new line. */
    public void setCenterText(CharSequence text) { centerText = text; invalidate(); }

    public void setData(PieData data) { this.data = data; invalidate(); }

    public Legend getLegend() { return legend; }

    /** This stand-in draws the final chart at once. */
    public void animateXY(int durationX, int durationY) { invalidate(); }

    private float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float textSize = dp(12);
        boolean hasLegend = legend.isEnabled() && data != null;
        float bottom = h - (hasLegend || hasDescription() ? textSize * 2 : 0);
        float radius = Math.min(w, bottom) / 2 - dp(4);
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + bottom / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        // When data is null this stub still paints the hole, the centre text and the description,
        // while MPAndroidChart's chart draws only its no-data text in that case.
        PieDataSet set = data == null ? null : data.getDataSet();
        List<Entry> entries = set == null ? null : set.getEntries();
        float total = 0;
        if (entries != null) {
            for (Entry e : entries) {
                total += Math.max(0, e.getVal());
            }
        }
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0;
        if (total > 0) {
            float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
            float angle = rotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = 360f * Math.max(0, entries.get(i).getVal()) / total;
                if (sweep > gap) {
                    paint.setColor(set.getColor(i));
                    canvas.drawArc(oval, angle + gap / 2, sweep - gap, true, paint);
                }
                angle += sweep;
            }
            angle = rotationAngle;
            paint.setColor(set.getValueTextColor());
            float labelRadius = (radius + holeRadius) / 2;
            for (Entry e : entries) {
                float value = Math.max(0, e.getVal());
                double mid = Math.toRadians(angle + 180f * value / total);
                String label = usePercentValues ? String.format("%.1f %%", 100f * value / total)
                        : String.valueOf(e.getVal());
                if (value > 0 && Color.alpha(set.getValueTextColor()) != 0) {
                    canvas.drawText(label, cx + labelRadius * (float) Math.cos(mid),
                            cy + labelRadius * (float) Math.sin(mid) + textSize / 3, paint);
                }
                angle += 360f * value / total;
            }
        }
        // Only this opaque white hole is drawn; MPAndroidChart's PieChart also draws a
        // half-transparent ring around the hole by default.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }
        if (drawCenterText && centerText != null) {
            String[] lines = centerText.toString().split("\n");
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(14));
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
            paint.setTextSize(textSize);
        }
        float baseline = getHeight() - getPaddingBottom() - textSize / 2;
        if (hasLegend && entries != null) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = getPaddingLeft();
            for (int i = 0; i < entries.size(); i++) {
                int xi = entries.get(i).getXIndex();
                String name = data.getXVals() != null && xi >= 0 && xi < data.getXVals().size()
                        ? data.getXVals().get(xi) : "";
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, baseline - textSize, x + textSize, baseline, paint);
                x += textSize * 1.5f;
                paint.setColor(Color.DKGRAY);
                canvas.drawText(name, x, baseline, paint);
                x += paint.measureText(name) + textSize;
            }
        }
        if (hasDescription()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(description, getWidth() - getPaddingRight(), baseline, paint);
        }
    }

    private boolean hasDescription() { return description != null && description.length() > 0; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Touches here only turn the pie; in MPAndroidChart a tap also highlights the slice under
        // it, and a flung pie keeps turning while it slows down.
        if (rotationEnabled) {
            float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f,
                    event.getX() - getWidth() / 2f));
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                setRotationAngle(rotationAngle + angle - touchAngle);
            }
            touchAngle = angle;
        }
        return true;
    }
}

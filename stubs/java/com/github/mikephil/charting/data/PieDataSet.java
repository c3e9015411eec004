// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart, not served by any
// registry): the slice values of a pie chart with their colours and styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<Entry> entries;
    private final String label;
    private float sliceSpace;
    private int valueTextColor = Color.BLACK;
    private List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) { sliceSpace = space; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    public List<Entry> getEntries() { return entries; }

    public String getLabel() { return label; }

    public float getSliceSpace() { return sliceSpace; }

    public int getValueTextColor() { return valueTextColor; }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }
}

// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served by any
// registry): the x labels and the data set of a pie chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData {
    private final List<String> xValues;
    private final PieDataSet dataSet;

    public PieData(List<String> xValues, PieDataSet dataSet) {
        this.xValues = xValues;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() { return xValues; }

    public PieDataSet getDataSet() { return dataSet; }
}

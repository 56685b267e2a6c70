// Stand-in for MPAndroidChart 3.1.x, the modified fork this app uses (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.components;

/**
 * The chart's legend: a colour mark and the label of each data set, under the chart.
 */
public class Legend extends ComponentBase {
}

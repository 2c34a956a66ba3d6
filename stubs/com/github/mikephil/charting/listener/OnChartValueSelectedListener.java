// Stand-in for the MPAndroidChart library (not served here): told when a value of a chart is tapped (never here: the stand-in selects no values).
package com.github.mikephil.charting.listener;

/**
 * Declares no methods here, unlike MPAndroidChart, where it has onValueSelected and
 * onNothingSelected.
 */
public interface OnChartValueSelectedListener {
}

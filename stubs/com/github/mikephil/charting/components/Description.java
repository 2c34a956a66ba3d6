// Stand-in for the MPAndroidChart library (not served here): the chart's description text.
package com.github.mikephil.charting.components;

/**
 * Empty here; the library's Description also keeps its text and position.
 */
public class Description extends ComponentBase {
}

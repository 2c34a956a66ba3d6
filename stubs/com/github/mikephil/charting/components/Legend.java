// Stand-in for the MPAndroidChart library (not served here): the chart's legend.
package com.github.mikephil.charting.components;

/**
 * Empty here; the library's Legend keeps entries, form and alignment.
 */
public class Legend extends ComponentBase {
}

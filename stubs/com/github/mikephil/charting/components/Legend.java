/** Stand-in for Legend of the MPAndroidChart library (not served by any registry here): when enabled, LineChart draws each labelled line's colour and label under the chart. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

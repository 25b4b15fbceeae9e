/** Stand-in for Description of the MPAndroidChart library (not served by any registry here): the chart's caption; it has no text to set, so only the shown flag. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

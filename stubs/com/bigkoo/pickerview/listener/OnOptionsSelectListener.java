/** Stand-in for the OnOptionsSelectListener of the Android-PickerView library (not served by any registry here): receives the indexes confirmed in an OptionsPickerView (one column here, so options2 and options3 are 0). */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

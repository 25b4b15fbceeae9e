/** Stand-in for the WheelView of the WheelView library (not served by any registry here): a scrolling wheel of choices, here Android's NumberPicker showing the adapter's items as text; getCurrentItem() is the index of the chosen one. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            values[i] = item == null ? "" : item.toString();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, count - 1));
        setDisplayedValues(count > 0 ? values : null);
        setWrapSelectorWheel(false);
    }

    public void setCurrentItem(int currentItem) {
        setValue(currentItem);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setDividerType(DividerType dividerType) {
        // The value is only stored and nothing drawn depends on it, unlike the library, where it
        // sets how wide the dividers are drawn.
        this.dividerType = dividerType;
    }
}

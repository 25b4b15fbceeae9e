/** Stand-in for the ArrayWheelAdapter of the Android-PickerView library (not served by any registry here): a WheelView adapter over a list, each item shown by its toString(). */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        // A null list counts as empty here, while the library's adapter would throw on it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}

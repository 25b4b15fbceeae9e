/** Stand-in for the WheelAdapter of the WheelView library (not served by any registry here): the items a WheelView shows. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}

/** Stand-in for the OptionsPickerView of the Android-PickerView library (not served by any registry here): a picker dialog with one wheel of the items given to setPicker, each shown by its toString(); 确定 hands the chosen index to the OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final WheelView wheel;
    private final int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption,
                             String title, boolean outSideCancelable) {
        super(context, title, outSideCancelable);
        this.listener = listener;
        this.selectOption = selectOption;
        wheel = new WheelView(context);
        setContent(wheel);
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        int count = optionsItems == null ? 0 : optionsItems.size();
        if (selectOption >= 0 && selectOption < count) {
            wheel.setCurrentItem(selectOption);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}

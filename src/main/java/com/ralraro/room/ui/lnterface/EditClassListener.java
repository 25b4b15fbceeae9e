/*
 * View and Presenter contract whose only request, getData, has no parameters. Its inputs come from
 * the View's six getters: id, start and end times, style color, style type and shift name.
 */
package com.ralraro.room.ui.lnterface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

public interface EditClassListener {
    interface View {
        int getSchedulingId();

        String getStartTime();

        String getEndTime();

        String getStyleColor();

        int getStyleType();

        String getShiftName();

        void onSuccess();

        void onFile(String s);

    }


    abstract class Presenter extends BasePresenter<View, BaseModel> {


        public Presenter(View v) {
            super(v);
        }

        public abstract void getData();
    }
}

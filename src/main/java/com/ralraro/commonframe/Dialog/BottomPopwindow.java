package com.ralraro.commonframe.Dialog;

import android.content.Context;

/**
 * Bottom chooser for a photo or a video: shoot (1), album (2) or cancel (3), the same panel and
 * callback as TakePhotoPopwindow.
 */
public class BottomPopwindow extends TakePhotoPopwindow {

    public BottomPopwindow(Context context) {
        super(context);
    }
}

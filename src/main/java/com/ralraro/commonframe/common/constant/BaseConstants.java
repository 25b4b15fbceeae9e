package com.ralraro.commonframe.common.constant;

import android.os.Environment;

/**
 * 公共常量
 */
public class BaseConstants {

    /**
     * 摄像头本地录像的保存目录
     */
    public static final String STR_RECORD_FILE = Environment.getExternalStorageDirectory().getPath() + "/commonframe/record";
}

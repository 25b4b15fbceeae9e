/*
 * Builds a file-name-friendly timestamp from the current clock.
 */
package com.ralraro.commonframe.yinshi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataTimeUtil {
    /**
     * 格式 20151110_11_55_03 年月日_时_分_秒
     */
    public static String getSimpleTimeInfoForTmpFile() {
        // HH is the 24-hour clock, so 1:05 pm gives "_13_05_". The default locale decides which
        // digits are used.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HH_mm_ss",
                Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        String curTime = formatter.format(curDate);

        return curTime;
    }
}

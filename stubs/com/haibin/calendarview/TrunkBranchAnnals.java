/** Stand-in for the TrunkBranchAnnals of the CalendarView library (not served by any registry here): the heavenly stem and earthly branch name of a lunar year, e.g. 2024 gives 甲辰. */
package com.haibin.calendarview;

public final class TrunkBranchAnnals {

    private static final String[] TRUNK = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCH = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    private TrunkBranchAnnals() {
    }

    public static String getTrunkBranchYear(int year) {
        int offset = year - 4;
        return TRUNK[((offset % 10) + 10) % 10] + BRANCH[((offset % 12) + 12) % 12];
    }
}

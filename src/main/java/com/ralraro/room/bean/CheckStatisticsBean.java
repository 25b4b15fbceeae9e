/*
 * Carries one person's attendance summary: name and userName strings, two Object-typed values, and
 * two int counters. The Object fields accept any value, so a reader has to cast what it gets back.
 * heavenNumber and allNumber start at 0 and change only through their setters, and nothing here
 * links them to each other or to the other fields.
 */
package com.ralraro.room.bean;

public class CheckStatisticsBean {

    private String name;
    private String userName;
    private Object attendanceStatisticsVos;
    private Object totalHeaven;
    private int heavenNumber = 0;
    private int allNumber = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getHeavenNumber() {
        return heavenNumber;
    }

    public void setHeavenNumber(int heavenNumber) {
        this.heavenNumber = heavenNumber;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }

    public Object getAttendanceStatisticsVos() {
        return attendanceStatisticsVos;
    }

    public void setAttendanceStatisticsVos(Object attendanceStatisticsVos) {
        this.attendanceStatisticsVos = attendanceStatisticsVos;
    }

    public Object getTotalHeaven() {
        return totalHeaven;
    }

    public void setTotalHeaven(Object totalHeaven) {
        this.totalHeaven = totalHeaven;
    }
}

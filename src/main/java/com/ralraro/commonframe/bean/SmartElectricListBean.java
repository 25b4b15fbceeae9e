/*
 * Holds a page of device records: a row count and a list of DataListBean entries, each a mutable
 * set of fields with one getter and setter per field. The count and the list are stored separately
 * and never compared, so rows need not equal dataList.size(). DataListBean resembles
 * SmartElectricDetailBean but types several of the same names differently: its temperatures are
 * Strings, and voltageLine4, state and userIdCreate are Object. No method validates or copies
 * anything, so values pass through exactly as set.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

/**
 * 描述：智慧用电列表
 */
public class SmartElectricListBean {

    /**
     * Defaults to 0 when never set, and setRows does not look at dataList.
     */
    private int rows;
    private List<DataListBean> dataList;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. It is null until setDataList is called, so check it before iterating.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A static nested class, so instances can be created without an outer SmartElectricListBean;
     * these are the elements dataList holds.
     */
    public static class DataListBean {

        private String id;
        private String deviceId;
        private int csq;
        private int alarm;
        private String envTemp;
        private double currentLine1;
        /**
         * tempLine1 to tempLine4 are Strings here, while the current and voltage fields beside
         * them are double. Moving them into the detail bean's double temperatures needs explicit
         * parsing, which throws NumberFormatException on non-numeric text.
         */
        private String tempLine1;
        private double voltageLine1;
        private double currentLine2;
        private String tempLine2;
        private double voltageLine2;
        private double currentLine3;
        private String tempLine3;
        private double voltageLine3;
        private double currentLine4;
        private String tempLine4;
        /**
         * Declared as Object, so it accepts any value. A reader must check the runtime type before
         * casting, because a wrong cast throws ClassCastException.
         */
        private Object voltageLine4;
        private int relayOn1;
        private int relayOn2;
        private int alarmLine1;
        private int alarmLine2;
        private int alarmLine3;
        private int alarmLine4;
        private int alarmEnv;
        /**
         * A boxed Long that is null when unset, unlike the int alarm and relay fields, which fall
         * back to 0.
         */
        private Long power;
        /**
         * Like voltageLine4, state and userIdCreate are Object. Any value is accepted and the
         * getter returns it unchanged, so callers need an instanceof check before using it as a
         * specific type.
         */
        private Object state;
        private String inputtime;
        private Object userIdCreate;
        private String gmtCreate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * csq and alarm are ints, so a value that was never set reads as 0, the same as a stored
         * 0.
         */
        public int getCsq() {
            return csq;
        }

        public void setCsq(int csq) {
            this.csq = csq;
        }

        public int getAlarm() {
            return alarm;
        }

        public void setAlarm(int alarm) {
            this.alarm = alarm;
        }

        public String getEnvTemp() {
            return envTemp;
        }

        public void setEnvTemp(String envTemp) {
            this.envTemp = envTemp;
        }

        public double getCurrentLine1() {
            return currentLine1;
        }

        public void setCurrentLine1(double currentLine1) {
            this.currentLine1 = currentLine1;
        }

        public String getTempLine1() {
            return tempLine1;
        }

        public void setTempLine1(String tempLine1) {
            this.tempLine1 = tempLine1;
        }

        public double getVoltageLine1() {
            return voltageLine1;
        }

        public void setVoltageLine1(double voltageLine1) {
            this.voltageLine1 = voltageLine1;
        }

        public double getCurrentLine2() {
            return currentLine2;
        }

        public void setCurrentLine2(double currentLine2) {
            this.currentLine2 = currentLine2;
        }

        public String getTempLine2() {
            return tempLine2;
        }

        public void setTempLine2(String tempLine2) {
            this.tempLine2 = tempLine2;
        }

        public double getVoltageLine2() {
            return voltageLine2;
        }

        public void setVoltageLine2(double voltageLine2) {
            this.voltageLine2 = voltageLine2;
        }

        public double getCurrentLine3() {
            return currentLine3;
        }

        public void setCurrentLine3(double currentLine3) {
            this.currentLine3 = currentLine3;
        }

        public String getTempLine3() {
            return tempLine3;
        }

        public void setTempLine3(String tempLine3) {
            this.tempLine3 = tempLine3;
        }

        public double getVoltageLine3() {
            return voltageLine3;
        }

        public void setVoltageLine3(double voltageLine3) {
            this.voltageLine3 = voltageLine3;
        }

        public double getCurrentLine4() {
            return currentLine4;
        }

        public void setCurrentLine4(double currentLine4) {
            this.currentLine4 = currentLine4;
        }

        public String getTempLine4() {
            return tempLine4;
        }

        public void setTempLine4(String tempLine4) {
            this.tempLine4 = tempLine4;
        }

        public Object getVoltageLine4() {
            return voltageLine4;
        }

        public void setVoltageLine4(Object voltageLine4) {
            this.voltageLine4 = voltageLine4;
        }

        public int getRelayOn1() {
            return relayOn1;
        }

        public void setRelayOn1(int relayOn1) {
            this.relayOn1 = relayOn1;
        }

        public int getRelayOn2() {
            return relayOn2;
        }

        public void setRelayOn2(int relayOn2) {
            this.relayOn2 = relayOn2;
        }

        public int getAlarmLine1() {
            return alarmLine1;
        }

        public void setAlarmLine1(int alarmLine1) {
            this.alarmLine1 = alarmLine1;
        }

        public int getAlarmLine2() {
            return alarmLine2;
        }

        public void setAlarmLine2(int alarmLine2) {
            this.alarmLine2 = alarmLine2;
        }

        public int getAlarmLine3() {
            return alarmLine3;
        }

        public void setAlarmLine3(int alarmLine3) {
            this.alarmLine3 = alarmLine3;
        }

        public int getAlarmLine4() {
            return alarmLine4;
        }

        public void setAlarmLine4(int alarmLine4) {
            this.alarmLine4 = alarmLine4;
        }

        public int getAlarmEnv() {
            return alarmEnv;
        }

        public void setAlarmEnv(int alarmEnv) {
            this.alarmEnv = alarmEnv;
        }

        public Long getPower() {
            return power;
        }

        public void setPower(Long power) {
            this.power = power;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        /**
         * inputtime and gmtCreate are plain Strings. No date parsing happens here, so their format
         * is whatever the setter received.
         */
        public String getInputtime() {
            return inputtime;
        }

        public void setInputtime(String inputtime) {
            this.inputtime = inputtime;
        }

        public Object getUserIdCreate() {
            return userIdCreate;
        }

        public void setUserIdCreate(Object userIdCreate) {
            this.userIdCreate = userIdCreate;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}

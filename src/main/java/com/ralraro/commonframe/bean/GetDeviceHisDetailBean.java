/*
 * Wraps one page of device history: an int count plus a list of nested entries. Each entry holds a
 * device name, a creation time, eight numbered relay values with a name for each, a signal
 * strength and a status. Both classes implement Serializable without declaring a serialVersionUID,
 * so the runtime derives one from the class structure, and adding, removing or retyping a field
 * changes it. Serialization also requires every stored object to be serializable, which includes
 * the List implementation placed in dataList.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;
import java.util.List;

public class GetDeviceHisDetailBean implements Serializable{

    /**
     * rows is a primitive int, so it reads 0 until set. Nothing checks that it matches the size of
     * dataList.
     */
    private int rows;
    /**
     * dataList is null until set. The getter returns the stored list itself rather than a copy, so
     * a caller that changes the returned list changes the bean's contents.
     */
    private List<DataListBean> dataList;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It implements
     * Serializable on its own so that entries inside the outer list can be written out.
     */
    public static class DataListBean implements Serializable{

        private String deviceName;

        private String gmtCreate;
        /**
         * The eight relay values are ints, so a relay that was never set reads 0 and cannot be
         * told apart from one set to 0. Each relayOnN pairs with relayOnNName through the same N,
         * from 1 to 8.
         */
        private int relayOn1;
        /**
         * Name of relay 1, set separately from its value; nothing checks that both are present.
         */
        private String relayOn1Name;
        private int relayOn2;
        private String relayOn2Name;
        private int relayOn3;
        private String relayOn3Name;
        private int relayOn4;
        private String relayOn4Name;
        private int relayOn5;
        private String relayOn5Name;
        private int relayOn6;
        private String relayOn6Name;
        private int relayOn7;
        private String relayOn7Name;
        private int relayOn8;
        private String relayOn8Name;
        /**
         * Signal strength and status stay text, unlike the relay values, so parsing and null
         * handling fall to the caller.
         */
        private String signalStrength;
        private String status;

        public String getRelayOn1Name() {
            return relayOn1Name;
        }

        public void setRelayOn1Name(String relayOn1Name) {
            this.relayOn1Name = relayOn1Name;
        }

        public String getRelayOn2Name() {
            return relayOn2Name;
        }

        public void setRelayOn2Name(String relayOn2Name) {
            this.relayOn2Name = relayOn2Name;
        }

        public String getRelayOn3Name() {
            return relayOn3Name;
        }

        public void setRelayOn3Name(String relayOn3Name) {
            this.relayOn3Name = relayOn3Name;
        }

        public String getRelayOn4Name() {
            return relayOn4Name;
        }

        public void setRelayOn4Name(String relayOn4Name) {
            this.relayOn4Name = relayOn4Name;
        }

        public String getRelayOn5Name() {
            return relayOn5Name;
        }

        public void setRelayOn5Name(String relayOn5Name) {
            this.relayOn5Name = relayOn5Name;
        }

        public String getRelayOn6Name() {
            return relayOn6Name;
        }

        public void setRelayOn6Name(String relayOn6Name) {
            this.relayOn6Name = relayOn6Name;
        }

        public String getRelayOn7Name() {
            return relayOn7Name;
        }

        public void setRelayOn7Name(String relayOn7Name) {
            this.relayOn7Name = relayOn7Name;
        }

        public String getRelayOn8Name() {
            return relayOn8Name;
        }

        public void setRelayOn8Name(String relayOn8Name) {
            this.relayOn8Name = relayOn8Name;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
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

        public int getRelayOn3() {
            return relayOn3;
        }

        public void setRelayOn3(int relayOn3) {
            this.relayOn3 = relayOn3;
        }

        public int getRelayOn4() {
            return relayOn4;
        }

        public void setRelayOn4(int relayOn4) {
            this.relayOn4 = relayOn4;
        }

        public int getRelayOn5() {
            return relayOn5;
        }

        public void setRelayOn5(int relayOn5) {
            this.relayOn5 = relayOn5;
        }

        public int getRelayOn6() {
            return relayOn6;
        }

        public void setRelayOn6(int relayOn6) {
            this.relayOn6 = relayOn6;
        }

        public int getRelayOn7() {
            return relayOn7;
        }

        public void setRelayOn7(int relayOn7) {
            this.relayOn7 = relayOn7;
        }

        public int getRelayOn8() {
            return relayOn8;
        }

        public void setRelayOn8(int relayOn8) {
            this.relayOn8 = relayOn8;
        }

        public String getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

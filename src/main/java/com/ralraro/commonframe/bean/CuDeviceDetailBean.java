/*
 * Groups the details of one device into two nested records. One holds installation facts such as
 * site, location, owner and time. The other holds a snapshot of current readings such as voltage,
 * versions, signal values and eight relay states. The outer class only holds and returns the two
 * records. All three classes are Serializable and both nested ones are static, so each can be
 * built on its own and filled field by field before being set on the outer object.
 */
package com.ralraro.commonframe.bean;

import java.io.Serializable;


public class CuDeviceDetailBean implements Serializable {


    /**
     * installDetail : 安装信息
     * dataCurrent : 设备当前数据
     */

    private InstallDetailBean installDetail;
    /**
     * Either record may be null until its setter is called. Serializing the outer object writes
     * whatever both references hold, and this works only because both nested types are
     * Serializable too.
     */
    private DataCurrentBean dataCurrent;

    public InstallDetailBean getInstallDetail() {
        return installDetail;
    }

    public void setInstallDetail(InstallDetailBean installDetail) {
        this.installDetail = installDetail;
    }

    public DataCurrentBean getDataCurrent() {
        return dataCurrent;
    }

    public void setDataCurrent(DataCurrentBean dataCurrent) {
        this.dataCurrent = dataCurrent;
    }

    /**
     * Every field is a String, including the time and phone, so values reach callers exactly as
     * given, with no parsing or validation here.
     */
    public static class InstallDetailBean implements Serializable {
        /**
         * addTime
         * corpName
         * devNickName : 以太网控制模块
         * deviceLocation :
         * location : 3456
         * phone
         * siteName
         * userName : 测试号
         */

        private String addTime;
        private String corpName;
        private String devNickName;
        /**
         * Two location strings are kept side by side. The sample shows deviceLocation empty while
         * location holds a value, so callers must choose which one to read and allow for an empty
         * string.
         */
        private String deviceLocation;
        private String location;
        private String phone;
        private String siteName;
        private String userName;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getDevNickName() {
            return devNickName;
        }

        public void setDevNickName(String devNickName) {
            this.devNickName = devNickName;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public void setDeviceLocation(String deviceLocation) {
            this.deviceLocation = deviceLocation;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Snapshot of current device readings. Every value except the relay states is a String, and
     * the sample shows "--" in many of them, which is text a numeric field could not hold.
     */
    public static class DataCurrentBean implements Serializable {
        /**
         * batteryVoltage : 9.61
         * cardIsp : --
         * deviceId : 17001
         * deviceName : 以太网控制模块
         * earfcn : --
         * expirationTime : -1
         * gmtCreate
         * hardwareVersion : 1.9
         * interCard : --
         * pci : --
         * relayOn1 : 0
         * relayOn2 : 0
         * relayOn3 : 0
         * relayOn4 : 0
         * relayOn5 : 0
         * relayOn6 : 0
         * relayOn7 : 0
         * relayOn8 : 0
         * rsrp : --
         * signalStrength : --
         * sinr : --
         * snr : --
         * softwareVersion : 2.8
         * stationCellId : --
         * status : --
         */

        private String batteryVoltage;
        private String cardIsp;
        /**
         * The device id is text even though the sample value 17001 looks numeric, so match it with
         * equals and not as a number.
         */
        private String deviceId;
        private String deviceName;
        private String earfcn;
        /**
         * Expiration time is text as well: the sample value -1 arrives as the string "-1", so a
         * numeric check against -1 needs parsing first.
         */
        private String expirationTime;
        private String gmtCreate;
        /**
         * Hardware and software versions are text such as "1.9" and "2.8". Comparing them as
         * strings orders them by characters, so "10.0" sorts before "2.8".
         */
        private String hardwareVersion;
        private String interCard;
        private String pci;
        /**
         * The eight relay states are the only primitive ints. The sample has 0 for each, and a
         * state that is never set also reads as 0, so an absent value cannot be told apart from 0.
         */
        private int relayOn1;
        private int relayOn2;
        private int relayOn3;
        private int relayOn4;
        private int relayOn5;
        private int relayOn6;
        private int relayOn7;
        private int relayOn8;
        /**
         * The signal-related fields and the cell id are plain strings, and the sample shows "--"
         * in each of them, so treat them as display text unless they are checked before parsing.
         */
        private String rsrp;
        private String signalStrength;
        private String sinr;
        private String snr;
        private String softwareVersion;
        private String stationCellId;
        private String status;

        /**
         * Returns the voltage as text, for example "9.61". Float.parseFloat gives 9.61f for that
         * value but throws NumberFormatException for "--", so check the text before parsing.
         */
        public String getBatteryVoltage() {
            return batteryVoltage;
        }

        public void setBatteryVoltage(String batteryVoltage) {
            this.batteryVoltage = batteryVoltage;
        }

        public String getCardIsp() {
            return cardIsp;
        }

        public void setCardIsp(String cardIsp) {
            this.cardIsp = cardIsp;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getEarfcn() {
            return earfcn;
        }

        public void setEarfcn(String earfcn) {
            this.earfcn = earfcn;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public String getInterCard() {
            return interCard;
        }

        public void setInterCard(String interCard) {
            this.interCard = interCard;
        }

        public String getPci() {
            return pci;
        }

        public void setPci(String pci) {
            this.pci = pci;
        }

        /**
         * Each relay has its own getter with no indexed access, so reading all eight means calling
         * getRelayOn1 through getRelayOn8 one by one.
         */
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

        public String getRsrp() {
            return rsrp;
        }

        public void setRsrp(String rsrp) {
            this.rsrp = rsrp;
        }

        public String getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(String signalStrength) {
            this.signalStrength = signalStrength;
        }

        public String getSinr() {
            return sinr;
        }

        public void setSinr(String sinr) {
            this.sinr = sinr;
        }

        public String getSnr() {
            return snr;
        }

        public void setSnr(String snr) {
            this.snr = snr;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }

        public void setSoftwareVersion(String softwareVersion) {
            this.softwareVersion = softwareVersion;
        }

        public String getStationCellId() {
            return stationCellId;
        }

        public void setStationCellId(String stationCellId) {
            this.stationCellId = stationCellId;
        }

        /**
         * Status is text, the sample shows "--", and no set of status codes is defined here.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

/*
 * Holds one device message's readings and metadata as plain mutable fields, each read and written
 * through its own getter and setter with no validation, conversion or cross-field checks. Values
 * move in only through setters and out only through getters, so the bean returns exactly what it
 * was last given. Until a setter runs, int and double fields read 0 and String and Object fields
 * read null. Several status codes use 0 as a real state, so an untouched field looks the same as
 * that state.
 */
package com.ralraro.commonframe.bean;

public class NewsDetailByMsgBean {

    private int adSimple;//模拟量(针对标准无线气象站)
    /**
     * The upper and lower thresholds are stored independently, and nothing here checks that
     * alarmThrdLow is below alarmThrdHigh. Code that compares a reading against them must cope
     * with a swapped pair, or with both left at 0.
     */
    private int alarmThrdHigh;//阈值上限
    private int alarmThrdLow;//阈值下限
    /**
     * batteryLowVoltage is a status bit held in a whole int, so any int value is accepted.
     * batteryType is an int level and batteryVoltage a double reading; no setter derives one from
     * another.
     */
    private int batteryLowVoltage;//电池欠压状态位
    private int batteryType;//电池电量
    private double batteryVoltage;//电池电压
    /**
     * blackSmoke, exhaustGas, invisibleSmoke, reserve, stationSNR, userIdCreate and whiteSmoke are
     * typed Object. Any value is accepted and handed back unchanged, so readers must check the
     * runtime type before casting and must handle null when the field was never set.
     */
    private Object blackSmoke;//黑烟
    private int buttonTest;//按键自检
    private String cardId;//卡id
    private int count;// 计数(针对红外激对管)
    /**
     * crc is kept only as a number. No checksum over the other fields is computed or compared
     * anywhere in this class.
     */
    private int crc;//校验码
    private String deviceId;//设备id
    /**
     * Left unset, deviceStatus reads 0, which matches the initial state in the listed codes. From
     * this field alone, a message that never carried a status cannot be told apart from a device
     * in its initial state.
     */
    private int deviceStatus;//设备状态 0初始1正常2故障3活动4静止5屏蔽状态
    private int deviceType; //设备分类
    private int dust;//粉尘
    private double envTemp;//环温
    private String eventTime;//事件时间
    /**
     * The listed sections add up to 5 + 3 + 3 + 2 + 2 = 15 bytes. The bean does no slicing or
     * decoding, and the Object is stored as it arrives.
     */
    private Object exhaustGas;//尾气,5个字节有毒气体(VOCs),3个字节丁烷,3个字节甲烷,2个字节一氧化碳,2个字节氢气
    /**
     * fireAlarm, silence and tamper are 0/1 flags stored as int, so values outside 0 and 1 are
     * accepted as well. An unset flag reads 0, which means no alarm, not yet silenced and lid
     * closed.
     */
    private int fireAlarm;//当前火警状态位 0-无警状态；1-有警状态
    private String gmtCreate;//创建时间
    private int hardwareVersion;//硬件版本
    /**
     * humidity is a String while envTemp and mcuTemp are doubles. Any numeric comparison or
     * threshold check on humidity needs the caller to parse it first and to handle text that does
     * not parse.
     */
    private String humidity;//湿度
    private String id;//消息体id
    private String inputtime;//上报时间 yyyy-mm-dd hh:MM:ss
    private Object invisibleSmoke;
    /**
     * isValid is a String rather than a boolean, so any text, including null, is stored as given.
     */
    private String isValid;//是否有效保留字段
    /**
     * Latitude and longitude are each kept as an int value plus an int type. This class never
     * scales them to degrees or combines them.
     */
    private int latType;//纬度类型
    private int latValue;//纬度值
    private int lngType;//经度类型
    private int lngValue;//经度值
    private double mcuTemp;//mcu温度
    private String moduleId;//模组id
    /**
     * The radio metrics pci, rsrp, rsrq, rssi, signalStrength, sinr and snr are separate ints, and
     * no setter computes one from another. stationCellId is a String even though pci is an int.
     */
    private int pci;//小区号
    private int period;//读取周期
    private Object reserve;//保留
    private int restarts;//重启次数
    private int rsrp;//参考信号接收功率
    private int rsrq;//参考信号接收质量
    private int rssi;//信号强度 RSSI
    private int signalStrength;//信号强度
    private int silence;//消音 0-待消状态；1-已消状态
    private int sinr;//信噪比
    private int smokeConc;//烟雾浓度
    private int snr;//增强覆盖等级
    private int softwareVersion;//软件版本
    private String stationCellId;//基站小区号
    private Object stationSNR;//基站 SNR
    /**
     * statusName and statusValue are an uncommented pair of Strings that are set independently, so
     * one can be null while the other is set.
     */
    private String statusName;
    private String statusValue;
    private int tamper;//开盖 0-关盖状态；1-开盖状态
    private Object userIdCreate;// 创建用户id
    private Object whiteSmoke;//白烟

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }


    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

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

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(int hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public int getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(int softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getLngType() {
        return lngType;
    }

    public void setLngType(int lngType) {
        this.lngType = lngType;
    }

    public int getLngValue() {
        return lngValue;
    }

    public void setLngValue(int lngValue) {
        this.lngValue = lngValue;
    }

    public int getLatType() {
        return latType;
    }

    public void setLatType(int latType) {
        this.latType = latType;
    }

    public int getLatValue() {
        return latValue;
    }

    public void setLatValue(int latValue) {
        this.latValue = latValue;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public double getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(double batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public Object getStationSNR() {
        return stationSNR;
    }

    public void setStationSNR(Object stationSNR) {
        this.stationSNR = stationSNR;
    }

    public String getStationCellId() {
        return stationCellId;
    }

    public void setStationCellId(String stationCellId) {
        this.stationCellId = stationCellId;
    }

    public int getSinr() {
        return sinr;
    }

    public void setSinr(int sinr) {
        this.sinr = sinr;
    }

    public int getSnr() {
        return snr;
    }

    public void setSnr(int snr) {
        this.snr = snr;
    }

    public int getPci() {
        return pci;
    }

    public void setPci(int pci) {
        this.pci = pci;
    }

    public int getRsrp() {
        return rsrp;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getRsrq() {
        return rsrq;
    }

    public void setRsrq(int rsrq) {
        this.rsrq = rsrq;
    }

    public double getMcuTemp() {
        return mcuTemp;
    }

    public void setMcuTemp(double mcuTemp) {
        this.mcuTemp = mcuTemp;
    }

    public double getEnvTemp() {
        return envTemp;
    }

    public void setEnvTemp(double envTemp) {
        this.envTemp = envTemp;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getSmokeConc() {
        return smokeConc;
    }

    public void setSmokeConc(int smokeConc) {
        this.smokeConc = smokeConc;
    }

    public int getAlarmThrdLow() {
        return alarmThrdLow;
    }

    public void setAlarmThrdLow(int alarmThrdLow) {
        this.alarmThrdLow = alarmThrdLow;
    }

    public int getAlarmThrdHigh() {
        return alarmThrdHigh;
    }

    public void setAlarmThrdHigh(int alarmThrdHigh) {
        this.alarmThrdHigh = alarmThrdHigh;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTamper() {
        return tamper;
    }

    public void setTamper(int tamper) {
        this.tamper = tamper;
    }

    public int getFireAlarm() {
        return fireAlarm;
    }

    public void setFireAlarm(int fireAlarm) {
        this.fireAlarm = fireAlarm;
    }

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public int getButtonTest() {
        return buttonTest;
    }

    public void setButtonTest(int buttonTest) {
        this.buttonTest = buttonTest;
    }

    public int getBatteryLowVoltage() {
        return batteryLowVoltage;
    }

    public void setBatteryLowVoltage(int batteryLowVoltage) {
        this.batteryLowVoltage = batteryLowVoltage;
    }

    public int getAdSimple() {
        return adSimple;
    }

    public void setAdSimple(int adSimple) {
        this.adSimple = adSimple;
    }

    public int getRestarts() {
        return restarts;
    }

    public void setRestarts(int restarts) {
        this.restarts = restarts;
    }

    public int getDust() {
        return dust;
    }

    public void setDust(int dust) {
        this.dust = dust;
    }

    /**
     * The stored reference is returned as is, not a copy. If the held object is mutable, changing
     * it through the returned reference changes this bean's state too.
     */
    public Object getBlackSmoke() {
        return blackSmoke;
    }

    public void setBlackSmoke(Object blackSmoke) {
        this.blackSmoke = blackSmoke;
    }

    public Object getWhiteSmoke() {
        return whiteSmoke;
    }

    public void setWhiteSmoke(Object whiteSmoke) {
        this.whiteSmoke = whiteSmoke;
    }

    public Object getInvisibleSmoke() {
        return invisibleSmoke;
    }

    public void setInvisibleSmoke(Object invisibleSmoke) {
        this.invisibleSmoke = invisibleSmoke;
    }

    public Object getExhaustGas() {
        return exhaustGas;
    }

    public void setExhaustGas(Object exhaustGas) {
        this.exhaustGas = exhaustGas;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public Object getReserve() {
        return reserve;
    }

    public void setReserve(Object reserve) {
        this.reserve = reserve;
    }

    /**
     * Returns the checksum exactly as set. Verifying it against the message content is left to
     * callers.
     */
    public int getCrc() {
        return crc;
    }

    public void setCrc(int crc) {
        this.crc = crc;
    }

    public String getInputtime() {
        return inputtime;
    }

    /**
     * Any string is accepted. The yyyy-mm-dd hh:MM:ss layout noted on the field is not enforced or
     * parsed.
     */
    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    /**
     * Like the other Object-typed getters, this one can return null or a value of any type,
     * depending on what was last set.
     */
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

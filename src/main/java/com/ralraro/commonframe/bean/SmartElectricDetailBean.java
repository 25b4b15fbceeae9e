/*
 * Carries one device record as a mutable set of fields, each with a matching getter and setter
 * that only read or write that field. The fields form four numbered groups of current, temperature
 * and voltage values, plus relay and alarm flags and environment, power and record data. Nothing
 * is validated, converted or computed, so the values are exactly what the filling code passed in.
 * Primitive fields start at 0 and reference fields at null, so an unset int or double reads the
 * same as a real zero.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：智慧用电详情
 */
public class SmartElectricDetailBean {

    /**
     * id and deviceId are Strings, while deviceType, csq and alarm are ints that read as 0 until
     * set.
     */
    private String id;
    private String deviceId;
    private int deviceType;

    /**
     * Returns null until setNetType is called; no default value is filled in.
     */
    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    /**
     * netType and relayType sit among the numeric fields. Where a field is declared has no runtime
     * effect, since each is reached only through its own getter and setter.
     */
    private String netType;
    private int csq;
    private int alarm;
    private String envTemp;
    /**
     * Each numbered group keeps current, temperature and voltage as double, except voltageLine4,
     * which is a String. Code that treats all four groups alike has to handle that one as text.
     */
    private double currentLine1;
    private double tempLine1;

    public String getRelayType() {
        return relayType;
    }

    public void setRelayType(String relayType) {
        this.relayType = relayType;
    }

    private String relayType;
    private double voltageLine1;

    public double getCurrentLine1() {
        return currentLine1;
    }

    public void setCurrentLine1(double currentLine1) {
        this.currentLine1 = currentLine1;
    }

    private double currentLine2;
    private double tempLine2;
    private double voltageLine2;

    public double getTempLine1() {
        return tempLine1;
    }

    public void setTempLine1(double tempLine1) {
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

    public double getTempLine2() {
        return tempLine2;
    }

    public void setTempLine2(double tempLine2) {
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

    public double getTempLine3() {
        return tempLine3;
    }

    public void setTempLine3(double tempLine3) {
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

    public double getTempLine4() {
        return tempLine4;
    }

    public void setTempLine4(double tempLine4) {
        this.tempLine4 = tempLine4;
    }

    /**
     * Returns text that can be null, while the other voltage getters return 0.0 when never set.
     */
    public String getVoltageLine4() {
        return voltageLine4;
    }

    public void setVoltageLine4(String voltageLine4) {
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

    /**
     * Returns the boxed Long as stored, which is null until setPower runs; unboxing that null into
     * a long throws NullPointerException.
     */
    public Long getPower() {
        return power;
    }

    public void setPower(Long power) {
        this.power = power;
    }

    private double currentLine3;
    private double tempLine3;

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

    private double voltageLine3;
    private double currentLine4;
    private double tempLine4;
    private String voltageLine4;
    /**
     * The relayOn and alarm fields are plain ints whose setters apply no range check, so any int,
     * including a negative one, is kept exactly as given.
     */
    private int relayOn1;
    private int relayOn2;
    private int alarmLine1;
    private int alarmLine2;
    private int alarmLine3;
    private int alarmLine4;
    private int alarmEnv;
    private Long power;
    /**
     * state, inputtime, userIdCreate and gmtCreate are Strings with no parsing, so time text keeps
     * whatever format the setter received.
     */
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    private String inputtime;
    private String userIdCreate;
    private String gmtCreate;

    public String getUserIdCreate() {
        return userIdCreate;
    }

    public void setUserIdCreate(String userIdCreate) {
        this.userIdCreate = userIdCreate;
    }

    /**
     * Returns the stored String unchanged; nothing here checks it against inputtime or orders the
     * two.
     */
    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}

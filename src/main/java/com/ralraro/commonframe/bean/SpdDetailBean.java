/*
 * Holds one device record of lettered a, b, c and n values plus identity, alarm and record data,
 * each field with a getter and setter that only read or write it. The temperatures (atemp, btemp,
 * ctemp, ntemp, envTemp) are Strings, while the relay, strike and loss values for the same letters
 * are ints. No method checks, converts or relates fields, so values pass through unchanged and
 * unset ints read as 0.
 */
package com.ralraro.commonframe.bean;

/**
 * 描述：浪涌详情
 */
public class SpdDetailBean {

    private String id;
    private String deviceId;
    private int deviceType;
    /**
     * alarm and surge are ints that default to 0, and their setters accept any int without a range
     * check.
     */
    private int alarm;
    private String envTemp;
    private int surge;
    /**
     * inputtime, isValid, userIdCreate and gmtCreate are Strings. isValid is never turned into a
     * boolean, so a caller comparing it must match the exact text it was given.
     */
    private String inputtime;
    private String isValid;
    private String userIdCreate;
    private String gmtCreate;
    /**
     * The lettered fields are declared in mixed order. Each is reached only through its own
     * accessors, so reordering or regrouping them changes nothing at runtime.
     */
    private String btemp;
    private String ntemp;
    private int nloss;
    private int aloss;
    private int brelay;
    private String atemp;
    private String ctemp;
    private int arelay;
    private int crelay;
    private int nrelay;
    private int astrike;
    private int bstrike;
    private int cstrike;
    private int nstrike;
    private int bloss;
    private int closs;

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

    public int getSurge() {
        return surge;
    }

    public void setSurge(int surge) {
        this.surge = surge;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getUserIdCreate() {
        return userIdCreate;
    }

    public void setUserIdCreate(String userIdCreate) {
        this.userIdCreate = userIdCreate;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Returns the temperature as text, possibly null. Using it as a number needs parsing, which
     * throws NumberFormatException on non-numeric text.
     */
    public String getBtemp() {
        return btemp;
    }

    public void setBtemp(String btemp) {
        this.btemp = btemp;
    }

    public String getNtemp() {
        return ntemp;
    }

    public void setNtemp(String ntemp) {
        this.ntemp = ntemp;
    }

    public int getNloss() {
        return nloss;
    }

    public void setNloss(int nloss) {
        this.nloss = nloss;
    }

    public int getAloss() {
        return aloss;
    }

    public void setAloss(int aloss) {
        this.aloss = aloss;
    }

    public int getBrelay() {
        return brelay;
    }

    public void setBrelay(int brelay) {
        this.brelay = brelay;
    }

    public String getAtemp() {
        return atemp;
    }

    public void setAtemp(String atemp) {
        this.atemp = atemp;
    }

    public String getCtemp() {
        return ctemp;
    }

    public void setCtemp(String ctemp) {
        this.ctemp = ctemp;
    }

    public int getArelay() {
        return arelay;
    }

    public void setArelay(int arelay) {
        this.arelay = arelay;
    }

    public int getCrelay() {
        return crelay;
    }

    public void setCrelay(int crelay) {
        this.crelay = crelay;
    }

    public int getNrelay() {
        return nrelay;
    }

    public void setNrelay(int nrelay) {
        this.nrelay = nrelay;
    }

    /**
     * The strike, relay and loss getters return int, so an absent value and a real 0 look the same
     * to callers.
     */
    public int getAstrike() {
        return astrike;
    }

    public void setAstrike(int astrike) {
        this.astrike = astrike;
    }

    public int getBstrike() {
        return bstrike;
    }

    public void setBstrike(int bstrike) {
        this.bstrike = bstrike;
    }

    public int getCstrike() {
        return cstrike;
    }

    public void setCstrike(int cstrike) {
        this.cstrike = cstrike;
    }

    public int getNstrike() {
        return nstrike;
    }

    public void setNstrike(int nstrike) {
        this.nstrike = nstrike;
    }

    public int getBloss() {
        return bloss;
    }

    public void setBloss(int bloss) {
        this.bloss = bloss;
    }

    public int getCloss() {
        return closs;
    }

    public void setCloss(int closs) {
        this.closs = closs;
    }
}

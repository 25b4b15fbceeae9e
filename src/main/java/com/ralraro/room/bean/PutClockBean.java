/*
 * Gathers the values of a clock-in submission: coordinates and work times as strings, and the
 * scheduling id and both work statuses as ints. Setters store values as given, with no parsing,
 * range checks or links between fields. The int fields stay 0 until set, so an unset status looks
 * the same as a status of 0.
 */
package com.ralraro.room.bean;

public class PutClockBean {

    /**
     * Latitude and longitude are kept as text, so any conversion to numbers happens wherever they
     * are built or read.
     */
    private String latitude;
    private String longitude;
    private int offWorkStatus;
    private String offWorkTime;
    private int schedulingId;
    private int startWorkStatus;
    private String startWorkTime;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getOffWorkStatus() {
        return offWorkStatus;
    }

    public void setOffWorkStatus(int offWorkStatus) {
        this.offWorkStatus = offWorkStatus;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public int getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public int getStartWorkStatus() {
        return startWorkStatus;
    }

    public void setStartWorkStatus(int startWorkStatus) {
        this.startWorkStatus = startWorkStatus;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }
}

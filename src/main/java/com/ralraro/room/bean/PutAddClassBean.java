/*
 * Builds the request that creates a control room. It has two parts: a form with the room's own
 * details and a list of shifts sent under the name json. Both parts are set separately, and
 * nothing here checks that they agree.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：新增消控室
 */
public class PutAddClassBean {
    private AddControlRoomFormBean addControlRoomForm;
    /**
     * The same DefaultClassBean type that ClassDetailBean returns as shiftList, with HH:mm times
     * as text.
     */
    private List<DefaultClassBean> json;//班次

    public AddControlRoomFormBean getAddControlRoomForm() {
        return addControlRoomForm;
    }

    public void setAddControlRoomForm(AddControlRoomFormBean addControlRoomForm) {
        this.addControlRoomForm = addControlRoomForm;
    }

    public List<DefaultClassBean> getJson() {
        return json;
    }

    public void setJson(List<DefaultClassBean> json) {
        this.json = json;
    }

    /**
     * 描述：消控室信息
     */
    public static class AddControlRoomFormBean {
        private String name;
        /**
         * Several administrators go in one string, so ids a and b become "a,b"; PeopleManageBean
         * supplies these ids as Strings.
         */
        private String userId;//管理员id，逗号分隔
        private String address;
        private String dutyPosition;
        private String fixedTelephone;
        /**
         * Latitude and longitude are text here, so doubles such as those in LocationBackBean must
         * be converted before they are set.
         */
        private String latitude;
        private String longtitude;
        /**
         * Nothing here keeps minimumNumber at or below maximumNumber; both default to 0.
         */
        private int minimumNumber;
        private int maximumNumber;
        /**
         * Kept apart from the json list, and neither updates the other: a form with three shifts
         * in json still reports 0 until setShifts is called.
         */
        private int shifts;//班次数
        /**
         * The region fields have getters only, so they stay null unless filled from outside.
         */
        private String regionCode;
        private String regionName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDutyPosition() {
            return dutyPosition;
        }

        public void setDutyPosition(String dutyPosition) {
            this.dutyPosition = dutyPosition;
        }

        public String getFixedTelephone() {
            return fixedTelephone;
        }

        public void setFixedTelephone(String fixedTelephone) {
            this.fixedTelephone = fixedTelephone;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public int getMinimumNumber() {
            return minimumNumber;
        }

        public void setMinimumNumber(int minimumNumber) {
            this.minimumNumber = minimumNumber;
        }

        public int getMaximumNumber() {
            return maximumNumber;
        }

        public void setMaximumNumber(int maximumNumber) {
            this.maximumNumber = maximumNumber;
        }

        public int getShifts() {
            return shifts;
        }

        public void setShifts(int shifts) {
            this.shifts = shifts;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }
    }
}

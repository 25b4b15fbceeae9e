/*
 * Models one day's roster as a list of shifts, each with a display name, a colour and the members
 * on duty. The outer list can only be read from here. A shift's member list can be replaced
 * wholesale, and each member's identity and phone can be rewritten. Nothing in these classes ties
 * a member's shiftId to the id of the shift that holds it, so keeping them consistent is up to
 * whoever fills them.
 */
package com.ralraro.room.bean;

import java.util.List;

/**
 * 描述：排班 当天各班次人员
 */
public class SchedulingPeopleBean {
    /**
     * Null until populated. The getter returns this same list, so changes a caller makes to it
     * also change this object.
     */
    private List<ShiftListBean> shiftList;

    public List<ShiftListBean> getShiftList() {
        return shiftList;
    }

    /**
     * 描述：班次
     */
    public static class ShiftListBean {
        private int id;
        private String shiftName;
        private String styleColor;
        private List<MemberListBean> memberList;

        public int getId() {
            return id;
        }

        public String getShiftName() {
            return shiftName;
        }

        public String getStyleColor() {
            return styleColor;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        /**
         * Stores the given reference without copying it, so later changes to that list show
         * through here.
         */
        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        /**
         * 描述：值班人员
         */
        public static class MemberListBean {
            /**
             * shiftId can be set but has no getter in this class.
             */
            private int shiftId;
            private String userId;
            private String userName;
            private String userPhone;

            public void setShiftId(int shiftId) {
                this.shiftId = shiftId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }
    }
}

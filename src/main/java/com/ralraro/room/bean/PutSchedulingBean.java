/*
 * Bundles one scheduling update: a date string, the watchkeeper and scheduling ids, and the
 * members, reusing the member type nested in SchedulingPeopleBean.
 */
package com.ralraro.room.bean;

import java.util.List;

public class PutSchedulingBean {

    private String date;
    private int watchkeeperId;
    private int schedulingId;
    private List<SchedulingPeopleBean.ShiftListBean.MemberListBean> memberList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWatchkeeperId() {
        return watchkeeperId;
    }

    public void setWatchkeeperId(int watchkeeperId) {
        this.watchkeeperId = watchkeeperId;
    }

    public int getSchedulingId() {
        return schedulingId;
    }

    public void setSchedulingId(int schedulingId) {
        this.schedulingId = schedulingId;
    }

    public List<SchedulingPeopleBean.ShiftListBean.MemberListBean> getMemberList() {
        return memberList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public void setMemberList(List<SchedulingPeopleBean.ShiftListBean.MemberListBean> memberList) {
        this.memberList = memberList;
    }

}

/*
 * Holds one leave request in full: who applied, the leave type, period, shift, reason and
 * approver, plus the approval status with its request and decision times. All fields are read-only
 * here.
 */
package com.ralraro.room.bean;

/**
 * 描述：请假详情
 */
public class LeaveDetailBean {
    private String userName;
    private String corpName;
    private String leaveTypeName;//请假类型
    private String startTime;
    private String endTime;
    private String shiftName;
    private String reason;
    private String approverId;
    private String approverName;//审批人
    /**
     * Uses the same code set as ChangeClassBean and LeaveListBean; as an int it reads 0 when
     * missing, which counts as under review.
     */
    private int checkStatus;//0、1审核中 2同意 3拒绝 4编辑中
    private String gmtCreate;//申请时间
    private String gmtUpdate;//审批时间

    public String getUserName() {
        return userName;
    }

    public String getCorpName() {
        return corpName;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getReason() {
        return reason;
    }

    public String getApproverId() {
        return approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtUpdate() {
        return gmtUpdate;
    }
}

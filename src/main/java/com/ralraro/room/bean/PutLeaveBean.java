/*
 * Holds the fields of a leave request, all as strings: approver, copy, detail and refer ids, the
 * leave type and the reason. Each field stays null until its setter runs, and the setters store
 * values unchanged, so the ids are never parsed or checked here.
 */
package com.ralraro.room.bean;

public class PutLeaveBean {

    private String approverId;
    private String copyId;
    private String detailId;
    private String leaveType;
    private String reason;
    private String referId;

    public String getApproverId() {
        return approverId;
    }

    public void setApproverId(String approverId) {
        this.approverId = approverId;
    }

    public String getCopyId() {
        return copyId;
    }

    public void setCopyId(String copyId) {
        this.copyId = copyId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }
}

/*
 * Carries a force flag and an int code. The one-argument constructor sets only isForce and leaves
 * powerCode at its default of 0.
 */
package com.ralraro.company.bean.event;

/**
 * 描述：弹框升级 消失
 */
public class UpdateDismissEvent {
    /**
     * Both constructors overwrite this true initializer, so isForce always ends up equal to the
     * argument that was passed.
     */
    private boolean isForce = true;
    private int powerCode;

    public UpdateDismissEvent(boolean isForce) {
        this.isForce = isForce;
    }

    public UpdateDismissEvent(boolean isForce, int powerCode) {
        this.isForce = isForce;
        this.powerCode = powerCode;
    }

    public boolean isIsForce() {
        return isForce;
    }

    public void setIsForce(boolean showDialog) {
        this.isForce = showDialog;
    }

    public int isPowerCode() {
        return powerCode;
    }

    public void setPowerCode(int powerCode) {
        this.powerCode = powerCode;
    }
}

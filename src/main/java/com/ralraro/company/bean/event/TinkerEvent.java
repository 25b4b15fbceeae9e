/*
 * Wraps a single int code given at construction; the setter lets the same instance be reused with
 * a new code.
 */
package com.ralraro.company.bean.event;

/**
 * 描述：热更新的 倒计时进度
 */
public class TinkerEvent {

    private int installCode;

    public TinkerEvent(int installCode) {
        this.installCode = installCode;
    }

    public int getInstallCode() {
        return installCode;
    }

    public void setInstallCode(int installCode) {
        this.installCode = installCode;
    }
}

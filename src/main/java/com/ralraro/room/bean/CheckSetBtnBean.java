/*
 * Holds a numeric id and a string isPunchin flag through plain getters and setters, with no checks
 * on either value.
 */
package com.ralraro.room.bean;

public class CheckSetBtnBean {
    private int id;
    private String isPunchin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsPunchin() {
        return isPunchin;
    }

    public void setIsPunchin(String isPunchin) {
        this.isPunchin = isPunchin;
    }

}

package com.ralraro.commonframe.bean;

/**
 * desc   : 设备类型 combox  和 bean
 */

public class NewDeviceListBean {

}

/*
 * Keeps a config address and a token in static fields, shared by every caller for the life of the
 * process. Both read null until they are set.
 */
package com.ralraro.commonframe.bean;

/**
 * 说明：获取配置地址,然后使用地址登录
 */


public class DataBean {

    private static String configUrl;//配置文件访问地址
    private static String token ;//登录凭证


    public static String getConfigUrl() {
        return  configUrl;
    }

    public static void setConfigUrl(String ip) {
        DataBean.configUrl = ip;
    }

    public static String getToken() {
        return  token;
    }

    public static void setToken(String token) {
        DataBean.token = token;
    }
}

/*
 * Holds network endpoint strings as interface constants, which are implicitly public static final.
 * Some entries are bare path fragments for the caller to join to a base. Others are complete
 * addresses. TROUBLE_TYPE is the only one built here, by joining the base address, the company
 * prefix and a path when the class is compiled.
 */
package com.ralraro.company.constant;

public interface UrlConstantsTech {
    /**
     * 新接口地址
     */
      String BASE_LOCAL = "https://www.vendor-iot.example/test/api_app/";
    /**
     * 接口地址
     */
    String BASE_COMPANY = "/app/company/";
    //设备库  巡检中最上层统计站下所有设备
    String DEV_TROUBLE_COUNT = "/getDevTroubleCount";
    //巡检模块   日历对应的数据
    String DEV_TROUBLE_LIST = "/getDevTroubleList";
    //巡检模块  设备展开列表
    String DEV_TROUBLE_LIST_BY_TYPE = "/getDevTroubleListByType";
    //服务模块   日历对应的数据
    String GET_TROUBLE = "/getDevTroubleListByTypeAndMonth";
    //服务模块   月档案统计
    String SEARCH_MONTH_ARCHIVES = "/searchTroubleCountByMonth";
    //故障分类
    String TROUBLE_TYPE = BASE_LOCAL + BASE_COMPANY + "/getTroubleType";

    /**
     * 上传图片 视频
     */
    String FILEUPLOAD = "https://vendor-iot.example/api_app_new//sysCore/fileUpload";
    //问题填写
    String WEBVIEW_URL_SZC = "https://www.vendor-iot.example/app_page/yszc.html";
    String WEBVIEW_URL_QUESTION = "https://www.vendor-iot.example/app_page/index.html";

    /**
     * Ends at the query parameter name, so the caller appends the attachment type value directly
     * after the equals sign.
     */
    String UPDATE_IMAGE = "https://vendor-iot.example/api_app_new//sysCore/fileUpload?attachType=";
}

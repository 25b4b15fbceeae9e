/*
 * Holds the request paths and full addresses for a remote backend as string constants in one
 * interface, so every class that refers to an endpoint reads the same text. Most values are
 * relative paths that begin with a slash, grouped by a leading segment such as /airGuard/,
 * /curtain/, /water/, /inspTask/ or /scheduling/, and they carry no host of their own. Nine values
 * are complete addresses: two base values ending in a slash, three file-upload addresses and four
 * web-page addresses. Every value is a separate literal, never built from another, so related
 * entries must be edited one by one.
 */
package com.ralraro.commonframe.common.constant;

/**
 * Fields of an interface are implicitly public, static and final, and each of these String
 * literals is a compile-time constant that the Java compiler copies into every class that reads
 * it, so after changing a value every class using it has to be recompiled or it keeps the old
 * text.
 */
public interface UrlConstants {
    //内网url
    String BASE_LOCAl = "http://192.168.1.111:8080/";

    /**
     * This base ends with a slash while every relative path here starts with one, so plain string
     * concatenation puts two slashes side by side; whatever joins a base to a path decides how the
     * separator is handled.
     */
    String BASE_FIND_URL = "https://www.app-backend.example/test/mobile_app/";

    /**
     * This value does not start with BASE_FIND_URL: its host string and path root differ, so
     * editing the base leaves it unchanged. UPDATE_IMAGE repeats this exact text followed by a
     * query, so the two must be changed together.
     */
    String FILEUPLOAD = "https://app-backend.example/mobile_app_new//sysCore/fileUpload";

    /**
     * Four phone-code verify paths differ only in their prefix: this one under /currency/,
     * GET_CODE with no prefix, PHONE_CODE_VERIFY under /water/ and HYDRANT_PHONE_CODE_VERIFY under
     * /hydrant/. CONSUME_PHONE_CODE shares this /currency/ prefix.
     */
    String GET_PHONE_CODE = "/currency/phoneCodeVerify";

    /**
     * WX_LOGIN holds the same "/logonCode" text as this constant; Java compares equal strings as
     * equal, so both names reach one path, but changing one literal does not change the other.
     */
    String WX_LOGON_CODE = "/logonCode";
    String OPEN_WX_BD = "/openWxBd";
    String CANCEL_WX_BIND = "/cancelWxBd";
    /**
     * This path and LOGIN differ only by the leading /contacts/ segment, and WX_LOGIN_COMMON and
     * LOGIN_FROM_WX differ in the same way. SMART_ELECTRIC_PASS reuses the final segment
     * loginFromPassword under /efdRemoteConfigure/, so the prefix alone selects the route.
     */
    String LOGIN_COMMON = "/contacts/loginFromPassword";
    String LOGIN = "/loginFromPassword";
    String LOGOUT = "/logOut";
    String FORGET_PASS = "/updatePassword";
    String REGISTER = "/registUser";
    String WX_LOGIN = "/logonCode";
    String WX_LOGIN_COMMON = "/contacts/loginFromWx";

    String LOGIN_FROM_WX = "/loginFromWx";
    //二维码扫码
    String CHECK_DEVICE_ID = "/checkDeviceId";
    String CHECK_AREA_DEVICE_ID = "/area/checkAreaDeviceId";
    //查询是否添加过该设备
    String IS_DEV_ADD = "/ifDevAdd";
    /**
     * The trailing digit is part of the path: "/getDeviceType1" and "/getDeviceType2" are two
     * separate routes. GET_RECHECK_MSG_DETAIL_NEW and NEW_GET_IOT_MESSAGE_BY_ID follow the same
     * pattern, appending 1 to the segment of their counterparts.
     */
    String GET_DEVICE_TYPE = "/getDeviceType1";
    String NEW_GET_DEVICE_TYPE = "/getDeviceType2";
    //获取产品型号
    String GET_PRODUCT = "/getProductType";
    String GET_DEVICE = "/getDevice";
    //根据搜索类型和监护单位获取相应地点信息
    String GET_SITE = "/getSite";
    /**
     * GET_SITE, ADD_SITE and DELETE_SITE each have a twin that is identical except for a leading
     * /contacts/ segment; ADD_DEVICE here likewise differs from ADD_SMOKE, which holds the bare
     * "/addDevice".
     */
    String GET_SITE_FOR_USERID = "/contacts/getSite";
    //添加产品信息
    String ADD_DEVICE = "/contacts/addDevice";
    String ADD_SITE = "/addSite";
    String ADD_SITE_FOR_OTHER = "/contacts/addSite";
    String GET_DEVICE_NAME = "/getDeviceName";
    String GET_FIRE_ALARM = "/getFireAlarm";
    String READ_FIRE_ALARM = "/readFireAlarm";
    String DELETE_DEVICE = "/deleteDevice";
    String DELETE_SITE = "/deleteSite";
    String DELETE_SITE_FOR_OTHER = "/contacts/deleteSite";
    String DELETE_ALL_DEVICE = "/deleteAllDev";
    String UPDATE_DEVICE = "/updateDevice";
    String UPDATE_SITE_NAME = "/updateSiteName";
    String UPDATE_SITE_LOCATION = "/updateSiteLocation";
    String UPDATE_SITE_DETAIL_LOCATION = "/updateSiteDetailLocation";
    String UPDATE_DEV_SITE = "/updateDevSite";
    String UPDATE_DEV_LOCATION = "/updateDevLocation";
    String SEARCH_HYDRANT = "/hydrant/searchHydrantConfig";
    String SEARCH_ALL_SITE = "/searchAllSite";

    String SMOKE_SILENCE = "/smokeSilence";
    String SEARCH_GROUP = "/task/searchGroup";
    String SEARCH_USER = "/task/searchUser";
    String SEARCH_ROUTE = "/task/searchRoute";
    String ADD_TASK = "/task/addTask";
    /**
     * The /task/ and /inspTask/ prefixes are distinct groups: UPDATE_TASK and
     * INSPECTION_UPDATE_TASK share the segment updateTask, and ADD_TASK uses addTask while
     * INSERT_TASK uses insertTask, so the prefix decides which group receives a request.
     */
    String UPDATE_TASK = "/task/updateTask";

    /**
     * The curtain paths are split between this spot and the block near the end of the interface.
     * Together they mirror the /airGuard/ set segment for segment: addDev, deleteDev, closeWifi,
     * ifOnline, resetDev, getTimeRecord, addTimeRecord, updateTimeRecord, delTimeRecord,
     * openCloseRunTime and getDevDetail.
     */
    String CURTAIN_DEL_RUNTIME = "/curtain/delTimeRecord";
    String CURTAIN_UPDATE_RUNTIME = "/curtain/updateTimeRecord";
    String CURTAIN_OPEN_CLOSE_RUNTIME = "/curtain/openCloseRunTime";


    //修改tel
    String UPDATE_LINKMAN_PHONE = "/updateLinkmanPhone";
    //获取时防烟禁默状态
    String SMOKE_SILENCE_STATUS = "/smokeSilenceStatus";
    //选择监护单位
    String SEARCH_DEV_GROUP = "/searchDevGroup";
    String SEARCH_DETAIL = "/searchDetailById";
    String SEARCH_DEV_TYPE = "/searchDevType";
    String USER_DEVICE_LIST = "/contacts/getDeviceList";
    String SELECT_DEV_TYPE = "/selectAreaDevType";
    String GET_DEVICE_DETAIL = "/getFireDeviceDetail";
    //停用设备
    String UNINSTALL_DEVICE_DEV_LIST = "/deviceManage/getUninstallDetailDevList";
    //获取所有设备的页面
    String GET_ALL_DEV = "/getNewAllDev";
    String TROUBLE_SITE = "/getTroubleSite";
    String GET_TROUBLE_DEVICE = "/getTroubleDevice";
    //获取电器火灾实时状态/getStatus
    String SMART_ELECTRIC_STATE = "/wisdom/getStatus";
    /**
     * All constants in this run share the /efdRemoteConfigure/ prefix, and most of them use an
     * update segment; SET_TRIP further down sits under /cu/ instead, so the two trip paths reach
     * different groups.
     */
    String SMART_ELECTRIC_TRIP = "/efdRemoteConfigure/updateTrip";
    String SMART_ELECTRIC_SELECT = "/efdRemoteConfigure/selelctConfigure";
    String SMART_ELECTRIC_MUTE = "/efdRemoteConfigure/updateMute";
    String SMART_ELECTRIC_RESET = "/efdRemoteConfigure/updateReset";
    String FAULT_CLEAR = "/efdRemoteConfigure/updateFaultClearing";
    String SMART_ELECTRIC_PASS = "/efdRemoteConfigure/loginFromPassword";
    String SMART_ELECTRIC_INSERT = "/efdRemoteConfigure/insertConfigure";
    String UPDATE_RELAY_TYPE = "/efdRemoteConfigure/updateRelayType";
    /**
     * The /wisdom/ group is separate from the /electric/ group declared later: each has its own
     * addDev, deleteDev, site list and device detail path.
     */
    String GET_SMART_ELECTRIC_LIST = "/wisdom/getWisdomDevBySite";
    String GET_SMART_ELECTRIC_DETAIL = "/wisdom/getWisdomDeviceDetail";
    String SMART_ELECTRIC_DETAIL = "/wisdom/getNewestDeviceDetail";
    String SMART_ELECTRIC_DETAIL_LIST = "/wisdom/getDeviceDetailList";
    String RUN_LIST_ELECTRIC = "/electric/getElectricDataChanged";
    /**
     * The final segment getRealTimeWisdomDataChangedList is repeated under /wisdom/ here and under
     * /arc/ and /spd/ just below, so only the prefix separates the three chart requests.
     */
    String TEMP_CHART_SMART_ELECTRIC = "/wisdom/getRealTimeWisdomDataChangedList";
    String ADD_SMART_ELECTRIC = "/wisdom/addDev";
    String DELETA_SMART_ELECTRIC = "/wisdom/deleteDev";

    String TEMP_CHART_ARC = "/arc/getRealTimeWisdomDataChangedList";
    String TEMP_CHART_SPD = "/spd/getRealTimeWisdomDataChangedList";

    //获取火警详情
    String GET_DEVICE_HIS_DETAIL = "/cu/getDeviceHisDetail";
    String SEND_SELF_CHECK = "/cu/sendSelfCheck";
    String SEND_RESET = "/cu/sendReset";
    String CU_GET_DEVICE_DETAIL = "/cu/getDeviceDetail";
    //获取多个通道值
    String GET_BUTTON_LIST = "/cu/getButtonList";

    String SET_TRIP = "/cu/setTrip";
//获取已装设备最近安装的站点
    String SITE_LIST = "/getAListOfPlacesList";
    String GET_WEEKS = "/airGuard/getWeeks";

//获取该地点下的联系人信息
    String GET_LINK_MAN = "/getLinkman";
    String LEADER_LINKMAN = "/getLeaderLinkman";
    //增加电话号码
    String ADD_LINK_MAN = "/insertLinkMan";
//删除电话号码
    String DELETE_LINK_MAN = "/deleteLinkman";
    //更改电话名称
    String UPDATE_LINKMAN_NAME = "/updateLinkmanName";
//统计数量
    String STATISTICS = "/statistics";
//最新趋势图
    String TEMP_CHART = "/temperature/getTemperatureDataChangedList";
    /**
     * For several prefixes a chart path and a run-list path differ only by suffix: WATER_CHART is
     * "/water/getWaterDataChangedList" while RUN_LIST_WATER is "/water/getWaterDataChanged". The
     * _DAY variants insert RealTime instead, as in "/water/getRealTimeWaterDataChangedList".
     */
    String THD_CHART = "/thd/getThdDataChange";
    String WATER_CHART = "/water/getWaterDataChangedList";
    String HYDRANT_CHART = "/hydrant/getHydrantDataChangedList";
    String HYDRANT_CHART_DAY = "/hydrant/getRealTimeHydrantDataChangedList";
    String RUN_LIST_FE = "/fe/getDataChanged";
    String RUN_LIST_GAS = "/gas/getDataChanged";
    String RUN_LIST_TEMPERATURE = "/temperature/getDataChanged";
    String RUN_LIST_THD = "/thd/getThdDataChangeList";
    String RUN_LIST_WATER = "/water/getWaterDataChanged";
    String RUN_LIST_HYDRANT = "/hydrant/getHydrantDataChanged";
    /**
     * DTU_RUN_LIST_PART appends Part to the segment of DTU_RUN_LIST; it, DTU_PART_COUNT and
     * DTU_PART_LIST all sit under /transmission/.
     */
    String DTU_RUN_LIST = "/transmission/getDeviceDataChange";
    String DTU_RUN_LIST_PART = "/transmission/getDeviceDataChangePart";

    String DTU_PART_COUNT = "/transmission/getPartCount";
    String DTU_PART_LIST = "/transmission/getPartList";
    String RUN_LIST_MANUAL_ALARM = "/manualAlarm/getManualAlarmDataChanged";
    String WATER_CHART_DAY = "/water/getRealTimeWaterDataChangedList";
    //获取日志
    String GET_RECHECK_MSG = "/getRecheckMsg";
    //获取日志
    String GET_RECHECK_MSG_DETAIL = "/getRecheckMsgDetail";
    String GET_RECHECK_MSG_DETAIL_NEW = "/getRecheckMsgDetail1";
    //添加设备的配置
    String INSERT_CONFIGURE = "/fe/insertConfigure";

    String DEV_TROUBLE_LIST = "/getDevTroubleList";
    String PROCESS_DEVICE_TROUBLE = "/processDeviceTrouble";
    //统计告警记录
    String TOP_COUNT = "/troubleCount";
    String NEW_RECHECK_TROUBLE_MESSAGE = "/getAlarmDetailMessage";
    //检查告警记录
    String RECHECK_TROUBLE = "/reCheckTrouble";
    String RECHECK_TROUBLE_MESSAGE = "/searchAlarmMessage";
    String ALARM_LIST = "/searchAlarmList";

    String SITE_DEVICE_HISTORY = "/getHistoricalAlarmList";
    String SITE_DEVICE_WAIT = "/getListOfPendingDevices";
    String SITE_FLOOR_EDIT = "/getSiteFloorEdit";
    String SITE_FLOOR_INFO = "/getSiteFloorInfo";
    String SITE_DETAIL = "/getSiteDetail";
    String SITE_DICT_RESULT = "/sys/dict/getDictResult";

    String GET_IOT_MESSAGE_BY_ID = "/getIOTMessageById";
    String NEW_GET_IOT_MESSAGE_BY_ID = "/getIOTMessageById1";
    //删除
    String DELETE_CAMERA = "/deleteCamera";
    String SEARCH_CAMERA_URL = "/searchCameraUrl";
    //推送状态的修改
    String UPDATE_PHONE_PUSH = "/updatePhonePush";
    String ADD_CANERA = "/addCamera";
    String ADD_DEVICE_CONNECT = "/addDeviceConnect";
    String DELETE_DEVICE_CONNECT = "/deleteDeviceConnect";
    String CHICK_DEVICE = "/checkConnectDevCode";
    //获取关联的设备的地点列表
    String GET_CONNECT_DEVICE = "/getConnectDevice";
    String GET_UUID_CAMERA = "/getCamDevDetail";
    String CAMERA_ALARM_PHOTO = "/getCameraAlarmPhoto";
    String HIDDEN_UPLOADING = "/firefighting/hiddenUploading";
    String ALARM_RECORD = "/firefighting/searchRecord";
    String ALARM_RECORD_DETAIL = "/firefighting/searchRecordMessage";

    String RECORD_DETAIL = "/record/recordDetails";
    String RECORD_ONCE_DETAIL = "/record/onceRecord";
    String SEARCH_RECORD = "/record/searchRecord";
    String PATROL_LIST = "/point/searchPtrolOfItem";
    String POINT_DETAIL = "/point/searchPointLocation";
    String POINT_LIST = "/point/searchLocation";
    String INSERT_USER = "/contacts/insertUser";
    String ADD_TARNSFER = "/room/leave/insertTransferList";
    //点位详情
    String EDTI_PATROL = "/point/searchPointLocationOfPatrol";
    String DELETE_PATROL = "/point/removePatrol";
    String UPDATE_PATROL = "/point/updatePatrolDetails";
    String GET_APPROVAL = "/room/leave/selectCheckList";
    String GET_TARNSFER = "/room/leave/selectTransferList";

    String DELETE_PEOPLE = "/contacts/deletePeople";
    /**
     * Under /messageSetup/ the read paths use getMessageConfigBy plus AllSite or AllArea, while
     * the write paths use configMessageBy plus Site, Area or Dev.
     */
    String MESSAGE_ALL_SITE = "/messageSetup/getMessageConfigByAllSite";
    //点位通知配置
    String MESSAGE_ALL_AREA = "/messageSetup/getMessageConfigByAllArea";
    String DEVICE_FROM_SITE = "/messageSetup/getDeviceFromSite";
    String DEVICE_FROM_DEV = "/messageSetup/configMessageByDev";
    String CYCLE_LIST = "/messageSetup/getCycleList";
    String SEARCH_CORP_TASK = "/task/searchCorpTask";
    String TASK_DETAIL = "/task/searchTask";
    String SEARCH_TASK_DETAIL = "/taskExecute/searchTaskDetails";
    String TASK_CYCLE = "/task/searchTaskCycle";
    String CONFIG_SITE = "/messageSetup/configMessageBySite";
    String CONFIG_AREA = "/messageSetup/configMessageByArea";
    //查找计划下的巡更项
    String PATROL_ITEM = "/taskExecute/searchItemsList";
    String PATROL_TEACH = "/taskExecute/searchCourse";
    String MESSAGE_TYPE = "/deviceMessage/getMessageType";
    String MESSAGE_LIST = "/deviceMessage/getDevMessageList";
    String MESSAGE_NEW = "/deviceMessage/getNewMessage";
    String MESSAGE_READ = "/deviceMessage/updateMessageReadStatus";
    String UPDATE_THRESHOLD = "/water/updateThreshold";
    String EXIST_POINT = "/point/exist";

    String EXIST_DEV_TYPE = "/existDevType";
    String AREA_INSTALL_DEV = "/deviceManage/getAreaInstallDevList";
    String INSPECTION_LOG = "/inspTask/getInspectionLog";
    String TINKER_PATCH = "/app/version/getPatchAndroidSingle";

    String ALARM_FOR_RECHECK = "/review/getAlarmListForRecheck";
    String REVIEW_DETAIL = "/review/getReviewRecordsDetail";

    String REVIEW_CALENDAR = "/review/getReviewCalendarStatistics";
    String REVIEW_LIST = "/review/getReviewRecordsList";
    String DEVICE_RUN_RECORD = "/getDeviceDataChanged";
    String CURTAIN_CORRECT_RAIL = "/curtain/correctRail";
    String CURTAIN_TURNRAIL = "/curtain/turnRail";
    /**
     * This constant holds the start path and pairs with CURTAIN_STOP on the next line.
     */
    String CURTAIN_STATE = "/curtain/start";
    String CURTAIN_STOP = "/curtain/stop";
    String CURTAIN_OPEN_OR_CLOSE = "/curtain/openOrClose";
    String CURTAIN_OPEN_STATE = "/curtain/getOpenState";
    String SEARCH_AIR_DEV_STATE = "/airGuard/searchAirDevState";
    /**
     * The segment openOrClose also appears under /curtain/ in CURTAIN_OPEN_OR_CLOSE; each prefix
     * reaches its own route.
     */
    String AIR_DUARD_ISOPEN = "/airGuard/openOrClose";
    String DEFAULT_DEV = "/defaultDev";

    //获取列表
    String MONITOR_DETAIL_LIST = "/inspTask/getMonitorDetail";
    String ARC_STATE = "/arc/getStatus";
    //insert
    String INSERT_TASK = "/inspTask/insertTask";
//获取用户的巡检管理
    String GET_TASK = "/taskExecute/getTask";
    //用户的个人任务
    String MY_INSPECTION = "/inspTask/getUserInspection";
    String MEMBER_MENU = "/room/member/selectMenu";
    String PERSON_LIST = "/room/member/selectPersonnelList";
    String PERSON_SCHEDULING_LIST = "/room/member/selectMembersByScheduling";
    String MEMBER_LIST = "/room/member/selectViewMembers";
    String PEOPLE_LIST = "/room/member/selectBusinessPersonnelList";
    //用户发出的巡检
    String MY_DESIGNATE = "/inspTask/getUserDesignate";
    //获取历史任务
    String HISTORY_TASK = "/taskExecute/searchHistoryTask";
    String INSPECTION_DETAIL = "/inspTask/getInspectionDetail";
    String INSPECTION_UPDATE_TASK = "/inspTask/updateTask";
    String DEVICE_DETAIL_GET = "/inspTask/getDeviceDetail";
    String ALARM_CHECK = "/inspTask/allAlarmCheck";
    String GET_ALARM_LIST = "/inspTask/getAlarmList";
    String OFF_LINE_DEV_LIST = "/inspTask/getOffLineDevList";
    String TASK_COUNT = "/inspTask/getTaskCount";
    String INSPECTION_UPDATE_STATE = "/inspTask/updateState";

    /**
     * The route group mixes verb styles: allRoute, insertRoute, updateRoute and removeRoute, with
     * the segment RouteMessage starting in upper case, and the value has to match that case
     * exactly.
     */
    String ALL_ROUTE = "/route/allRoute";
    String ADD_ROUTR = "/route/insertRoute";
    String UPDATE_ROUTE = "/route/updateRoute";
    String REMOVE_ROUTE = "/route/removeRoute";
    String SEARCH_POINT = "/route/searchGroupMessage";
    String ROUTE_DETAIL = "/route/RouteMessage";
    String GROUP_LIST = "/point/searchGroupOfLocation";
    String AREA_DEVICE_LIST = "/deviceManage/getAreaDevList";
    String DEVICE_DEV_LIST = "/deviceManage/getDetailDevList";
    String DEVICE_LIST = "/deviceManage/getDevList";
    String DEVICE_DETAIL = "/getDeviceDetailIntegration";
    String ALARM_COUNT = "/MonthlyReport/getAlarmCount";
    String INSERT_COUNT = "/MonthlyReport/getInsertCount";
/**
 * The /scheduling/ paths mostly begin with select for reads and with insert or update for writes,
 * as in selectMatter beside insertMatter and selectStaffOnDutyDetail beside
 * insertStaffOnDutyDetail.
 */
String MY_CALENDER = "/scheduling/selectAttendanceCalendar";
    String CLASS_DETAIL = "/scheduling/selectSchedulingDetail";
    String SHIFT_MATTER = "/scheduling/searchShiftMatter";
    String SITE_SEARCH_RECOMMEND = "/deviceManage/getSiteSearchRecommend";
    String GET_AREA_LIST = "/area/getAreaList";
    String GET_AREA_CACHE = "/area/getAreaCache";
    String GET_AREA_USER_LIST = "/contacts/getAreaList";
    String GET_CHECK_SET = "/room/attendanceconf/selelctAttendanceconf";
    String PUT_CHECK_SET = "/room/attendanceconf/insertAttendanceSettings";
    String GET_WECHART_INFO = "/getWeChartInfo";
    String DUTY_STATISTICS = "/scheduling/selectOnDutyStatistics";
    String CHECK_STATISTICS = "/scheduling/selectAttendanceStatistics";
    String PUT_APPROVAL = "/room/leave/updateCheckStatus";

    /**
     * Every device prefix here (manualAlarm, transmission, water, electric, gas, temperature, thd,
     * hydrant) pairs an addDev path with a deleteDev path. The constant names on the delete side
     * are spelled both DELETA_ and DELETE_, so searching by value finds a pair more reliably than
     * searching by name.
     */
    String ADD_MANUAL_ALARM = "/manualAlarm/addDev";
    String DELETA_MANUAL_ALARM = "/manualAlarm/deleteDev";
    String GET_MANUAL_ALARM_DETAIL = "/manualAlarm/getManualAlarmDeviceDetail";
    String PUT_LEAVE = "/room/leave/insertAskForLeave";
    String LEAVE_LIST = "/room/leave/selectLeaveList";
    String LEAVE_DETAIL = "/room/leave/selectLeaveDetail";
    String SEARCH_SHIFT = "/room/leave/selectShifts";
    String DELETA_TRANSMISSION = "/transmission/deleteDev";
    String ADD_TRANSMISSION = "/transmission/addDev";
    String GET_TRANSMISSION_LIST = "/transmission/getDevBySite";
    String ADD_USER = "/room/member/insertUser";
    String DEL_USER = "/room/member/deleteUser";
    String ADD_WATER = "/water/addDev";
    String DELETA_WATER = "/water/deleteDev";
    String ADD_ELECTRIC = "/electric/addDev";
    String ADD_GAS = "/gas/addDev";
    String ADD_TEMPERATURE = "/temperature/addDev";
    String ADD_THD = "/thd/addDev";
    String ADD_HYDRANT = "/hydrant/addDev";
    String DELETA_ELECTRIC = "/electric/deleteDev";
    String DELETA_GAS = "/gas/deleteDev";
    String DELETA_TEMPERATURE = "/temperature/deleteDev";
    String DELETA_HYDRANT = "/hydrant/deleteDev";
    String DELETE_THD = "/thd/deleteDev";
    String GET_SITE_MESSAGE = "/siteMessage";
    String GET_MY_USER_LIST = "/contacts/getMyUserList";
    String DEIT_PEOPLE_INFO = "/contacts/editPeopleInfo";
    String MY_SHIFT = "/scheduling/selectMyShift";
    String MY_MESSAGE = "/scheduling/selectMsgList";
    String CLASS_LIST = "/scheduling/selectShiftDetailsList";
    String PUT_TIME_CARD = "/room/attendanceconf/inserTimeCard";
    String GET_TIME_CARD = "/room/attendanceconf/getTimeCard";
    String PUT_PUNCH_TIME = "/room/attendanceconf/insertTimeAndAttendance";
    String GET_PUNCH_TIME = "/room/attendanceconf/selectPunchTime";
    String PUT_CLOCK_IN = "/room/attendanceconf/selectClockIn";
    String CONSUME_PHONE_CODE = "/currency/consumePhoneCode";
    String DEFAULT_SHIFT_LIST = "/scheduling/selectDefaultShiftList";
    String PUT_SCHEDULING_REMARKS = "/scheduling/insertMatter";
    String SCHEDULING_REMARKS = "/scheduling/selectMatter";
    String TOP_SCHEDULING_DETAIL = "/scheduling/selectScheduleList";
    String GET_SCHEDULING_PEOPLE = "/scheduling/selectStaffOnDutyDetail";
    String SET_SCHEDULING_PEOPLE = "/scheduling/insertStaffOnDutyDetail";
    String LIST_ROOM = "/scheduling/selectControlRoom";
    String LIST_ROOM_DEFAULT = "/scheduling/selectDefaultControlRoom";
    String ADD_ROOM = "/scheduling/insertControlRoom";
    String SET_DEFAULT_ROOM = "/scheduling/updateDefaultControlRoom";
    String UPDATE_SHIFT = "/scheduling/updateShiftDetails";
    /**
     * These /water/ constants sit next to UPDATE_THRESHOLD and SEARCH_WATER declared elsewhere.
     * The hydrant group has its own updateThreshold and phoneCodeVerify paths, plus
     * updateAngleThreshold.
     */
    String PHONE_CODE_VERIFY = "/water/phoneCodeVerify";
    String SUBTITLE = "/water/subtitle";
    String SEARCH_SUBTITLE = "/water/searchSubtitle";
    String IS_CAPTION = "/water/isCaption";
    String SEARCH_WATER = "/water/searchWaterConfig";

    String DETAIL_POINT = "/point/searchPointLocationDetails";
    String UPDATE_GROUP = "/point/updateGroup";
    String UPDATE_POINT = "/point/updatePointLocation";
    String DELETE_GROUP = "/point/removeGroup";
    String DELETE_POINT = "/point/removePointLocation";
    String CUT_GROUP = "/point/cutGroup";
    String ADD_GROUP = "/point/insertGroup";
    String ADD_POINT = "/point/insertPoint";

    /**
     * ADD_PTROL and ADD_PATROL differ by one letter in the name but hold different paths,
     * insertPtrol and insertProtalItemId.
     */
    String ADD_PTROL = "/point/insertPtrol";
    /**
     * This constant holds the same value as UPDATE_PATROL above; the two are separate literals, so
     * an edit to one does not carry over to the other.
     */
    String UPDATE_PTROL = "/point/updatePatrolDetails";
    String ADD_PATROL = "/point/insertProtalItemId";
    String SEARCH_PATROL_SON = "/point/searchPatrolParentId";
    String SEARCH_PATROL_DETAIL = "/point/searchPatrolDetails";
    String NEW_PATROL_LIST = "/point/searchProtalState";
    //删除巡更点
    String DELETE_EDIE_PATROL = "/point/removeProtalItemId";


    String INSPECTION_IS_CLOCK = "/inspTask/isClock";

    //温湿度
    String GET_THD_DETAIL = "/thd/getThdDetail";
    //新起获取设备方式
    String NEWS_DEVICE_DETAIL = "/spd/getNewestDeviceDetail";
    String ARC_DETAIL = "/arc/getNewestDeviceDetail";
    String ARC_DETAIL_LIST = "/arc/getDeviceDetailList";

    String SPD_DETAIL_LIST = "/spd/getDeviceDetailList";
    /**
     * Here the read path is getThreshold and the write path is the bare threshold segment, while
     * /water/ and /hydrant/ use updateThreshold for their writes.
     */
    String THD_THRESHOLD = "/thd/getThreshold";
    String THD_SET_PUT = "/thd/threshold";
    String GET_NOW_THD = "/thd/getCurrTempAndHumidity";

    String GET_CODE = "/phoneCodeVerify";

    //获取历史曲线数据
    String HISTORY_DATA = "/temperature/getDevHistory";

    String SELECT_CORP = "/selectCorp";
    String MAIL_LIST = "/contacts/getContactsList";
    String MAIL_LIST_SELECT = "/inspTask/getContactsList";
    String ADD_SMOKE = "/addDevice";
    /**
     * The version paths differ only in the segments before getVersionAndroid: this one adds
     * company after /app/version/, UPDATA_APP uses /app/version/ alone and GET_VERSION uses
     * /version/ without /app. TINKER_PATCH sits under the same /app/version/ root with its own
     * segment.
     */
    String COMPANY_UPDATA_APP = "/app/version/company/getVersionAndroid";
    String GET_VERSION = "/version/getVersionAndroid";
    //网络衰减传输
    String DTU_INSPECT = "/transmission/inspect";

    String DTU_INSPECT_RECORD = "/transmission/inspectRecord";
    //气体检测
    String GAS_LIST = "/gas/getDevBySite";
    String AREA_INSTALL_SITE = "/deviceManage/getAreaInstallSiteList";
    String AREA_INSTALL_SITE_DEV = "/deviceManage/getAreaInstallSiteDevList";
    String AREA_UNINSTALL_DEV_LIST = "/deviceManage/getAreaUninstallDevList";
    String GET_CAMERA = "/getCameraBySite";
    String UPDATA_APP = "/app/version/getVersionAndroid";
    String DEV_MONITORING = "/devMonitoring";
    String UPDATE_DEV_NAME = "/updateDevName";
    String DEV_DETAIL = "/review/getDeviceDetail";
    /**
     * The value ends at "attachType=", so the caller's text becomes the parameter value. Appending
     * 3 sends attachType=3, and appending nothing sends the parameter with an empty value.
     * Characters that are reserved in a query would need encoding before they are appended.
     */
    String UPDATE_IMAGE = "https://app-backend.example/mobile_app_new//sysCore/fileUpload?attachType=";
    /**
     * This address ends in the same attachType query as UPDATE_IMAGE but uses plain http, a
     * numeric host with a port, and a path without the extra root segment, so the two send uploads
     * to different places.
     */
    String HTTP_UPDATE = "http://203.0.113.10:8082/sysCore/fileUpload?attachType=";

    /**
     * These four page addresses are already complete. They share BASE_FIND_URL's host but use a
     * different path root, so changing the base does not move them, and joining them onto a base
     * would produce a malformed address.
     */
    String WEBVIEW_URL_ABOUT_US = "https://www.app-backend.example/app_page/mobileHome.html";
    String WEBVIEW_URL_QUESTION = "https://www.app-backend.example/app_page/index.html";
    String WEBVIEW_URL_SZC = "https://www.app-backend.example/app_page/mobileyszc.html";
    String WEBVIEW_URL_USER_AGREEMENT = "https://www.app-backend.example/app_page/mobilerjxujxy.html";

    String GET_ELECTRIC_LIST = "/electric/getElectricDevBySite";
    String GET_ELECTRIC_DETAIL = "/electric/getElectricDeviceDetail";


    String GET_TEMPERATURE_LIST = "/temperature/getDevBySite";
    String GET_TEMPERATURE_DETAIL = "/temperature/getDeviceDetail";


    /**
     * The hydrant list and detail paths embed Hydrant in the segment, as in getHydrantDevBySite,
     * while /gas/ and /temperature/ use the plainer getDevBySite and getDeviceDetail.
     */
    String GET_HYDRANT_LIST = "/hydrant/getHydrantDevBySite";
    String GET_HYDRANT_DETAIL = "/hydrant/getHydrantDeviceDetail";
    String HYDRANT_UPDATE_THRESHOLD = "/hydrant/updateThreshold";
    String HYDRANT_PHONE_CODE_VERIFY = "/hydrant/phoneCodeVerify";
    String HYDRANT_UPDATE_ANGLE_THRESHOLD = "/hydrant/updateAngleThreshold";

    String GET_WATER_LIST = "/water/getWaterDevBySite";
    String GET_WATER_DETAIL = "/water/getWaterDeviceDetail";


    /**
     * This is the bare prefix on its own; the other /airGuard/ entries spell the prefix out in
     * their literals instead of building on this constant, so renaming the route means editing
     * each of them.
     */
    String AIRGUARD = "/airGuard";
    String AIR_GUARD_LIST = "/airGuard/getAirGuardBySite";


    String GET_AIR_DETAIL = "/airGuard/getDevDetail";

    String AIR_CLOSE_WIFI = "/airGuard/closeWifi";

    String AIR_RUN_TIME = "/airGuard/getTimeRecord";

    String AIR_IF_ONLINE = "/airGuard/ifOnline";

    String AIR_RESET_DEV = "/airGuard/resetDev";
    String AIR_SEARCH_STATE = "/airGuard/searchState";

    String SET_BUZZER = "/airGuard/setBuzzer";


    String ADD_AIRGUARD = "/airGuard/addDev";
    String DELETE_AIR = "/airGuard/deleteDev";
    String AIRGUARD_RUNTIME = "/airGuard/addTimeRecord";

    /**
     * The run-time set under /airGuard/ covers add, update and delete of time records, setTime,
     * openCloseRunTime and getRunTimeList; the /curtain/ mirror shown earlier has no setTime or
     * getRunTimeList counterpart.
     */
    String AIRGUARD_UPDATE_RUNTIME = "/airGuard/updateTimeRecord";
    String AIRGUARD_DEL_RUNTIME = "/airGuard/delTimeRecord";
    String AIRGUARD_SETTIME = "/airGuard/setTime";
    String AIRGUARD_DEV_DETAIL = "/airGuard/updateDevDetail";
    String AIRGUARD_OPEN_CLOSE_RUNTIME = "/airGuard/openCloseRunTime";
    String AIRGUARD_RUNTIMELIST = "/airGuard/getRunTimeList";


    /**
     * Other /taskExecute/ paths are declared elsewhere (GET_TASK, HISTORY_TASK,
     * SEARCH_TASK_DETAIL, PATROL_ITEM, PATROL_TEACH), so this run is not the whole group.
     */
    String SUBMIT_TASK = "/taskExecute/submitTask";
    String POINT_MESSAGE = "/taskExecute/searchPointMessage";
    String TASKE_DETAIL = "/taskExecute/searchTaskMessage";
    String TASKE_SEARCH_TASK = "/taskExecute/searchTask";
    String SEARCH_MONTH_TASK = "/taskExecute/searchMonthTask";

    String ADD_CURTAIN = "/curtain/addDev";

    String DELETE_CURTAIN = "/curtain/deleteDev";
    String CURTAIN_CLOSE_WIFI = "/curtain/closeWifi";
    String CURTAIN_IF_ONLINE = "/curtain/ifOnline";

    String CURTAIN_RESET_DEV = "/curtain/resetDev";

    String CURTAIN_RUN_TIME = "/curtain/getTimeRecord";

    String CURTAIN_LIST = "/curtain/getCurtainBySite";


    String GET_CURTAIN_DETAIL = "/curtain/getDevDetail";


    String CURTAIN_RUNTIME = "/curtain/addTimeRecord";

    /**
     * The other gas paths are GAS_LIST, ADD_GAS, DELETA_GAS and RUN_LIST_GAS, spread across the
     * interface; only this one and GAS_LIST use getDeviceDetail and getDevBySite.
     */
    String GAS_DEVICE_DETAIL = "/gas/getDeviceDetail";

}

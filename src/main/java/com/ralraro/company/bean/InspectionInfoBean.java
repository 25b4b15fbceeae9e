/*
 * Describes one inspection order for its detail screen. code gives the order's state, inspTaskVo
 * holds the assignment made when the task was created, and inspectionInformationVo holds the
 * inspector's submitted result. Nested objects stay null whenever the response leaves them out, so
 * code that reads the result section should check it for null first and use code to decide which
 * sections to show.
 */
package com.ralraro.company.bean;

import java.util.List;

/**
 * 描述：巡检单详情
 */
public class InspectionInfoBean {
    /**
     * State codes are two-character strings with leading zeros, so compare them by their full
     * text, such as "04", rather than as numbers.
     */
    private String code;//状态 00退回 01待接单 02正在巡检 03待验收 04已完成 05验收不通过
    private InspTaskVoBean inspTaskVo;//任务
    private InspectionInformationVoBean inspectionInformationVo;//巡检结果

    public String getCode() {
        return code;
    }

    public InspTaskVoBean getInspTaskVo() {
        return inspTaskVo;
    }

    public InspectionInformationVoBean getInspectionInformationVo() {
        return inspectionInformationVo;
    }

    /**
     * 描述：巡检任务
     */
    public static class InspTaskVoBean {
        private String deUserName;//指派人
        private String asUserName;//巡检人
        private String deviceId;
        private String deviceName;
        private String deployment;//场所名称
        private String siteLocation;//场所位置
        private String deviceLocation;//安装位置
        private String deExplain;//任务说明
        private String gmtCreate;//创建时间

        public String getDeUserName() {
            return deUserName;
        }

        public String getAsUserName() {
            return asUserName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeployment() {
            return deployment;
        }

        public String getSiteLocation() {
            return siteLocation;
        }

        public String getDeviceLocation() {
            return deviceLocation;
        }

        public String getDeExplain() {
            return deExplain;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }

    /**
     * 描述：巡检结果
     */
    public static class InspectionInformationVoBean {
        private String completionTime;//完成时间
        private String responseTime;//用时
        private String punch;//打卡地点
        /**
         * Latitude and longitude arrive as strings here, unlike the double fields of
         * DeviceDetailBean. They must be parsed before they are placed on a map, and a blank value
         * would make Double.parseDouble throw.
         */
        private String latitude;
        private String longtitude;
        private String asExplain;//巡检说明
        /**
         * Pictures and videos come as separate lists, and each entry pairs a url with an attachId.
         * Either list stays null when the response omits it.
         */
        private List<PicturesBean> pictures;
        private List<VideosBean> videos;

        public String getCompletionTime() {
            return completionTime;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public String getPunch() {
            return punch;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getAsExplain() {
            return asExplain;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        /**
         * 描述：图片
         */
        public static class PicturesBean {
            private String url;
            private String attachId;

            public String getUrl() {
                return url;
            }

            public String getAttachId() {
                return attachId;
            }
        }

        /**
         * 描述：视频
         */
        public static class VideosBean {
            private String url;
            private String attachId;

            public String getUrl() {
                return url;
            }

            public String getAttachId() {
                return attachId;
            }
        }
    }
}

/*
 * Holds chart data for one device: its id plus a list of samples, each with an id, a creation time
 * string and four float current values. Samples are kept in the list order received, since
 * gmtCreate is a String and nothing here sorts or parses it. The list is stored and returned by
 * reference and reads null until set.
 */
package com.ralraro.commonframe.bean;

import java.util.List;

public class SmartElectricChartBean {

    private String deviceId;
    private List<WisdomRealTimeVOSBean> wisdomRealTimeVOS;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<WisdomRealTimeVOSBean> getWisdomRealTimeVOS() {
        return wisdomRealTimeVOS;
    }

    public void setWisdomRealTimeVOS(List<WisdomRealTimeVOSBean> wisdomRealTimeVOS) {
        this.wisdomRealTimeVOS = wisdomRealTimeVOS;
    }

    /**
     * Each sample carries one value per line, currentLine1 to currentLine4. Unset lines read 0.0,
     * which looks the same as a real zero reading.
     */
    public static class WisdomRealTimeVOSBean {
        private String gmtCreate;
        private float currentLine1;
        private String id;
        private float currentLine2;
        private float currentLine3;
        private float currentLine4;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getCurrentLine1() {
            return currentLine1;
        }

        public void setCurrentLine1(float currentLine1) {
            this.currentLine1 = currentLine1;
        }

        public float getCurrentLine2() {
            return currentLine2;
        }

        public void setCurrentLine2(float currentLine2) {
            this.currentLine2 = currentLine2;
        }

        public float getCurrentLine3() {
            return currentLine3;
        }

        public void setCurrentLine3(float currentLine3) {
            this.currentLine3 = currentLine3;
        }

        public float getCurrentLine4() {
            return currentLine4;
        }

        public void setCurrentLine4(float currentLine4) {
            this.currentLine4 = currentLine4;
        }

        /**
         * The timestamp is returned as the raw String. Callers that plot by time must parse it
         * themselves.
         */
        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }
    }
}

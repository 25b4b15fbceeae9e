/*
 * Holds the form data for one patrol as strings: latitude, location, longitude, a site picture and
 * a list of per-item forms. Both the outer class and the nested AddInspPointFormsBean implement
 * Serializable, so the whole form, list included, can be written with Java serialization. A View
 * hands it to a presenter through PatrolListener.View.patrolBean().
 */
package com.ralraro.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class PatrolTaskBean implements Serializable {

    /**
     * Coordinates are kept as String, and nothing here checks their format or parses them.
     */
    private String latitude;
    private String location;
    private String longitude;
    private String sitePicture;
    /**
     * This field has no initializer, so it stays null until setAddInspPointForms is called, and
     * callers that iterate it must check for that.
     */
    private List<AddInspPointFormsBean> addInspPointForms;

    public String getSitePicture() {
        return sitePicture;
    }

    public void setSitePicture(String sitePicture) {
        this.sitePicture = sitePicture;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<AddInspPointFormsBean> getAddInspPointForms() {
        return addInspPointForms;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up here.
     */
    public void setAddInspPointForms(List<AddInspPointFormsBean> addInspPointForms) {
        this.addInspPointForms = addInspPointForms;
    }

    /**
     * This class must stay Serializable because it sits inside the outer list. If any element were
     * not Serializable, serializing a PatrolTaskBean would throw NotSerializableException.
     */
    public static class AddInspPointFormsBean implements Serializable{

        /**
         * Every field in this class starts as the empty string, so a getter returns "" rather than
         * null unless a setter was passed null.
         */
        private String audios="";
        private String content="";
        private String itemId="";
        private String pictures="";
        private String signaturePics="";
        private String solution="";
        /**
         * Each form carries its own taskExecutionId as well as an itemId, and nothing here ties
         * these to the outer bean's fields.
         */
        private String taskExecutionId="";
        private String videos="";

        public String getAudios() {
            return audios;
        }

        public void setAudios(String audios) {
            this.audios = audios;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public String getSignaturePics() {
            return signaturePics;
        }

        public void setSignaturePics(String signaturePics) {
            this.signaturePics = signaturePics;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public String getTaskExecutionId() {
            return taskExecutionId;
        }

        public void setTaskExecutionId(String taskExecutionId) {
            this.taskExecutionId = taskExecutionId;
        }

        public String getVideos() {
            return videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }
    }
}

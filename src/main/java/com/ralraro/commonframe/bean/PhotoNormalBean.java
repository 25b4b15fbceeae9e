/*
 * Describes one tile in a photo or video picker grid: a local path and thumbnail paths, a server
 * image id, and display flags. The flags flag, isVideo and isSignature choose how a tile is drawn,
 * and isShowCha controls the delete button. isOld marks an item whose id was already uploaded. The
 * bean has no logic; each accessor reads or writes a single field.
 */
package com.ralraro.commonframe.bean;

public class PhotoNormalBean {

    private boolean flag;//显示是否是加号
    private String strPath;//待上传图片的路径

    private String thumbnailSmallPath;//缩略图小图标
    private String thumbnailBigPath;//缩略图大图标

    /**
     * A new instance is a new, non-video, non-signature item with its delete button shown.
     * isShowCha is the only flag that starts true.
     */
    private boolean isOld = false;//上传的时候看下是否是已经有上传过的id了,添加上去,
    private boolean isVideo = false;//判断是否视频,是的话显示三角
    private boolean isSignature = false;//判断是否签名,是的话指定参数
    private boolean isShowCha = true;//是否显示删除按钮
    /**
     * imgId is null until set. It is separate from strPath, so an item can hold a local path, a
     * server id, or both.
     */
    private String imgId;

    public boolean getIsShowCha() {
        return isShowCha;
    }

    public void setIsShowCha(boolean isShowCha) {
        this.isShowCha = isShowCha;
    }

    public boolean getIsSignature() {
        return isSignature;
    }

    public void setIsSignature(boolean signature) {
        isSignature = signature;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean video) {
        isVideo = video;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public boolean isOld() {
        return isOld;
    }

    public void setIsOld(boolean old) {
        isOld = old;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getStrPath() {
        return strPath;
    }

    public String getThumbnailBigPath() {
        return thumbnailBigPath;
    }

    public void setThumbnailBigPath(String thumbnailBigPath) {
        this.thumbnailBigPath = thumbnailBigPath;
    }

    public void setStrPath(String strPath) {
        this.strPath = strPath;
    }

    public String getThumbnailSmallPath() {
        return thumbnailSmallPath;
    }

    public void setThumbnailSmallPath(String thumbnailSmallPath) {
        this.thumbnailSmallPath = thumbnailSmallPath;
    }
}

/** Stand-in for BucketBean of the RxGalleryFinal library (not served by any registry here): one MediaStore folder with its item count and newest item as cover. */
package cn.finalteam.rxgalleryfinal.bean;

public class BucketBean {

    private final String bucketId;
    private final String bucketName;
    private final String cover;
    private int imageCount;
    private boolean isSelect;

    public BucketBean(String bucketId, String bucketName, String cover) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.cover = cover;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getCover() {
        return cover;
    }

    /** Number of items in the folder (images or videos, whichever was listed). */
    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}

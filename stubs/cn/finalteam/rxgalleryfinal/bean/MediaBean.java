/**
 * Stand-in for MediaBean of the RxGalleryFinal library (not served by any registry here): one image or video
 * read from MediaStore. The file itself serves as its thumbnail, so both thumbnail paths are the file's path.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    private final String originalPath;
    private final long length;

    public MediaBean(String originalPath, long length) {
        this.originalPath = originalPath;
        this.length = length;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getThumbnailBigPath() {
        return originalPath;
    }

    public String getThumbnailSmallPath() {
        return originalPath;
    }

    /** Size of the file in bytes. */
    public long getLength() {
        return length;
    }
}

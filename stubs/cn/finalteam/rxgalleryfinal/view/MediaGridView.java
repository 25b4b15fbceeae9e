/** Stand-in for MediaGridView of the RxGalleryFinal library (not served by any registry here): receives the lists MediaGridPresenterImpl reads, on the main thread. */
package cn.finalteam.rxgalleryfinal.view;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public interface MediaGridView {

    void onRequestMediaCallback(List<MediaBean> list);

    void onRequestBucketCallback(List<BucketBean> list);
}

/**
 * Stand-in for MediaGridPresenterImpl of the RxGalleryFinal library (not served by any registry here): queries
 * MediaStore (images or videos, newest first) on a background thread and hands the pages and the folder list to
 * the MediaGridView on the main thread. The bucket id String.valueOf(Integer.MIN_VALUE) means every folder.
 */
package cn.finalteam.rxgalleryfinal.presenter.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.view.MediaGridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaGridPresenterImpl {

    public static final String ALL_BUCKET_ID = String.valueOf(Integer.MIN_VALUE);

    /**
     * Every presenter shares this one thread, so MediaStore reads run one at a time in the order
     * they are asked for. The library itself schedules this work with RxJava.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};

    private final Context context;
    private final boolean isImage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaGridView mediaGridView;

    public MediaGridPresenterImpl(Context context, boolean isImage) {
        this.context = context.getApplicationContext();
        this.isImage = isImage;
    }

    public void setMediaGridView(MediaGridView mediaGridView) {
        this.mediaGridView = mediaGridView;
    }

    private Uri uri() {
        return isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    private Cursor query(String bucketId) {
        String selection = null;
        String[] args = null;
        if (bucketId != null && !ALL_BUCKET_ID.equals(bucketId)) {
            selection = MediaStore.Images.ImageColumns.BUCKET_ID + "=?";
            args = new String[]{bucketId};
        }
        return context.getContentResolver().query(uri(), PROJECTION, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    /** Reads page (from 1) of limit items of the folder bucketId. */
    public void getMediaList(final String bucketId, final int page, final int limit) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<MediaBean> list = new ArrayList<>();
                Cursor cursor = query(bucketId);
                if (cursor != null) {
                    try {
                        long offset = (long) (page - 1) * limit;
                        if (offset < cursor.getCount() && cursor.moveToPosition((int) offset)) {
                            do {
                                list.add(new MediaBean(cursor.getString(0), cursor.getLong(1)));
                            } while (list.size() < limit && cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaGridView != null) {
                            mediaGridView.onRequestMediaCallback(list);
                        }
                    }
                });
            }
        });
    }

    /** Reads the folders holding items: first one for all of them, then each folder, newest first. */
    public void getBucketList() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final List<BucketBean> list = new ArrayList<>();
                Cursor cursor = query(null);
                if (cursor != null) {
                    try {
                        Map<String, BucketBean> buckets = new LinkedHashMap<>();
                        BucketBean all = null;
                        while (cursor.moveToNext()) {
                            String path = cursor.getString(0);
                            if (all == null) {
                                all = new BucketBean(ALL_BUCKET_ID, isImage ? "全部图片" : "全部视频", path);
                            }
                            all.setImageCount(all.getImageCount() + 1);
                            String id = cursor.getString(2);
                            BucketBean bucket = buckets.get(id);
                            if (bucket == null) {
                                bucket = new BucketBean(id, cursor.getString(3), path);
                                buckets.put(id, bucket);
                            }
                            bucket.setImageCount(bucket.getImageCount() + 1);
                        }
                        if (all != null) {
                            list.add(all);
                            list.addAll(buckets.values());
                        }
                    } finally {
                        cursor.close();
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaGridView != null) {
                            mediaGridView.onRequestBucketCallback(list);
                        }
                    }
                });
            }
        });
    }
}

/*
 * Uploads the view's picture, video and audio attachments in a fixed chain and hands the
 * server-assigned attachment IDs back to the view. putData starts with the first non-empty
 * category, and pictures first pass through Luban compression, which fills the shared files list
 * before their upload. Each successful upload joins the returned IDs into picIds, mvIds or auIds,
 * then starts the next non-empty category in picture, video, audio order. The last stage, or an
 * empty remainder, calls processDeviceTrouble to deliver all three ID strings, while server errors
 * and network failures go to mView.onFile instead.
 */
package com.ralraro.inspection.ui.mine.presenter;

import android.os.Environment;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ralraro.commonframe.bean.UploadModel;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BasePutFilePresenter extends BasePutFileListener.Presenter {
    /**
     * Pictures are always sent as image/png, whatever their real format; video and audio parts are
     * both typed multipart/form-data.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_VIDEO = MediaType.parse("multipart/form-data");
    private static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("multipart/form-data");
    /**
     * Shared buffer of files for the current stage, read by getRequestBody; each stage clears it
     * before refilling, and the Luban callback appends to it.
     */
    List<File> files = new ArrayList<>();
    /**
     * Comma-joined attachment IDs per category; nothing in this class resets them, so a later
     * putData that skips a category still reports that category's earlier IDs.
     */
    String auIds = "";
    String mvIds = "";
    String picIds = "";

    public BasePutFilePresenter(BasePutFileListener.View view) {
        super(view);
    }

    @Override
    public void putData() {
        // Picks the first non-empty list, e.g. no pictures, 2 videos and 1 audio uploads the
        // videos now and the audio from the video callback.
        if (mView.getPic() != null && mView.getPic().size() > 0) {
            // Must be cleared first because the compression callback counts files against the
            // photo list to decide when to upload.
            files.clear();
            luban("picture", mView.getPic());
        } else if (mView.getVideo() != null && mView.getVideo().size() > 0) {
            files.clear();
            for (int i = 0; i < mView.getVideo().size(); i++) {
                files.add(new File(mView.getVideo().get(i)));
            }
            // files is filled before getRequestBody is called, since the body is built from that
            // list.
            uploadFiles("video", getRequestBody("video"));
        } else if (mView.getAudio() != null && mView.getAudio().size() > 0) {
            files.clear();
            for (int i = 0; i < mView.getAudio().size(); i++) {
                files.add(new File(mView.getAudio().get(i)));
            }
            uploadFiles("audio", getRequestBody("audio"));
        } else {
            // With nothing to upload, the view gets the current ID strings straight away.
            processDeviceTrouble();
        }
    }

    /**
     * Posts one multipart body with attachType as a query parameter; the success callback uses the
     * same attachType to choose which ID field to fill and which stage comes next.
     */
    private void uploadFiles(String attachType, MultipartBody requestBody) {
        OkGo.post("https://service.example/api/" + "/sysCore/fileUpload" + "?attachType=" + attachType)
                .tag(this)
                .requestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The view may already be gone when the reply arrives, so the chain stops
                        // silently.
                        if (mView == null) {
                            return;
                        }
                        UploadModel uploadModel = new Gson().fromJson(s, UploadModel.class);
                        // Code 0 means the upload succeeded; any other code ends the chain with
                        // the server message.
                        if (uploadModel.getCode() == 0) {
                            List<UploadModel.DataBean> data = uploadModel.getData();
                            // A null data list ends the chain with no view callback at all.
                            if (data != null) {
                                if ("picture".equals(attachType)) {//上传图片的回调用方法
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i == 0) {//获取图片Id
                                            // The first ID replaces the old value and later ones
                                            // are appended, e.g. IDs a1 and a2 give "a1,a2".
                                            picIds = data.get(i).getAttachId();
                                        } else {
                                            picIds = picIds + "," + data.get(i).getAttachId();
                                        }
                                    }
                                    //判断上传视频集合是否为空,不为空上传视频，为空上传音频
                                    if (mView.getVideo() != null && mView.getVideo().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getVideo().size(); i++) {
                                            files.add(new File(mView.getVideo().get(i)));
                                        }
                                        uploadFiles("video", getRequestBody("video"));
                                    } else if (mView.getAudio() != null && mView.getAudio().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getAudio().size(); i++) {
                                            files.add(new File(mView.getAudio().get(i)));
                                        }
                                        uploadFiles("audio", getRequestBody("audio"));
                                    } else {
                                        processDeviceTrouble();
                                    }
                                } else if ("video".equals(attachType)) {//上传视频的回调用方法
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i == 0) {//获取视频Id
                                            mvIds = data.get(i).getAttachId();
                                        } else {
                                            mvIds = mvIds + "," + data.get(i).getAttachId();
                                        }
                                    }
                                    //判断上传音频集合是否为空,不为空上传音频
                                    if (mView.getAudio() != null && mView.getAudio().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getAudio().size(); i++) {
                                            files.add(new File(mView.getAudio().get(i)));
                                        }
                                        uploadFiles("audio", getRequestBody("audio"));
                                    } else {
                                        processDeviceTrouble();
                                    }
                                } else if ("audio".equals(attachType)) {//上传音频的回调用方法
                                    for (int i = 0; i < data.size(); i++) {
                                        if (i == 0) {//获取音频Id
                                            auIds = data.get(i).getAttachId();
                                        } else {
                                            auIds = auIds + "," + data.get(i).getAttachId();
                                        }
                                    }
                                    // Audio is the last stage, so the collected IDs are reported.
                                    processDeviceTrouble();
                                }
                            }
                        } else {
                            // The server's own message is shown and no later stage runs.
                            mView.onFile(uploadModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The failure message depends on attachType; an attachType other than the
                        // three listed, such as "solution", shows none.
                        super.onError(call, response, e);
                        if (mView != null) {
                            if ("picture".equals(attachType)) {
                                mView.onFile("图片上传失败");
                            } else if ("video".equals(attachType)) {
                                mView.onFile("视频上传失败");
                            } else if ("audio".equals(attachType)) {
                                mView.onFile("音频上传失败");
                            }
                        }
                    }

                    // Upload progress is received but not used.
                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {//上传进度

                    }
                });
    }

    //上传文件成功回调
    public void processDeviceTrouble() {
        // Delivers all three ID strings; a category not uploaded keeps whatever value the field
        // last held.
        mView.onSuccess(picIds, mvIds, auIds);
    }

    /**
     * 鲁班压缩图片
     */
    public void luban(String type, List<String> photos) {
        // Compresses every path into the target directory and appends each result to files; the
        // upload starts only once the number of compressed files equals the number of photos.
        Luban.with(mContext)
                .load(photos)// 传人要压缩的图片列表
                .ignoreBy(100)// 忽略不压缩图片的大小
                .setTargetDir(getPath())// 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        // E.g. 3 photos: the third successful callback brings files.size() to 3
                        // and triggers the upload; if one compression fails, the count never
                        // matches and nothing is uploaded.
                        if (photos.size() == files.size()) {
                            if ("picture".equals(type)) {
                                uploadFiles("picture", getRequestBody("picture"));
                            } else if ("solution".equals(type)) {
                                // "solution" uploads the same picture-typed parts but under a
                                // different attachType.
                                uploadFiles("solution", getRequestBody("picture"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (mView != null) {
                            // A compression failure is reported as a picture upload failure.
                            mView.onFile("图片上传失败");
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * 组装 RequestBody
     */
    private MultipartBody getRequestBody(String type) {
        // Builds a form-data body from the current files list with the part type chosen by type.
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        // Each non-null file becomes one part whose field name and file name are both the file's
        // name; an unknown type adds no parts.
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i) != null && "picture".equals(type)) {
                requestBody.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_PNG, files.get(i)));
            } else if (files.get(i) != null && "video".equals(type)) {
                requestBody.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_VIDEO, files.get(i)));
            } else if (files.get(i) != null && "audio".equals(type)) {
                requestBody.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_AUDIO, files.get(i)));
            }
        }
        // OkHttp's builder throws IllegalStateException when no part was added, so files must hold
        // at least one usable entry.
        return requestBody.build();
    }

    /**
     * 设置压缩图片存储位置的方法
     */
    private String getPath() {
        // Compressed images go under the external storage root in Luban/image.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        // mkdirs returns false when the directory already exists or cannot be made; the result is
        // ignored and the path is returned either way.
        if (file.mkdirs()) {
        }
        return path;
    }


}

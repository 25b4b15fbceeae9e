/*
 * Uploads a patrol record's attachments in a fixed chain (signatures, then pictures, then videos,
 * then audio) and hands the resulting attachment ids to the view. putData starts the chain at the
 * first kind the view has files for. Each upload's success callback stores that kind's ids and
 * starts the next non-empty kind, and the last step calls processDeviceTrouble. Signatures and
 * pictures are first compressed by Luban into the folder from getPath, while video and audio files
 * are sent as they are. The shared files list is cleared and refilled for each stage, and
 * getRequestBody turns it into the multipart form that uploadFiles posts.
 */
package com.ralraro.inspection.ui.desk.presenter;

import android.os.Environment;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ralraro.commonframe.bean.UploadModel;
import com.ralraro.inspection.ui.desk.Interface.PatrolWriteListener;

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

public class PatrolWritePresenter extends PatrolWriteListener.Presenter {

    /**
     * Pictures and signatures are sent as image/png parts; video and audio parts both carry the
     * multipart/form-data type.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_VIDEO = MediaType.parse("multipart/form-data");
    private static final MediaType MEDIA_TYPE_AUDIO = MediaType.parse("multipart/form-data");

    /**
     * Staging list for the stage in progress: cleared before each stage, filled with source or
     * compressed files, then read by getRequestBody.
     */
    List<File> files = new ArrayList<>();
    /**
     * Comma-joined attachment ids, one string per kind, written by the upload success callback and
     * read together by processDeviceTrouble; a kind with no files is not touched, so on a fresh
     * presenter it stays an empty string.
     */
    String auIds = "";
    String mvIds = "";
    String picIds = "";
    String signaturePics = "";

    public PatrolWritePresenter(PatrolWriteListener.View view) {
        super(view);
    }

    @Override
    public void putData() {
        // The order of these checks sets where the chain starts; with no signatures but two
        // pictures and one video, pictures go first and their callback moves on to the video.
        if (mView.getSignatureUrl().size() > 0) {
            files.clear();
            luban("solution", mView.getSignatureUrl());
        } else if (mView.getImgUrl().size() > 0) {
            files.clear();
            luban("picture", mView.getImgUrl());
        } else if (mView.getVideoUrl().size() > 0) {
            files.clear();
            // Video files are uploaded without compression, straight from the view's paths.
            for (int i = 0; i < mView.getVideoUrl().size(); i++) {
                files.add(new File(mView.getVideoUrl().get(i)));
            }
            uploadFiles("video", getRequestBody("video"));
        } else if (mView.getAudioUrl().size() > 0) {
            files.clear();
            for (int i = 0; i < mView.getAudioUrl().size(); i++) {
                files.add(new File(mView.getAudioUrl().get(i)));
            }
            uploadFiles("audio", getRequestBody("audio"));
        } else {
            // With no attachments at all, no request is made and the view gets the four current id
            // strings at once.
            processDeviceTrouble();
        }

    }

    /**
     * @param attachType solution 签名 picture 图片 video 视频 audio 音频
     */
    private void uploadFiles(String attachType, MultipartBody body) {
        // 签名按图片类型上传
        OkGo.post("https://inspection.example/app_new//sysCore/fileUpload?attachType="
                + (attachType.equals("solution") ? "picture" : attachType)).tag(this)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // If the view is gone the response is dropped and the chain goes no
                        // further.
                        if (mView != null) {
                            Gson gson = new Gson();
                            // The reply is read as an UploadModel whose data list holds one entry
                            // per stored attachment.
                            UploadModel uploadModel = gson.fromJson(s, UploadModel.class);
                            List<UploadModel.DataBean> list = uploadModel.getData();
                            // A null data list stops the chain and the view gets onFile.
                            if (list != null) {
                                if ("solution".equals(attachType)) {//签名
                                    for (int i = 0; i < list.size(); i++) {
                                        // Ids are joined in list order with commas; server ids 11
                                        // and 12 become "11,12", and a single id stays as it is.
                                        if (i == 0) {
                                            signaturePics = list.get(i).getAttachId();
                                        } else {
                                            signaturePics += "," + list.get(i).getAttachId();
                                        }
                                    }
                                    // After signatures the next stage is the first non-empty kind
                                    // among pictures, video and audio, matching the order in
                                    // putData.
                                    if (mView.getImgUrl().size() > 0) {
                                        files.clear();
                                        luban("picture", mView.getImgUrl());
                                    } else if (mView.getVideoUrl().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getVideoUrl().size(); i++) {
                                            files.add(new File(mView.getVideoUrl().get(i)));
                                        }
                                        uploadFiles("video", getRequestBody("video"));
                                    } else if (mView.getAudioUrl().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getAudioUrl().size(); i++) {
                                            files.add(new File(mView.getAudioUrl().get(i)));
                                        }
                                        uploadFiles("audio", getRequestBody("audio"));
                                    } else {
                                        processDeviceTrouble();
                                    }
                                } else if ("picture".equals(attachType)) {//图片
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == 0) {
                                            picIds = list.get(i).getAttachId();
                                        } else {
                                            picIds += "," + list.get(i).getAttachId();
                                        }
                                    }
                                    // Pictures are followed by video, then audio; if neither has
                                    // files the chain ends here.
                                    if (mView.getVideoUrl().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getVideoUrl().size(); i++) {
                                            files.add(new File(mView.getVideoUrl().get(i)));
                                        }
                                        uploadFiles("video", getRequestBody("video"));
                                    } else if (mView.getAudioUrl().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getAudioUrl().size(); i++) {
                                            files.add(new File(mView.getAudioUrl().get(i)));
                                        }
                                        uploadFiles("audio", getRequestBody("audio"));
                                    } else {
                                        processDeviceTrouble();
                                    }
                                } else if ("video".equals(attachType)) {//视频
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == 0) {
                                            mvIds = list.get(i).getAttachId();
                                        } else {
                                            mvIds += "," + list.get(i).getAttachId();
                                        }
                                    }
                                    // After video only audio can remain.
                                    if (mView.getAudioUrl().size() > 0) {
                                        files.clear();
                                        for (int i = 0; i < mView.getAudioUrl().size(); i++) {
                                            files.add(new File(mView.getAudioUrl().get(i)));
                                        }
                                        uploadFiles("audio", getRequestBody("audio"));
                                    } else {
                                        processDeviceTrouble();
                                    }
                                } else if ("audio".equals(attachType)) {//音频
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i == 0) {
                                            auIds = list.get(i).getAttachId();
                                        } else {
                                            auIds += "," + list.get(i).getAttachId();
                                        }
                                    }
                                    // Audio is always the last stage, so its success ends the
                                    // chain.
                                    processDeviceTrouble();
                                }
                            } else {
                                mView.onFile("附件上传失败");
                            }
                        }
                    }

                    // A failed request only reports; no later stage runs, so ids already collected
                    // are not passed to onSuccess.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // Each kind gets its own failure message.
                            if ("solution".equals(attachType)) {
                                mView.onFile("签名上传失败");
                            } else if ("picture".equals(attachType)) {
                                mView.onFile("图片上传失败");
                            } else if ("video".equals(attachType)) {
                                mView.onFile("视频上传失败");
                            } else if ("audio".equals(attachType)) {
                                mView.onFile("音频上传失败");
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }
                });
    }

    /**
     * 附件上传完成，把附件ID交给界面
     */
    public void processDeviceTrouble() {
        // Passes the ids in the order signatures, pictures, audio, video, which differs from the
        // upload order; the view receives its arguments in this order.
        mView.onSuccess(signaturePics, picIds, auIds, mvIds);
    }


    /**
     * 压缩图片
     */
    public void luban(String type, List<String> photos) {
        // Compression runs asynchronously and calls onSuccess once per image; results are gathered
        // in files, which every caller clears just before this call so the count check starts from
        // zero.
        Luban.with(mContext)
                .load(photos)                                   //  list传入需要压缩的图片path/mUrl/uri;
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File mFile) {
                        files.add(mFile);
                        // Upload starts only when every photo has produced a file; with three
                        // photos the third onSuccess triggers it.
                        if (photos.size() == files.size()) {
                            if ("picture".equals(type)) {
                                uploadFiles("picture", getRequestBody("picture"));
                            } else if ("solution".equals(type)) {
                                // A signature keeps the type solution so the upload callback
                                // stores its ids as signature ids, but its form is built as a
                                // picture body with image/png parts.
                                uploadFiles("solution", getRequestBody("picture"));
                            }
                        }
                    }

                    // A compression error adds no file, so the count never matches; the chain
                    // stops and the view is told.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onFile("solution".equals(type) ? "签名上传失败" : "图片上传失败");
                        }
                    }
                }).launch();    //启动压缩
    }

    /**
     * 批量转成MultipartBody
     *
     * @return
     */
    private MultipartBody getRequestBody(String type) {
        //创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM); //表单类型
        // Each file becomes one form part whose field name and file name are both the file's own
        // name; null entries are skipped, and a type other than the three handled yields an empty
        // form.
        for (int i = 0; i < files.size(); i++) { //对文件进行遍历
            File file = files.get(i);
            if (files.get(i) != null && "picture".equals(type)) {
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_PNG, file);
                builder.addFormDataPart(file.getName(), file.getName(), requestBody); //添加图片数据
            } else if (files.get(i) != null && "video".equals(type)) {
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_VIDEO, file);
                builder.addFormDataPart(file.getName(), file.getName(), requestBody);//添加视频数据
            } else if (files.get(i) != null && "audio".equals(type)) {
                RequestBody requestBody = RequestBody.create(MEDIA_TYPE_AUDIO, file);
                builder.addFormDataPart(file.getName(), file.getName(), requestBody);//添加音频数据
            }
        }
        return builder.build();//创建RequestBody
    }


    private String getPath() {
        // Target folder for compressed images under the external storage root; mkdirs creates it
        // if needed, and the path with its trailing slash is returned whether or not creation
        // succeeded.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }
}

/*
 * Drives the inspection screen for one patrol point: two GETs load the point's details and its
 * check items by the view's point id, putTask posts the filled-in results as JSON, and putData
 * uploads site photos. Photo upload runs as a chain: putData clears files and hands the paths to
 * luban, each compressed file is added to files, and the last one triggers uploadFiles with a
 * multipart body from getRequestBody. The returned attach ids end up in picIds, which
 * processDeviceTrouble passes to the view. files and picIds are fields shared by these steps, so
 * they always hold the state of the latest upload round.
 */
package com.ralraro.inspection.ui.desk.presenter;

import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.UploadModel;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.PatrolBean;
import com.ralraro.inspection.bean.PatrolItemBean;
import com.ralraro.inspection.ui.desk.Interface.PatrolListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PatrolPresenter extends PatrolListener.Presenter{
    public PatrolPresenter(PatrolListener.View mView) {
        super(mView);
    }

    @Override
    public void getDetail() {
        // Loads the point's details; only a zero code with non-null data reaches onSuccess, and
        // any other reply goes through LoginIn.tokenOut and then onFile with the server's message.
        OkGo.<String>get("https://patrol.example/app_new//app/company/taskExecute/searchPointMessage")
                .tag(this)
                .params("pointId",mView.getPointId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<PatrolBean> bean = new Gson().fromJson(data, new TypeToken<BaseBean<PatrolBean>>() {}.getType());
                            if (bean.code==0&&bean.data!=null) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code,mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Same timeout test as the other requests: the exception or its cause must
                        // print exactly as the class name, otherwise the general network-error
                        // text is shown.
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

    @Override
    public void getPatrolItem() {
        // Same request shape and success rule as getDetail, but the reply is read as a list of
        // PatrolItemBean and delivered to the view as that list.
        OkGo.<String>get("https://patrol.example/app_new//app/company/taskExecute/searchItemsList")
                .tag(this)
                .params("pointId",mView.getPointId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            BaseBean<List<PatrolItemBean>> bean = new Gson().fromJson(data, new TypeToken<BaseBean<List<PatrolItemBean>>>() {}.getType());
                            if (bean.code==0&&bean.data!=null) {
                                mView.onSuccess(bean.data);
                            } else {
                                LoginIn.tokenOut(bean.code,mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

    @Override
    public void putTask() {
        // Top-level fields come from the view's PatrolBean; each entry of getAddInspPointForms
        // becomes one map in addInspPointForms, in list order. Example: two forms give a
        // two-element array with eight keys each.
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", mView.patrolBean().getLatitude());
        map.put("location", mView.patrolBean().getLocation());
        map.put("longitude", mView.patrolBean().getLongitude());
        map.put("sitePicture", mView.patrolBean().getSitePicture());
        List<Map<String, Object>> list = new ArrayList<>();
        // An empty form list still sends addInspPointForms, as an empty array.
        for (int i = 0; i < mView.patrolBean().getAddInspPointForms().size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("audios",mView.patrolBean().getAddInspPointForms().get(i).getAudios());
            map1.put("content",mView.patrolBean().getAddInspPointForms().get(i).getContent());
            map1.put("itemId",mView.patrolBean().getAddInspPointForms().get(i).getItemId());
            map1.put("pictures",mView.patrolBean().getAddInspPointForms().get(i).getPictures());
            map1.put("signaturePics",mView.patrolBean().getAddInspPointForms().get(i).getSignaturePics());
            map1.put("solution",mView.patrolBean().getAddInspPointForms().get(i).getSolution());
            map1.put("taskExecutionId",mView.patrolBean().getAddInspPointForms().get(i).getTaskExecutionId());
            map1.put("videos",mView.patrolBean().getAddInspPointForms().get(i).getVideos());
            list.add(map1);
        }
        map.put("addInspPointForms", list);
        // JSONObject turns the nested maps and lists into JSON objects and arrays, and upJson
        // sends the result as the request body.
        JSONObject object = new JSONObject(map);
        OkGo.<String>post("https://patrol.example/app_new//app/company/taskExecute/submitTask")
                .tag(this)
                .upJson(object)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token")==null?"":(String) Hawk.get("token"))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            // The code and message go to onPutSuccess whatever the code is, so the
                            // view decides what counts as success; LoginIn.tokenOut is not called
                            // on this path.
                            BaseBean bean = new Gson().fromJson(data, new TypeToken<BaseBean>() {}.getType());
                            mView.onPutSuccess(bean.code,bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && e != null && ("java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else {
                            if (mView != null){
                                mView.onFile("网络异常，请稍后再试");
                            }

                        }
                    }
                });
    }

    /**
     * Media type given to every image part of the multipart upload.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Compressed images collected by luban's callbacks; getRequestBody reads them, and putData
     * clears them before each new round.
     */
    List<File> files = new ArrayList<>();//创建File列表，用来存储File类型的对象
    /**
     * Comma-joined attach ids from the last upload that returned data; it starts empty and is
     * replaced only by such an upload, so a call to putData with no images passes on whatever it
     * currently holds.
     */
    String picIds = "";

    //压缩图片上传接口
    public void putData() {
        // With no image paths, nothing is compressed or uploaded, and the view gets picIds
        // straight away.
        if (mView.getImgUrl().size() > 0) {
            files.clear();
            luban(mView.getImgUrl());
        } else {
            processDeviceTrouble();
        }
    }

    private void uploadFiles(String type, MultipartBody requestBody){
        // The attach type travels in the query string; unlike the other requests, this one sets no
        // token header and no cache settings.
        OkGo.<String>post("https://patrol.example/app_new//sysCore/fileUpload?attachType=" + type)
                .tag(this)
                .requestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        if (mView != null) {
                            UploadModel uploadModel;
                            // The reply is parsed as UploadModel first to read the id list; the
                            // else branch parses the same text again as BaseBean to read the code
                            // and message.
                            uploadModel = new Gson().fromJson(data, UploadModel.class);
                            List<UploadModel.DataBean> imgIds = uploadModel.getData();
                            // The ids are joined in response order. For example, attach ids 11, 12
                            // and 13 give "11,12,13". If data is null, the server message is passed
                            // to the view.
                            if (imgIds != null) {
                                for (int i = 0; i < imgIds.size(); i++) {
                                    if (i == 0) {
                                        picIds = imgIds.get(i).getAttachId();
                                    } else {
                                        picIds = picIds + "," + imgIds.get(i).getAttachId();
                                    }
                                }

                                // The view is told only after every id has been joined.
                                processDeviceTrouble();

                            } else {
                                BaseBean bean = new Gson().fromJson(data, BaseBean.class);
                                LoginIn.tokenOut(bean.code, mContext);
                                mView.onFile(bean.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            // Only the three known types get a message; any other type fails with
                            // nothing shown to the view.
                            if ("picture".equals(type)) {
                                mView.onFile("图片上传失败");
                            } else if ("video".equals(type)) {
                                mView.onFile("视频上传失败");
                            } else if ("audio".equals(type)) {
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
     * End of the photo chain, and also the direct path when there are no images: the view's
     * onSuccess receives the joined id string.
     */
    public void processDeviceTrouble() {
        mView.onSuccess(picIds);
    }

    //进行压缩图片
    public void luban(final List<String> photos) {
        // Luban leaves images under 100 KB uncompressed (ignoreBy is in KB) and writes its output
        // to the directory from getPath.
        Luban.with(mContext)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        files.add(file);
                        // Each compressed file arrives in its own callback, and the upload starts
                        // only when the count matches the input. Example: three photos trigger
                        // uploadFiles on the third callback, which sends all three in one request.
                        // If one compression fails, the error is reported and the count never
                        // matches, so no upload happens.
                        if (photos.size() == files.size()) {
                            uploadFiles("picture", getRequestBody("picture"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onFile("图片上传失败");
                        }
                    }
                }).launch();
    }

    private MultipartBody getRequestBody(String type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.size(); i++) {
            // Null entries are skipped, and only the picture type adds parts, so any other type
            // yields an empty form.
            if (files.get(i) != null) {
                if ("picture".equals(type)) {
                    // The file name serves as both the form field name and the uploaded file's
                    // name.
                    builder.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_PNG, files.get(i)));
                }
            }
        }
        return builder.build();
    }


    //获取压缩后图片保存路径
    private String getPath() {
        // The directory is created when missing; the same path is returned whether mkdirs created
        // it, found it already present, or failed.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }
}

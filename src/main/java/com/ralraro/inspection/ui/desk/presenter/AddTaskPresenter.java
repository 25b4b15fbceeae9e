/*
 * Saves an inspection task, creating or updating it from the view's values, after first
 * compressing and uploading any new photos; it also loads a task's details for the view. putData
 * splits the view's images into local paths to upload and ids already on the server, which go
 * straight into picIds. luban compresses the paths into files, and uploadFiles posts them together
 * and appends the returned ids to picIds; only then is addTask or updateTask sent. files, picIds
 * and isAdd are shared by these asynchronous callbacks, so one save should finish before the next
 * begins.
 */
package com.ralraro.inspection.ui.desk.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.bean.BaseBean;
import com.ralraro.commonframe.bean.UploadModel;
import com.ralraro.commonframe.utils.LoginIn;
import com.ralraro.inspection.bean.TaskDetailBean;
import com.ralraro.inspection.ui.desk.Interface.AddTaskListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddTaskPresenter extends AddTaskListener.Presenter {

    /**
     * Content type given to every uploaded part, whatever the compressed file's real format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Compressed files added by luban's callback. The upload starts when its size equals the
     * number of paths, so it must be empty when compression begins.
     */
    List<File> files = new ArrayList<>();
    /**
     * Comma-separated attachment ids sent as detailAttach. Server ids found by putData come first,
     * then the ids returned by the upload.
     */
    String picIds = "";
    /**
     * Set in putData and read again after the upload to pick addTask (true) or updateTask (false).
     */
    boolean isAdd = true;

    public AddTaskPresenter(AddTaskListener.View view) {
        super(view);
    }

    /**
     * Images with an empty path are skipped. Example: entries [new local photo, server id 7,
     * server id 9] give picIds "7,9" and one path. That path is compressed and uploaded, and a
     * returned id of 15 makes picIds "7,9,15" before the task is sent. When the view has no
     * images, files and picIds are not reset and keep any values from an earlier call.
     */
    public void putData(boolean isAdd) {
        this.isAdd = isAdd;
        //先压缩上传图片
        if (mView.getImgUrl().size() > 0) {
            // Reset before refilling, so luban's count starts from zero and ids from an earlier
            // save are not sent again.
            files.clear();
            picIds = "";
            List<String> path = new ArrayList<>();
            for (int i = 0; i < mView.getImgUrl().size(); i++) {
                if (!TextUtils.isEmpty(mView.getImgUrl().get(i).getStrPath())) {
                    // An entry with no id is a local file still to upload. An entry with an id is
                    // already on the server, so only its id is kept.
                    if (TextUtils.isEmpty(mView.getImgUrl().get(i).getImgId())) {//添加新图片
                        path.add(mView.getImgUrl().get(i).getStrPath());
                    } else {//添加网络图片
                        // The first id is stored alone so the joined string never begins with a
                        // comma.
                        if ("".equals(picIds)) {
                            picIds = mView.getImgUrl().get(i).getImgId();
                        } else {
                            picIds = picIds + "," + mView.getImgUrl().get(i).getImgId();
                        }
                    }
                }

            }
            // When any path needs uploading, the task request waits for the upload callback.
            // Otherwise it is sent now with only the server ids.
            if (path.size() > 0) {
                luban(path);
            } else {//全部为网络图片
                if (isAdd) {
                    addTask();
                } else {
                    updateTask();
                }

            }
        } else {
            if (isAdd) {
                addTask();
            } else {
                updateTask();
            }
        }
    }

    @Override
    public void addTask() {
        // Builds the JSON body from the view's getters. detailAttach must already hold the final
        // id list, which is why this runs only after any upload has finished.
        HashMap<String, Object> paramPost = new HashMap<>();
        paramPost.put("count", mView.getCount());
        paramPost.put("detailAttach", picIds);
        paramPost.put("detailType", mView.getDetailType());
        paramPost.put("endHour", mView.getEndHour());
        paramPost.put("endMinute", mView.getEndMinute());
        paramPost.put("isPosition", mView.getIsPosition());
        paramPost.put("isSort", mView.getIsSort());
        paramPost.put("latitude", mView.getLatitude());
        paramPost.put("location", mView.getLocation());
        paramPost.put("longtitude", mView.getLongtitude());
        paramPost.put("remark", mView.getRemark());
        paramPost.put("routeId", mView.getRouteId());
        paramPost.put("startHour", mView.getStartHour());
        paramPost.put("startMinute", mView.getStartMinute());
        paramPost.put("startTime", mView.getStartTime());
        paramPost.put("taskCycleIds", mView.getTaskCycleIds());
        paramPost.put("taskCycleType", mView.getTaskCycleType());
        paramPost.put("taskName", mView.getTaskName());
        paramPost.put("taskType", mView.getTaskType());
        paramPost.put("userId", mView.getUserId_2());
        JSONObject jsonObject = new JSONObject(paramPost);

        // The token header falls back to an empty string when Hawk holds no token. Every request
        // in this class uses the cache key cacheGetKey under the default cache mode, and tag(this)
        // lets the requests be cancelled by this presenter's tag.
        OkGo.<String>post("https://api.server.example/app_new//app/company/task/addTask")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The callback is skipped when the view is null by the time it runs. Code
                        // 0 is success and its msg goes to onSuccess. Any other code is passed to
                        // LoginIn.tokenOut with the context, and msg is then shown through onFile.
                        if (mView != null) {
                            Gson gson2 = new Gson();
                            // TypeToken gives Gson the target type for the raw BaseBean response.
                            Type listType2 = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean bean2 = gson2.fromJson(s, listType2);
                            if (bean2.code == 0) {
                                mView.onSuccess(bean2.msg);
                            } else {
                                LoginIn.tokenOut(bean2.code, mContext);
                                mView.onFile(bean2.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The timeout message is chosen when the exception or its cause prints
                        // exactly as the SocketTimeoutException class name. Throwable.toString
                        // prints only the name when no detail message is set. Any other failure
                        // gets the general network message.
                        if (mView != null && (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });

    }

    @Override
    public void updateTask() {
        // Sends the same body as addTask plus taskId from the view, posted to the update endpoint.
        // Its response and error handling match addTask.
        HashMap<String, Object> paramPost = new HashMap<>();
        paramPost.put("taskId", mView.getTaskIds());
        paramPost.put("count", mView.getCount());
        paramPost.put("detailAttach", picIds);
        paramPost.put("detailType", mView.getDetailType());
        paramPost.put("endHour", mView.getEndHour());
        paramPost.put("endMinute", mView.getEndMinute());
        paramPost.put("isPosition", mView.getIsPosition());
        paramPost.put("isSort", mView.getIsSort());
        paramPost.put("latitude", mView.getLatitude());
        paramPost.put("location", mView.getLocation());
        paramPost.put("longtitude", mView.getLongtitude());
        paramPost.put("remark", mView.getRemark());
        paramPost.put("routeId", mView.getRouteId());
        paramPost.put("startHour", mView.getStartHour());
        paramPost.put("startMinute", mView.getStartMinute());
        paramPost.put("startTime", mView.getStartTime());
        paramPost.put("taskCycleIds", mView.getTaskCycleIds());
        paramPost.put("taskCycleType", mView.getTaskCycleType());
        paramPost.put("taskName", mView.getTaskName());
        paramPost.put("taskType", mView.getTaskType());
        paramPost.put("userId", mView.getUserId_2());
        JSONObject jsonObject = new JSONObject(paramPost);

        OkGo.<String>post("https://api.server.example/app_new//app/company/task/updateTask")
                .tag(this)
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .upJson(jsonObject)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson2 = new Gson();
                            Type listType2 = new TypeToken<BaseBean>() {
                            }.getType();
                            BaseBean bean2 = gson2.fromJson(s, listType2);
                            if (bean2.code == 0) {
                                mView.onSuccess(bean2.msg);
                            } else {
                                LoginIn.tokenOut(bean2.code, mContext);
                                mView.onFile(bean2.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });

    }

    /**
     * 文件上传
     *
     * @param attachType 附件类型，如 picture
     */
    private void uploadFiles(final String attachType, final MultipartBody body) {
        // attachType goes into the query string as given. The multipart body carries every
        // compressed file in one request, so a single response returns the ids for all of them.
        OkGo.<String>post("https://api.server.example/app_new//sysCore/fileUpload?attachType=" + attachType)
                .tag(this)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            UploadModel model = new Gson().fromJson(s, UploadModel.class);
                            List<UploadModel.DataBean> baseBeanList = model.getData();
                            // Ids are appended only for "picture" uploads that return a non-null
                            // data list. In any other case the task request is not sent and the
                            // view is told that the upload failed.
                            if (baseBeanList != null && "picture".equals(attachType)) {
                                // Ids are appended in the order the response lists them, after any
                                // server ids putData already stored.
                                for (int i = 0; i < baseBeanList.size(); i++) {
                                    if ("".equals(picIds)) {
                                        picIds = baseBeanList.get(i).getAttachId();
                                    } else {
                                        picIds += "," + baseBeanList.get(i).getAttachId();
                                    }
                                }
                                // isAdd is read here, after the upload, so it still holds the
                                // value set by the putData call that started this chain.
                                if (isAdd) {
                                    addTask();
                                } else {
                                    updateTask();
                                }
                            } else {
                                mView.onFile("图片上传失败");
                            }
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null) {
                            mView.onFile("图片上传失败");
                        }
                    }
                });
    }

    public void luban(final List<String> phots) {
        // Each path is compressed into the directory from getPath. ignoreBy(100) sets the size in
        // KB below which Luban leaves an image uncompressed. onSuccess runs once for each produced
        // file, so files grows by one per call.
        Luban.with(mContext).load(phots).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                // Upload starts only when every path has produced a file. If a compression fails,
                // onError reports it to the view, the count is never reached, and nothing is uploaded.
                if (phots.size() == files.size()) {
                    uploadFiles("picture", getRequestBody("picture"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression failure is shown with the same message as a failed upload, so the
                // view cannot tell the two apart.
                if (mView != null) {
                    mView.onFile("图片上传失败");
                }
            }
        }).launch();
    }

    /**
     * 上传对象
     */
    private MultipartBody getRequestBody(String type) {
        // Each non-null file becomes a form part whose field name and filename are both the file's
        // name, labelled image/png. Only type "picture" adds parts. OkHttp's build throws
        // IllegalStateException when no part was added, which happens for any other type or when
        // every entry is null.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        for (int i = 0; i < files.size(); i++) {
            //files.get(i) 为空
            if (files.get(i) == null) {
                continue;
            }
            if ("picture".equals(type)) {
                builder.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_PNG, files.get(i)));
            }
        }
        return builder.build();
    }

    /**
     * 鲁班压缩路径
     */
    private String getPath() {
        // Compressed images go to /Luban/image/ under external storage. mkdirs creates the
        // directory when it is missing, its result is ignored, and the path is returned either
        // way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }


    @Override
    public void getTaskDetail() {
        // Loads one task, sending the view's taskId as a GET query parameter, with the same token
        // header and cache key as the save requests.
        OkGo.<String>get("https://api.server.example/app_new//app/company/task/searchTask")
                .tag(this)
                .params("taskId", mView.getTaskIds())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson2 = new Gson();
                            // The TypeToken keeps the TaskDetailBean type argument so Gson builds
                            // data as that bean. On code 0, data is passed to onSuccess even when
                            // it is null.
                            Type listType2 = new TypeToken<BaseBean<TaskDetailBean>>() {
                            }.getType();
                            BaseBean<TaskDetailBean> bean2 = gson2.fromJson(s, listType2);
                            if (bean2.code == 0) {
                                mView.onSuccess(bean2.data);
                            } else {
                                LoginIn.tokenOut(bean2.code, mContext);
                                mView.onFile(bean2.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (mView != null && (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }
}

/*
 * Creates or updates a patrol detail record from the view's content fields, uploading the view's
 * photos first when there are any; it also loads an existing detail for the view. Both putData
 * methods set picIds and, when the view lists image paths, pass them to luban. luban compresses
 * them into files, uploadFiles posts them together and appends the returned ids to picIds, and
 * then getData or getUpdateData posts the record as JSON. files, picIds and isUpdate are shared
 * across these asynchronous callbacks, so one save should finish before the next begins.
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
import com.ralraro.inspection.bean.PatrolDetailBean;
import com.ralraro.inspection.ui.desk.Interface.CustomListener;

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

public class CustomPresenter extends CustomListener.Presenter {

    /**
     * Label given to every uploaded part, whatever the compressed file's format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Filled by luban's callback. The upload starts when its size equals the number of paths, so
     * both putData methods clear it before compressing.
     */
    List<File> files = new ArrayList<>();
    /**
     * Comma-separated attachment ids sent as detailAttach by both save requests.
     */
    String picIds = "";
    /**
     * Read after the upload to choose getUpdateData or getData. Only the two-argument putData sets
     * it.
     */
    boolean isUpdate = false;

    public CustomPresenter(CustomListener.View view) {
        super(view);
    }

    /**
     * Create flow. picIds is cleared first, so only ids uploaded by this call are sent.
     */
    public void putData() {
        picIds = "";
        //先压缩上传图片
        if (mView.getImgUrl().size() > 0) {
            files.clear();
            // isUpdate is not changed here. After an upload the save goes to getUpdateData if an
            // earlier putData(picids, true) left isUpdate true; with no images, getData is called
            // directly.
            luban(mView.getImgUrl());
        } else {
            getData();
        }
    }

    /**
     * Update flow when isupdate is true, else create. Ids of images the caller already holds are
     * passed in as picids, and newly uploaded ids are appended after them.
     */
    public void putData(String picids, boolean isupdate) {
        // picids may be null. The upload callback checks it with TextUtils.isEmpty, so a null or
        // empty start makes the first returned id stand alone. Example: picids "3,4" with one new
        // photo returned as 8 gives "3,4,8".
        this.picIds = picids;
        this.isUpdate = isupdate;
        //先压缩上传图片
        if (mView.getImgUrl().size() > 0) {
            files.clear();
            // Every entry of getImgUrl is handed to luban as a local file path. Ids already on the
            // server reach the request only through picids.
            luban(mView.getImgUrl());
        } else if (isUpdate) {
            getUpdateData();
        } else {
            getData();
        }
    }

    @Override
    public void getUpdateData() {
        // Posts content type, content, demos, detail id and the final picIds to the update
        // endpoint. Code 0 sends msg to onSuccess; any other code goes to LoginIn.tokenOut and
        // then to onFile.
        HashMap<String, Object> paramPost = new HashMap<>();
        paramPost.put("contentType", mView.getContentType());
        paramPost.put("detailAttach", picIds);
        paramPost.put("detailContent", mView.getDetailContent());
        paramPost.put("detailDemos", mView.getDetailDemos());
        paramPost.put("detailId", mView.getDetailId());
        JSONObject jsonObject = new JSONObject(paramPost);

        // The token falls back to an empty string when Hawk has none. Every request here uses the
        // same cache key under the default cache mode.
        OkGo.<String>post("https://api.server.example/app_new//app/company/point/updatePatrolDetails")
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
                        // Chooses the timeout message only when the exception or its cause prints
                        // as the bare SocketTimeoutException class name, which toString gives when
                        // no detail message is set. All other failures get the general network
                        // message.
                        if (mView != null && (e != null && "java.net.SocketTimeoutException".equals(e.toString()) || (e.getCause() != null && "java.net.SocketTimeoutException".equals(e.getCause().toString())))) {
                            mView.onFile("请求超时");
                        } else if (mView != null) {
                            mView.onFile("网络异常，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getData() {
        // Sends the same fields as getUpdateData without detailId, posted to the insert endpoint,
        // with the same response handling.
        HashMap<String, Object> paramPost = new HashMap<>();
        paramPost.put("contentType", mView.getContentType());
        paramPost.put("detailAttach", picIds);
        paramPost.put("detailContent", mView.getDetailContent());
        paramPost.put("detailDemos", mView.getDetailDemos());
        JSONObject jsonObject = new JSONObject(paramPost);

        OkGo.<String>post("https://api.server.example/app_new//app/company/point/insertPtrol")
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
    private void uploadFiles(String attachType, final MultipartBody body) {
        // Sends all compressed files in one multipart request, and the ids in its response are
        // appended to picIds.
        OkGo.<String>post("https://api.server.example/app_new//sysCore/fileUpload?attachType=" + attachType)
                .tag(this)
                .requestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            UploadModel model = new Gson().fromJson(s, UploadModel.class);
                            List<UploadModel.DataBean> baseBeanList = model.getData();
                            // With a null data list, neither save request is sent and the view
                            // receives no call.
                            if (baseBeanList != null) {
                                for (int i = 0; i < baseBeanList.size(); i++) {
                                    if (TextUtils.isEmpty(picIds)) {
                                        picIds = baseBeanList.get(i).getAttachId();
                                    } else {
                                        picIds += "," + baseBeanList.get(i).getAttachId();
                                    }
                                }
                                // isUpdate is read only now, after the upload has returned.
                                if (isUpdate) {
                                    getUpdateData();
                                } else {
                                    getData();
                                }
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
        // ignoreBy(100) sets the size in KB below which Luban leaves an image uncompressed.
        // onSuccess runs once for each produced file.
        Luban.with(mContext).load(phots).ignoreBy(100).setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                files.add(file);
                // Upload starts only once all paths have compressed. A failed compression is
                // reported to the view and the save does not proceed.
                if (phots.size() == files.size()) {
                    uploadFiles("picture", getRequestBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Compression errors use their own message, distinct from the upload failure
                    // message in uploadFiles.
                    mView.onFile("图片压缩失败");
                }
            }
        }).launch();
    }

    /**
     * 上传对象
     */
    private MultipartBody getRequestBody() {
        // Each part uses the file's name as both field name and filename and is labelled
        // image/png. There is no null check, so every entry in files must be a file. OkHttp's
        // build throws when no part was added.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//表单类型
        for (int i = 0; i < files.size(); i++) {
            builder.addFormDataPart(files.get(i).getName(), files.get(i).getName(), RequestBody.create(MEDIA_TYPE_PNG, files.get(i)));
        }
        return builder.build();
    }

    /**
     * 鲁班压缩路径
     */
    private String getPath() {
        // Compressed images go to /Luban/image/ under external storage. The mkdirs result is
        // ignored and the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    @Override
    public void getDetail() {
        // Loads a detail by the view's itemId. Success needs both code 0 and non-null data, so
        // code 0 with null data still goes through LoginIn.tokenOut and shows msg through onFile.
        OkGo.<String>get("https://api.server.example/app_new//app/company/point/searchPatrolDetails")
                .tag(this)
                .params("itemId", mView.getItemId())
                .cacheKey("cacheGetKey")
                .cacheMode(CacheMode.DEFAULT)
                .headers("token", Hawk.get("token") == null ? "" : Hawk.get("token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        if (mView != null) {
                            Gson gson2 = new Gson();
                            // The TypeToken carries the PatrolDetailBean argument so Gson builds
                            // data as that bean rather than as a generic map.
                            Type listType2 = new TypeToken<BaseBean<PatrolDetailBean>>() {
                            }.getType();
                            BaseBean<PatrolDetailBean> bean2 = gson2.fromJson(s, listType2);
                            if (bean2.code == 0 && bean2.data != null) {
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

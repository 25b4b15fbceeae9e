/*
 * Downloads a file for the update flow and forwards the download's lifecycle to the view.
 * downloadApk starts a GET tagged with this presenter. The FileCallback writes the body under the
 * given path and name. Its hooks report the start, the progress and the finished File in that
 * order, and each hook is skipped when the view is null.
 */
package com.ralraro.commonframe.activity.update.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.ralraro.commonframe.activity.update.Interface.UpdateListener;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class UpdatePresenter extends UpdateListener.Presenter {

    public UpdatePresenter(UpdateListener.View mView) {
        super(mView);
    }

    @Override
    public void downloadApk(final String url, String path, String name) {
        // The url is used as given, with no headers or cache settings, unlike the version check.
        OkGo.get(url)
                .tag(this)
                .execute(new FileCallback(path, name) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // file 即为文件数据，文件保存在制定目录
                        if (mView != null) {
                            mView.onResponse(file);
                        }
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        //显示弹窗,设置进度条都可以
                        if (mView != null) {
                            mView.onBefore();
                        }
                    }

                    // The progress fraction is rounded to two decimals before it is reported. For
                    // example, 0.4567 becomes Math.round(45.67) = 46, and 46 / 100 = 0.46. The
                    // total size is passed along unchanged.
                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        //这里回调下载进度
                        progress = Math.round(progress * 100) / (float) 100;
                        if (mView != null) {
                            mView.onProgress(progress, totalSize);
                        }
                    }
                });
    }
}

/*
 * Contract for uploading picked media. The presenter's putData reads the picture, audio and video
 * string lists from the view and reports back either one ID string per media type or a failure
 * message.
 */
package com.ralraro.inspection.ui.mine.Interface;

import com.ralraro.commonframe.base.basemvp.BaseModel;
import com.ralraro.commonframe.base.basemvp.BasePresenter;

import java.util.List;

/**
 * 文件上传基接口
 */

public interface BasePutFileListener {
    /**
     * Tied to this interface's View and to BaseModel through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View, BaseModel> {

        public Presenter(View view) {
            super(view);
        }

        //上传数据
        public abstract void putData();
    }

    interface View {
        //上传成功
        void onSuccess(String picIds, String videoIds, String audioIds);

        //上传失败
        void onFile(String result);

        //选择的图片
        List<String> getPic();

        //选择的音频
        List<String> getAudio();

        //选择的视频
        List<String> getVideo();

    }
}

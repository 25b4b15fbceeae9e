/*
 * Wraps one TextToSpeech engine per instance. The constructor starts the engine asynchronously,
 * and onInit selects Chinese, installs the progress listener only if that language is usable, and
 * reports the result. Engine callbacks can arrive on other threads, so both results are re-posted
 * through mHandler. destroy clears pending posts and nulls mTextToSpeech; speech and postFinish
 * both check that field, so calls after destroy do nothing. Without a true isHavePower, no
 * listener is installed and isFinish never fires.
 */
package com.ralraro.commonframe.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.RequiresApi;

import java.util.Locale;

/**
 * 中文语音播报（系统 TextToSpeech）：引擎初始化后经 isHavePower 告知能否说中文；
 * speech 播报一段文字，说完（或播报出错而中止）经 isFinish(true) 通知。回调都在主线程。
 */
public class ChineseToSpeech {

    /**
     * Every utterance uses this one id. QUEUE_FLUSH keeps at most one pending, so the callbacks
     * never need to tell utterances apart.
     */
    private static final String UTTERANCE_ID = "ChineseToSpeech";

    private TextToSpeech mTextToSpeech;
    private final PowerBack mPowerBack;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public ChineseToSpeech(Context context, PowerBack powerBack) {
        mPowerBack = powerBack;
        // The application context keeps the engine from holding a reference to the caller's
        // activity.
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                boolean power = false;
                // The null check also covers onInit arriving after destroy has already cleared the
                // field.
                if (status == TextToSpeech.SUCCESS && mTextToSpeech != null) {
                    int result = mTextToSpeech.setLanguage(Locale.CHINA);
                    // Only missing data and unsupported language mean Chinese is unavailable; any
                    // other result code, such as available or country-available, counts as usable.
                    power = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                    if (power) {
                        mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                            }

                            @Override
                            public void onDone(String utteranceId) {
                                postFinish(true);
                            }

                            @Override
                            public void onError(String utteranceId) {
                                // 播报出错也算这段播报结束了，调用方照常接着响铃
                                postFinish(true);
                            }
                        });
                    }
                }
                // A final copy is needed so the posted Runnable can capture the result.
                final boolean havePower = power;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mPowerBack != null) {
                            mPowerBack.isHavePower(havePower);
                        }
                    }
                });
            }
        });
    }

    private void postFinish(final boolean finish) {
        // destroy 之后不再回调
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A post queued from the engine thread after destroy cleared the handler can still
                // arrive; the mTextToSpeech check drops it.
                if (mPowerBack != null && mTextToSpeech != null) {
                    mPowerBack.isFinish(finish);
                }
            }
        });
    }

    /**
     * 播报一段文字（打断正在播报的内容）
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void speech(String text) {
        if (mTextToSpeech != null) {
            // QUEUE_FLUSH discards whatever is playing or queued. The four-argument speak overload
            // requires API 21, hence the RequiresApi annotation.
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
        }
    }

    /**
     * 停止播报并释放引擎，之后不再回调
     */
    public void destroy() {
        // Pending posts are removed first, so no queued callback runs once teardown starts.
        mHandler.removeCallbacksAndMessages(null);
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            // Nulling the field makes speech, postFinish and a second destroy call harmless
            // no-ops.
            mTextToSpeech = null;
        }
    }

    public interface PowerBack {
        /**
         * 是否能用中文播报
         */
        void isHavePower(boolean power);

        /**
         * 一段播报结束
         */
        void isFinish(boolean isFinish);
    }
}

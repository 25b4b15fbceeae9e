/**
 * Stand-in for Inputtips of AMap's search SDK (the served versions predate the API the map screens use).
 * AMap's web service cannot be reached from here, so each requestInputtips answers the listener later on
 * the main thread with an empty tip list and AMapException.CODE_AMAP_CLIENT_NETWORK_UNREACHABLE (1804).
 * The constructor and requestInputtips declare AMapException because the screens catch it.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final InputtipsListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Inputtips(Context context, InputtipsListener listener) throws AMapException {
        this.listener = listener;
    }

    /**
     * 按关键字和城市请求输入提示
     */
    public void requestInputtips(String keyword, String city) throws AMapException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_NETWORK_UNREACHABLE);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }
}

/**
 * Stand-in for Inputtips of AMap's search SDK (the served versions predate the API the map screens use).
 * It does the web service's work from the places file (see core.Places): each requestInputtips answers the
 * listener later on the main thread with a tip for each place whose name or address holds the keyword (none
 * for an empty one), in the city when one is given, and AMapException.CODE_AMAP_SUCCESS (1000). A tip's
 * district reads province (unless it is the city), city and district together. The constructor and
 * requestInputtips declare AMapException because the screens catch it.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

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
    public void requestInputtips(final String keyword, final String city) throws AMapException {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<Tip> tips = new ArrayList<>();
                // The tips come from Places on the device rather than from AMap's online service.
                for (PoiItem p : keyword.isEmpty() ? new ArrayList<PoiItem>() : Places.find(keyword, city, null, 0)) {
                    String province = p.getProvinceName().equals(p.getCityName()) ? "" : p.getProvinceName();
                    tips.add(new Tip(p.getTitle(), province + p.getCityName() + p.getAdName(),
                            p.getSnippet(), p.getAdCode(), p.getLatLonPoint()));
                }
                if (listener != null) {
                    // The code is always 1000 here, while AMap's Inputtips passes on the service's
                    // own result code, such as an error code when the request fails.
                    listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }
}

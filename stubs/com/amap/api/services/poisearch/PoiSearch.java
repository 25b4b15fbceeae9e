/**
 * Stand-in for PoiSearch of AMap's search SDK (the served versions predate the API the map screens use).
 * It does the web service's work from the places file (see core.Places): each searchPOIAsyn answers the
 * listener later on the main thread with the places matching the query's keyword and city, and the bound
 * where one is set, and AMapException.CODE_AMAP_SUCCESS (1000). The constructor declares AMapException
 * because the screens catch it.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

public class PoiSearch {

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * 异步搜索POI，结果回调onPoiSearched
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    // The query's type, page size, page number and extensions are ignored here, so
                    // every match comes back at once. AMap's PoiSearch instead filters by type and
                    // returns only the requested page. The code is always 1000 rather than the
                    // service's own result.
                    target.onPoiSearched(new PoiResult(query, Places.find(query.query, query.city,
                            bound == null ? null : bound.center, bound == null ? 0 : bound.radiusInMeters)),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }

    /**
     * POI查询条件：关键字、类型、城市，及分页与返回信息的详略
     */
    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize;
        private int pageNum;
        private String extensions;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
        }
    }

    /**
     * POI查询范围：以中心点为圆心、半径若干米的圆
     */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }
}

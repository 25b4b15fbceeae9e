/*
 * Lists the ".mp4" files in the BaseConstants.STR_RECORD_FILE folder as a two-column grid, and
 * opens the tapped file in FullPlayVideoActivity. initView scans the folder once and fills
 * videoCamareBeans. It then hands that same list to CameraVideoAdapter, so an adapter position
 * maps straight to a bean. Only one of two views is left visible: the grid when at least one file
 * matched, or the no-data text when none did.
 */
package com.ralraro.commonframe.yinshi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.activity.FullPlayVideoActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.VideoCamareBean;
import com.ralraro.commonframe.common.constant.BaseConstants;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

public class CameraVideoSDActivity extends BaseActivity {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * This list is shared with the adapter and is filled only in initView, before the adapter is
     * created.
     */
    List<VideoCamareBean> videoCamareBeans = new ArrayList<>();
    CameraVideoAdapter adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_recycview;
    }

    @Override
    public void initView() {
        File file = new File(BaseConstants.STR_RECORD_FILE);

        // listFiles returns null when the path is missing or is not a directory. The filter is
        // case-sensitive, so "a.MP4" is not listed.
        File[] files = file.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) { //返回Boolean值
                if (name.endsWith(".mp4")) {
                    return true;
                }
                return false;
            }
        });

        // A null result and zero matches take the same branch. The adapter is still attached
        // below, with an empty list.
        if (null != files && files.length > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            for (File f : files) {
                // Files appear in whatever order listFiles returns them, because File does not
                // sort its results.
                videoCamareBeans.add(new VideoCamareBean(f.getPath(),f.getName()));
            }
        } else {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

        setTitle(this, "视频录像", "", true);

        // The grid is a staggered layout with 2 vertical columns, so cells of different heights
        // pack without leaving gaps.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CameraVideoAdapter(R.layout.item_alarm_photo, videoCamareBeans);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The player plays the tapped file from its path.
                Intent intent = new Intent();
                // The position indexes videoCamareBeans directly. This is valid because the
                // adapter holds this same list and no header view is added here.
                intent.putExtra("videoPath", videoCamareBeans.get(position).getPath());
                intent.setClass(CameraVideoSDActivity.this, FullPlayVideoActivity.class);
                startActivity(intent);
            }
        });

        // A pull to refresh runs no code in either listener, so the folder is not scanned again
        // and the list stays as initView loaded it.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });


    }
}

/*
 * Lets the user pick one local video and returns its path to the calling activity. A
 * MediaGridPresenterImpl loads the folder (bucket) list and pages of 20 videos, then calls back
 * into onRequestBucketCallback and onRequestMediaCallback, which fill the lists behind the two
 * adapters. Refresh, load-more and folder taps all share the page and mBucketId fields, and the
 * media callback reads page to decide whether to replace or append. The folder list slides up over
 * a dimmed backdrop and is toggled through isShowFolder, which the animation listener also reads.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.presenter.impl.MediaGridPresenterImpl;
import cn.finalteam.rxgalleryfinal.view.MediaGridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.device.SelectVideoAdapter;
import com.ralraro.commonframe.adapter.device.SelectVideoFolderAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.utils.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VideoSelectActivity extends BaseActivity implements MediaGridView{

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list_video)
    RecyclerView rvListVideo;
    SelectVideoAdapter adapter;
    @BindView(R.id.tv_folder)
    TextView tvFolder;

    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    @BindView(R.id.maxrv_folder)
    MaxHeightRecyclerView maxrvFolder;

    @BindView(R.id.rl_folder)
    RelativeLayout rlFolder;
    @BindView(R.id.iv_triangle)
    ImageView ivTriangle;
    private List<BucketBean> mBucketBeanList;

    SelectVideoFolderAdapter selectVideoFolderAdapter;
    /**
     * Bucket id sent with every media request; it starts as the decimal string of
     * Integer.MIN_VALUE, "-2147483648", and changes only when a folder is tapped.
     */
    private String mBucketId = String.valueOf(Integer.MIN_VALUE);

    List<MediaBean> beans = new ArrayList<>();

    MediaGridPresenterImpl mMediaGridPresenter;

    /**
     * Number of the most recent media request, starting at 1; resetting it to 1 is what makes
     * onRequestMediaCallback clear beans before adding.
     */
    int page = 1;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_video;
    }
    @Override
    public void initView() {
        clickTitle(this,"选择视频","",true);

        // The presenter gets this activity as its view before any request is made, so the bucket
        // and media callbacks have somewhere to go.
        mMediaGridPresenter = new MediaGridPresenterImpl(this,false);
        mMediaGridPresenter.setMediaGridView(this);
        mMediaGridPresenter.getBucketList();
        mMediaGridPresenter.getMediaList(mBucketId, 1, 20);

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mMediaGridPresenter.getMediaList(mBucketId, page, 20);
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so when the response arrives page is
                // above 1 and its items are appended rather than replacing the grid.
                page++;
                mMediaGridPresenter.getMediaList(mBucketId, page, 20);
            }
        });

        mBucketBeanList = new ArrayList<>();

        rvListVideo.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        adapter = new SelectVideoAdapter(R.layout.item_select_video,beans);
        rvListVideo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The video's length is read as a long and compared against 1024*1024*90 =
                // 94,371,840; for example, 95,000,000 shows the toast and the screen stays open.
                if (Long.valueOf(beans.get(position).getLength())  > 1024*1024*90){
                    Toast.makeText(VideoSelectActivity.this,"上传视频不能超过100M，请重新选择!",Toast.LENGTH_SHORT).show();
                }else {

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The chosen video's path is returned to the caller under the key
                    // "originalPath" together with RESULT_OK.
                    bundle.putString("originalPath",beans.get(position).getOriginalPath());
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            }
        });



        maxrvFolder.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        selectVideoFolderAdapter = new SelectVideoFolderAdapter(R.layout.item_select_folder,mBucketBeanList);
        maxrvFolder.setAdapter(selectVideoFolderAdapter);
        selectVideoFolderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped folder is marked, so exactly one folder
                // shows as selected after the full redraw.
                for (int i = 0;i < mBucketBeanList.size();i++){
                    mBucketBeanList.get(i).setIsSelect(false);
                }
                mBucketBeanList.get(position).setIsSelect(true);
                selectVideoFolderAdapter.notifyDataSetChanged();

                mBucketId = mBucketBeanList.get(position).getBucketId();
                tvFolder.setText(mBucketBeanList.get(position).getBucketName());

                // Changing folder restarts paging at 1, so the new folder's first page replaces
                // the old folder's videos.
                page = 1;
                mMediaGridPresenter.getMediaList(mBucketId, page, 20);
                closeFolder();
            }
        });

        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The backdrop is made visible even when closing, so the slide-out and fade can be
                // seen; the end of closeFolder's animation hides it again.
                rlFolder.setVisibility(View.VISIBLE);
                if (isShowFolder){
                    closeFolder();
                }else {
                    openFolder();
                }
            }
        });
    }
    /**
     * True while the folder list is open or opening; the tvFolder toggle reads it, and so do the
     * translate listener's start and end callbacks.
     */
    boolean isShowFolder = false;
    private void openFolder(){
        ivTriangle.setImageResource(R.drawable.icon_drow_triangle_gray);
        isShowFolder = true;
        // Slides the list up from 1400 px below its place to its resting position.
        translateAnimation(maxrvFolder,1400,0);
        // fade the backdrop to semi-transparent black
        alphaAnimation(0,0x80000000);
    }
    private void closeFolder(){
        ivTriangle.setImageResource(R.drawable.icon_drow_triangle);
        isShowFolder = false;
        translateAnimation(maxrvFolder,0,1400);
        alphaAnimation(0x80000000,0);
    }

    @Override
    public void onRequestMediaCallback(List<MediaBean> beanList) {
        // A response to page 1 replaces the list and any later page appends to it. Both the
        // refresh and load-more indicators are finished, whichever one started the request.
        if (page == 1){
            beans.clear();
        }
        beans.addAll(beanList);
        adapter.notifyDataSetChanged();
        if (srlRefresh != null){
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void onRequestBucketCallback(List<BucketBean> bucketBeanList) {
        // A null or empty bucket list leaves the folder label and list unchanged.
        if (bucketBeanList == null || bucketBeanList.size() == 0){
            return;
        }
        if (bucketBeanList.size() > 0){

            // The first bucket is marked selected and its name shown, but mBucketId keeps its
            // starting value.
            bucketBeanList.get(0).setIsSelect(true);
            tvFolder.setText(bucketBeanList.get(0).getBucketName());

        }
        // New buckets are appended to the list the folder adapter already holds, not swapped in.
        mBucketBeanList.addAll(bucketBeanList);

        selectVideoFolderAdapter.notifyDataSetChanged();
    }

    private final String BUCKET_ID_KEY = "bucket_id_key";
    private void translateAnimation(View view, int editDx, int toDx) {
        // The arguments are fromX, toX, fromY, toY, so the view moves only vertically, from an
        // offset of editDx pixels to toDx pixels.
        Animation animation = new TranslateAnimation(0, 0, editDx, toDx);
        animation.setDuration(500);
        // Fill-after keeps the view at its final offset once the 500 ms run ends; without it a
        // closed list would jump back into view.
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        view.setAnimation(animation);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // isShowFolder is read when the callback fires, after openFolder or closeFolder
                // has already set it, so showing happens at the start and hiding at the end.
                if (isShowFolder){
                    rlFolder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShowFolder){
                    rlFolder.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
    //渐变
    private void alphaAnimation(int start,int end){


        // ObjectAnimator drives setBackgroundColor. ArgbEvaluator blends each colour channel
        // separately, so 0 to 0x80000000 moves only alpha, from 0 to 0x80. A plain int
        // interpolation would instead pass through unrelated colours.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(rlFolder, "backgroundColor",start,end);
        colorAnim.setDuration(500);
        colorAnim.setEvaluator(new ArgbEvaluator());

        colorAnim.start();

    }



}

/*
 * Runs a screen where the user walks a three-level floor tree for one site, picks a floor and
 * submits it through EditFloorPresenter. The first query, tagged 0, only checks whether the site
 * has any floors. If it has, each level's reply arrives in onFloorSuccess under its tag, 1 to 3,
 * and fills that level's list. Picking a row in a level queries the next level and empties the
 * levels below it. Next sends the deepest selected floor id, and the presenter answers through
 * onSuccess, which closes the screen with RESULT_OK, or through onFile, which keeps it open.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.device.Interface.EditFloorListener;
import com.ralraro.commonframe.activity.device.presenter.EditFloorPresenter;
import com.ralraro.commonframe.adapter.device.FloorAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.SiteFloorInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Func: 编辑楼层
 */
public class EditFloorActivity extends BaseActivity implements EditFloorListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_floor_name)
    TextView tvFloorName;
    @BindView(R.id.tv_title_level_0)
    TextView tvTitleLevel0;
    @BindView(R.id.rv_list_one)
    RecyclerView rvListOne;
    @BindView(R.id.ll_floor_level_0)
    LinearLayout llFloorLevel0;
    @BindView(R.id.ll_level_0)
    LinearLayout llLevel0;
    @BindView(R.id.ll_level_1)
    LinearLayout llLevel1;
    @BindView(R.id.ll_level_2)
    LinearLayout llLevel2;
    @BindView(R.id.tv_title_level_1)
    TextView tvTitleLevel1;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.ll_floor_level_1)
    LinearLayout llFloorLevel1;
    @BindView(R.id.tv_title_level_2)
    TextView tvTitleLevel2;
    @BindView(R.id.rv_list_three)
    RecyclerView rvListThree;
    @BindView(R.id.ll_floor_level_2)
    LinearLayout llFloorLevel2;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_level_0)
    ImageView ivLevel0;
    @BindView(R.id.iv_level_1)
    ImageView ivLevel1;
    @BindView(R.id.iv_level_2)
    ImageView ivLevel2;
    /**
     * Built in initPresenter with this activity as its view, so query replies come back through
     * onFloorSuccess and submit replies through onSuccess or onFile.
     */
    private EditFloorPresenter presenter;
    /**
     * 场景Id
     */
    String siteId;
    /**
     * 当前选中的 楼层name
     */
    String floorName;
    /**
     * 一级楼层 adapter
     */
    FloorAdapter floorAdapter1;
    /**
     * Level-1 rows. The same list object is handed to floorAdapter1, so it is only changed in
     * place with clear and addAll; assigning a new list would leave the adapter showing the old
     * rows.
     */
    List<SiteFloorInfoBean> floorData1 = new ArrayList<>();
    /**
     * 二级楼层 adapter
     */
    FloorAdapter floorAdapter2;
    /**
     * Level-2 rows; handed to floorAdapter2 and, like floorData1, only changed in place.
     */
    List<SiteFloorInfoBean> floorData2 = new ArrayList<>();
    /**
     * 三级楼层 adapter
     */
    FloorAdapter floorAdapter3;
    /**
     * Level-3 rows; handed to floorAdapter3 and only changed in place.
     */
    List<SiteFloorInfoBean> floorData3 = new ArrayList<>();
    /**
     * Expanded state of each level's list. These start false, so the first header tap sets true
     * and shows the list; only isShowRv turns a flag into visibility.
     */
    boolean isShowOne;
    boolean isShowTwo;
    boolean isShowThree;

    @Override
    public void initPresenter() {
        presenter = new EditFloorPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_floor;
    }

    @Override
    public void initView() {
        setTitle(this, "编辑楼层", "", true);
        // getStringExtra returns null when the extra is absent, so the label would then read
        // "当前选择:null" and the queries would carry a null siteId.
        siteId = getIntent().getStringExtra("siteId");
        floorName = getIntent().getStringExtra("floorName");
        tvFloorName.setText("当前选择:" + floorName);
        //查询当前场景下是否有楼层
        presenter.getSiteFloorInfo(siteId, "", 0);
    }


    @OnClick({R.id.ll_level_0, R.id.ll_level_1, R.id.ll_level_2, R.id.btn_next})
    public void onClick(View view) {
        // The three headers only fold or unfold their own list; btn_next is the single place a
        // floor id is sent.
        switch (view.getId()) {
            case R.id.ll_level_0://一级
                // The flag is flipped first and the new value is passed on, so the flag and the
                // list's shown state change together.
                isShowOne = !isShowOne;
                isShowRv(isShowOne, R.id.tv_title_level_0);
                break;
            case R.id.ll_level_1://二级
                isShowTwo = !isShowTwo;
                isShowRv(isShowTwo, R.id.tv_title_level_1);
                break;
            case R.id.ll_level_2://三级
                isShowThree = !isShowThree;
                isShowRv(isShowThree, R.id.tv_title_level_2);
                break;
            case R.id.btn_next://下一步
                //判断哪一层有选中
                String floorNextId = "";
                // Takes the deepest level that has a selection, checking level 3, then 2, then 1,
                // and within a level the first selected row. Example: level 1 has A selected,
                // level 2 has B selected, level 3 has none, so floorNextId is B's id.
                if (floorData3.size() > 0) {
                    for (SiteFloorInfoBean siteFloor : floorData3) {
                        if (siteFloor.isIsSelect()) {
                            floorNextId = siteFloor.getId();
                            break;
                        }
                    }
                }
                // This level is only searched when no level-3 row gave an id.
                if (floorData2.size() > 0) {
                    if (TextUtils.isEmpty(floorNextId)) {
                        for (SiteFloorInfoBean siteFloor : floorData2) {
                            if (siteFloor.isIsSelect()) {
                                floorNextId = siteFloor.getId();
                                break;
                            }
                        }
                    }
                }
                if (floorData1.size() > 0) {
                    if (TextUtils.isEmpty(floorNextId)) {
                        for (SiteFloorInfoBean siteFloor : floorData1) {
                            if (siteFloor.isIsSelect()) {
                                floorNextId = siteFloor.getId();
                                break;
                            }
                        }
                    }
                }
                // floorNextId stays "" when no row is selected or the lists are empty, for example
                // when the site has no floors and the floor block is hidden. It is passed on
                // unchanged.
                presenter.getData(siteId, floorNextId);
                break;
        }
    }

    @Override
    public void onFloorSuccess(List<SiteFloorInfoBean> data, int num) {
        // num says which query this reply answers: 0 is the check for floors, and 1, 2, 3 are the
        // levels. Each level reply replaces only its own list.
        if (num == 0) {
            //判断是否查询到数据
            if (data == null || data.size() < 1) {
                //当前场景下没有楼层,隐藏楼层数据
                llFloor.setVisibility(View.GONE);
            } else {
                // The rows in this tag-0 reply are dropped. All three levels are emptied, which
                // discards rows and selections from any earlier load, and the same query is then
                // sent again tagged 1 to fill level 1.
                floorData1.clear();
                floorData2.clear();
                floorData3.clear();
                if (floorAdapter1 != null) {
                    floorAdapter1.notifyDataSetChanged();
                }
                if (floorAdapter2 != null) {
                    floorAdapter2.notifyDataSetChanged();
                }
                if (floorAdapter3 != null) {
                    floorAdapter3.notifyDataSetChanged();
                }
                //查询一级楼层信息
                presenter.getSiteFloorInfo(siteId, "", 1);
            }
        } else if (num == 1) {//一级楼层
            floorData1.clear();
            floorData1.addAll(data);
            // The adapter, layout manager and row listener are built once, on this level's first
            // reply. Later replies only refill floorData1 and reach the screen through the notify
            // at the end of this branch.
            if (floorAdapter1 == null) {
                // A staggered grid with one vertical span lays the rows out as a plain vertical
                // list.
                rvListOne.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter1 = new FloorAdapter(R.layout.item_floor_child, floorData1);
                rvListOne.setAdapter(floorAdapter1);
                floorAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on the row that is already selected does nothing, so it sends no
                        // repeat query and leaves the list open.
                        if (!floorData1.get(position).isIsSelect()) {
                            //单选 - 全部变成false
                            for (int i = 0; i < floorData1.size(); i++) {
                                floorData1.get(i).setIsSelect(false);
                            }
                            //指定变成true
                            floorData1.get(position).setIsSelect(true);
                            //查询二级楼层信息
                            presenter.getSiteFloorInfo(siteId, floorData1.get(position).getId(), 2);
                            //一级选中项改变 - 清空2,3级楼层数据
                            floorData2.clear();
                            floorData3.clear();
                            // All three adapters are refreshed because the level-1 marks changed
                            // and levels 2 and 3 were emptied. Adapters 2 and 3 are null until
                            // their level's first reply arrives, so they are checked.
                            floorAdapter1.notifyDataSetChanged();
                            if (floorAdapter2 != null) {
                                floorAdapter2.notifyDataSetChanged();
                            }
                            if (floorAdapter3 != null) {
                                floorAdapter3.notifyDataSetChanged();
                            }
                            // The header shows the chosen floor's name. The lower headers are
                            // blanked because their choices were just cleared.
                            tvTitleLevel0.setText(floorData1.get(position).getFloorName());
                            tvTitleLevel1.setText("");
                            tvTitleLevel2.setText("");
                            // Flips and applies the level-1 flag, the same step as a header tap,
                            // so picking a row folds or unfolds the list with its arrow and
                            // border.
                            isShowOne = !isShowOne;
                            isShowRv(isShowOne, R.id.tv_title_level_0);
                        }
                    }
                });
            }
            floorAdapter1.notifyDataSetChanged();
        } else if (num == 2) {//二级楼层
            // Filled from the query sent when a level-1 row is picked. Example: picking the
            // level-1 row with id A sends (siteId, A, 2), and the reply lands here.
            floorData2.clear();
            floorData2.addAll(data);
            if (floorAdapter2 == null) {
                rvListTwo.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter2 = new FloorAdapter(R.layout.item_floor_child, floorData2);
                rvListTwo.setAdapter(floorAdapter2);
                floorAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on the row that is already selected does nothing.
                        if (!floorData2.get(position).isIsSelect()) {
                            //单选 - 全部变成false
                            for (int i = 0; i < floorData2.size(); i++) {
                                floorData2.get(i).setIsSelect(false);
                            }
                            //指定变成true
                            floorData2.get(position).setIsSelect(true);
                            //查询三级楼层信息
                            presenter.getSiteFloorInfo(siteId, floorData2.get(position).getId(), 3);
                            //二级选中项改变 - 清空3级楼层数据
                            floorData3.clear();
                            // Only levels 2 and 3 are refreshed, because level 1 is untouched by a
                            // level-2 pick.
                            floorAdapter2.notifyDataSetChanged();
                            if (floorAdapter3 != null) {
                                floorAdapter3.notifyDataSetChanged();
                            }
                            // Shows the picked name in the level-2 header and blanks level 3,
                            // whose rows were just cleared.
                            tvTitleLevel1.setText(floorData2.get(position).getFloorName());
                            tvTitleLevel2.setText("");
                            isShowTwo = !isShowTwo;
                            isShowRv(isShowTwo, R.id.tv_title_level_1);
                        }
                    }
                });
            }
            floorAdapter2.notifyDataSetChanged();
        } else if (num == 3) {//三级楼层
            // Level 3 is the last level, so its row listener below marks the pick and sends no
            // further query.
            floorData3.clear();
            floorData3.addAll(data);
            if (floorAdapter3 == null) {
                rvListThree.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                floorAdapter3 = new FloorAdapter(R.layout.item_floor_child, floorData3);
                rvListThree.setAdapter(floorAdapter3);
                floorAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!floorData3.get(position).isIsSelect()) {
                            //单选 - 全部变成false
                            for (int i = 0; i < floorData3.size(); i++) {
                                floorData3.get(i).setIsSelect(false);
                            }
                            //指定变成true
                            floorData3.get(position).setIsSelect(true);
                            // Redraws the row marks so only the new pick shows as selected.
                            floorAdapter3.notifyDataSetChanged();
                            tvTitleLevel2.setText(floorData3.get(position).getFloorName());
                            isShowThree = !isShowThree;
                            isShowRv(isShowThree, R.id.tv_title_level_2);
                        }
                    }
                });
            }
            floorAdapter3.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuccess(String msg) {
        // Reached when the submit succeeds: ends the loading state, shows the message, hands
        // RESULT_OK back to the screen that opened this one, and closes.
        stopLoading();
        showShortToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFile(String msg) {
        stopLoading();
        showShortToast(msg);
    }


    /**
     * 动画 - 是否展开RV
     *
     * @param isShow
     */
    private void isShowRv(boolean isShow, int id) {
        // The id only picks which level to act on; the title views themselves are not touched.
        // When isShow is true the list is shown, the header gets the blue border and the arrow
        // turns 0 to 180. When it is false, all three steps are reversed.
        switch (id) {
            case R.id.tv_title_level_0:
                if (isShow) {
                    rvListOne.setVisibility(View.VISIBLE);
                    llLevel0.setBackgroundResource(R.drawable.shape_blue_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_0_180);
                    // A linear interpolator turns the arrow at a steady rate instead of easing in
                    // and out.
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel0.startAnimation(animation);
                } else {
                    rvListOne.setVisibility(View.GONE);
                    llLevel0.setBackgroundResource(R.drawable.shape_gray_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_180_0);
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel0.startAnimation(animation);
                }
                break;
            case R.id.tv_title_level_1:
                if (isShow) {
                    rvListTwo.setVisibility(View.VISIBLE);
                    llLevel1.setBackgroundResource(R.drawable.shape_blue_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_0_180);
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel1.startAnimation(animation);
                } else {
                    rvListTwo.setVisibility(View.GONE);
                    llLevel1.setBackgroundResource(R.drawable.shape_gray_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_180_0);
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel1.startAnimation(animation);
                }
                break;
            case R.id.tv_title_level_2:
                if (isShow) {
                    rvListThree.setVisibility(View.VISIBLE);
                    llLevel2.setBackgroundResource(R.drawable.shape_blue_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_0_180);
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel2.startAnimation(animation);
                } else {
                    rvListThree.setVisibility(View.GONE);
                    llLevel2.setBackgroundResource(R.drawable.shape_gray_line_4);
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim_180_0);
                    animation.setInterpolator(new LinearInterpolator());
                    ivLevel2.startAnimation(animation);
                }
                break;
        }
    }

}

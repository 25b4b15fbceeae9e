/*
 * Shows the duty-room home screen: a three-column menu filled by one presenter and a paged message
 * list filled by another, both inside one pull-to-refresh layout. The activity is the view for
 * both presenters. They report back through the two onSuccess overloads and the shared onFile, and
 * the message presenter can read the page number through getPage. Pull-to-refresh resets to page 1
 * and reloads both; load-more advances the page and reloads messages only. Tapping a menu item
 * opens a screen chosen by its display name.
 */
package com.ralraro.room.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.room.adapter.MainRoomAdapter;
import com.ralraro.room.adapter.RoomMessageAdapter;
import com.ralraro.room.bean.MainRoomBean;
import com.ralraro.room.bean.MessageBean;
import com.ralraro.room.ui.lnterface.MainRoomListener;
import com.ralraro.room.ui.lnterface.MessageListener;
import com.ralraro.room.ui.presenter.MainRoomPresenter;
import com.ralraro.room.ui.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 值班室首页：上方为服务端按角色下发的菜单（按菜单名称打开对应界面），下方为值班室消息（分页）
 */
public class MainRoomActivity extends BaseActivity implements MainRoomListener.View, MessageListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    MainRoomPresenter presenter;
    MessagePresenter messagePresenter;
    MainRoomAdapter menuAdapter;
    RoomMessageAdapter messageAdapter;
    List<MainRoomBean> menuList = new ArrayList<>();
    List<MessageBean.DataListBean> messageList = new ArrayList<>();
    /**
     * One-based page counter exposed through getPage. The message onSuccess treats 1 as a fresh
     * first page and replaces the list.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_room;
    }

    @Override
    public void initPresenter() {
        presenter = new MainRoomPresenter(this);
        messagePresenter = new MessagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "值班室", "", true);
        menuAdapter = new MainRoomAdapter(R.layout.item_main_room, menuList);
        rvMenu.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch depends on the item's name text, so an item whose name is not matched
                // in openMenu opens nothing.
                openMenu(menuList.get(position).getName());
            }
        });
        // 消息行的点击跳转由 RoomMessageAdapter 按 dictCode 处理
        messageAdapter = new RoomMessageAdapter(R.layout.item_room_message, messageList);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(messageAdapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first, so a getPage read during this refresh sees 1 and the reply replaces
                // the list instead of appending.
                page = 1;
                presenter.getData();
                messagePresenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the reply arrives, and onFile steps it back on
                // failure; for example, a failed request for page 3 returns the counter to 2.
                page += 1;
                messagePresenter.getData();
            }
        });
        // The two initial loads are independent: their callbacks write to separate lists, so
        // either may arrive first.
        presenter.getData();
        messagePresenter.getData();
    }

    /**
     * 菜单名称与界面一一对应，名称不在其中的菜单不响应
     */
    private void openMenu(String name) {
        Intent intent = new Intent();
        // Each comparison puts the constant first, so a null name falls through to the final
        // return instead of throwing.
        if ("考勤打卡".equals(name)) {
            intent.setClass(this, ClockActivity.class);
        } else if ("打卡设置".equals(name)) {
            intent.setClass(this, CheckSetActivity.class);
        } else if ("排班管理".equals(name)) {
            intent.setClass(this, SchedulingActivity.class);
        } else if ("值班表".equals(name)) {
            // Opens the same screen as 排班管理; only the "type" extra tells the two apart.
            intent.putExtra("type", "readonly").setClass(this, SchedulingActivity.class);
        } else if ("我的值班".equals(name)) {
            intent.setClass(this, MySchedulingActivity.class);
        } else if ("我的考勤".equals(name)) {
            intent.setClass(this, PersonCalendarActivity.class);
        } else if ("请假".equals(name)) {
            intent.setClass(this, LeaveActivity.class);
        } else if ("请假记录".equals(name)) {
            intent.setClass(this, LeaveRecordActivity.class);
        } else if ("调班记录".equals(name)) {
            intent.setClass(this, ChangeClassListActivity.class);
        } else if ("待审批".equals(name)) {
            intent.setClass(this, WaiteApprovalActivity.class);
        } else if ("消控室列表".equals(name)) {
            intent.setClass(this, ListClassActivity.class);
        } else if ("成员管理".equals(name)) {
            intent.setClass(this, PeopleManageActivity.class);
        } else if ("通讯录".equals(name)) {
            intent.setClass(this, PhoneListActivity.class);
        } else {
            // Unknown names return here, so startActivity is never called with an Intent that has
            // no target class.
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onSuccess(List<MainRoomBean> list) {
        // The menu is not paged, so every reply replaces the whole menu.
        menuList.clear();
        menuList.addAll(list);
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public String getPage() {
        // Returned as text; for example, page 2 gives "2".
        return page + "";
    }

    @Override
    public void onSuccess(MessageBean messageBean) {
        // On page 1 old rows are dropped, and later pages are appended; for example, 10 rows plus
        // a page-2 reply of 10 gives 20.
        if (page == 1) {
            messageList.clear();
        }
        // A null data list still falls through to finish the refresh and load-more indicators
        // below.
        if (messageBean.getDataList() != null) {
            messageList.addAll(messageBean.getDataList());
        }
        messageAdapter.notifyDataSetChanged();
        // srlRefresh becomes null once the views are unbound, so callbacks that arrive after that
        // skip the indicator calls.
        if (srlRefresh != null) {
            // Both indicators are finished because the reply does not say whether it answered a
            // refresh or a load-more.
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }

    /**
     * A single onFile serves the failure callbacks of both presenters.
     */
    @Override
    public void onFile(String s) {
        showShortToast(s);
        // Only pages past the first are stepped back, so the counter never drops below 1.
        if (page > 1) {
            page -= 1;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
    }
}

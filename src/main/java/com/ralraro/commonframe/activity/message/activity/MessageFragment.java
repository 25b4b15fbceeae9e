/*
 * Shows a paged list of trouble records fetched by NewFindPresenter, with pull-to-refresh,
 * load-more and a filter chosen in SearchMessageActivity. The presenter reads its query through
 * getType, getPage, getFromTime and getToTime, then answers through onSuccess or onFile, which
 * replace or append rows in troubleList and close the refresh spinners. The filter fields and page
 * are shared state: refresh, becoming visible, a search result and a detail result each set page
 * to 1 before calling getData, while load-more only increments it. EventBus registration in
 * initView is paired with unregistration in onDestroy.
 */
package com.ralraro.commonframe.activity.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.Interface.NewFindListener;
import com.ralraro.commonframe.activity.message.presenter.NewFindPresenter;
import com.ralraro.commonframe.adapter.message.MessageAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.TroubleDeviceModel;
import com.ralraro.company.bean.event.GoMesseageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment implements NewFindListener.View {
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.no_message)
    LinearLayout no_message;
    /**
     * Each flag is "ok" when its type is not selected and "1" when it is, and dealType turns the
     * three into the query's type list.
     */
    private String type1 = "ok";
    private String type2 = "ok";
    private String type3 = "ok";
    private String type = "";
    private String timeStart = "";
    private String overtime = "";
    /**
     * While checkTime is "1", the value every reset restores, getFromTime and getToTime send empty
     * strings and timeStart and overtime are ignored.
     */
    private String checkTime = "1";
    /**
     * The same list instance is handed to mAdapter, so it must be changed in place with clear and
     * addAll for notifyDataSetChanged to show the rows.
     */
    private List<TroubleDeviceModel.DataBean> troubleList = new ArrayList<>();
    private MessageAdapter mAdapter;
    NewFindPresenter presenter;
    /**
     * A 1-based page number sent with each request, which onFile steps back after a failed
     * load-more.
     */
    int page = 1;

    @Override
    public void initPresenter() {
        presenter = new NewFindPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only acts on becoming visible: it resets the flags and checkTime to their defaults and
        // reloads page 1, leaving timeStart and overtime as they were, since checkTime "1" makes
        // them unused.
        if (presenter != null) {
            if (!hidden) {
                type1 = "ok";
                type2 = "ok";
                type3 = "ok";
                checkTime = "1";
                page = 1;
                presenter.getData();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }


    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        clickTitle(getActivity(), getResources().getString(R.string.text_tab_find), R.mipmap.search, false)
                .setRightClickListener(v -> {
            avoidDoubleClick(v);
            // onActivityResult matches request code 1 together with result code 1 to apply the
            // filter that comes back.
            startActivityForResult(new Intent(getContext(), SearchMessageActivity.class), 1);
        });
        startLoading();
        mAdapter = new MessageAdapter(R.layout.item_message_fire, troubleList);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        myRecyclerView.setAdapter(mAdapter);
        // getData runs after mAdapter is created, because onSuccess calls notifyDataSetChanged on
        // it.
        presenter.getData();
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            type1 = "ok";
            type2 = "ok";
            type3 = "ok";
            checkTime = "1";
            page = 1;
            presenter.getData();
        });
        srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            presenter.getData();
        });
        // Load-more does not fire while the rows do not fill the screen, so a short first page
        // does not trigger a request for page 2.
        srlRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击跳转新闻详情
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MessageFragment.this.getContext() != null) {
                    // position indexes troubleList directly, which lines up with the adapter
                    // because both share the list; request code 32 brings a reload on RESULT_OK.
                    startActivityForResult(new Intent().putExtra(
                            "alarmId",
                            troubleList.get(position).getId())
                            .setClass(getContext(),
                                    NewsDetailActivity.class),
                            32);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a result from the search screen, all six filter values are copied from the extras and
        // the list restarts at page 1; for example, a checkTime other than "1" with timeStart and
        // overtime set turns on the time range.
        if (resultCode == 1 && requestCode == 1) {
            type1 = data.getStringExtra("type1");
            type2 = data.getStringExtra("type2");
            type3 = data.getStringExtra("type3");
            checkTime = data.getStringExtra("checkTime");
            timeStart = data.getStringExtra("timeStart");
            overtime = data.getStringExtra("overtime");
            page = 1;
            startLoading();
            presenter.getData();
        } else if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            page = 1;
            startLoading();
            presenter.getData();
        }
    }

    /**
     * Maps the three flags to a comma-separated type list. For example type1="1", type2="1",
     * type3="ok" gives "1,0".
     */
    private String dealType() {
        // A mix that includes a value other than "ok" or "1" matches no branch and returns the
        // type left from the previous call.
        if (type1.equals("ok") && type2.equals("ok") && type3.equals("ok")) {
            //都没有选
            type = "";
        } else if (type1.equals("1") && type2.equals("ok") && type3.equals("ok")) {
            type = "1";
        } else if (type1.equals("ok") && type2.equals("1") && type3.equals("ok")) {
            type = "0";
        } else if (type1.equals("ok") && type2.equals("ok") && type3.equals("1")) {
            type = "2";
        } else if (type1.equals("1") && type2.equals("1") && type3.equals("ok")) {
            type = "1,0";
        } else if (type1.equals("1") && type2.equals("ok") && type3.equals("1")) {
            type = "1,2";
        } else if (type1.equals("ok") && type2.equals("1") && type3.equals("1")) {
            type = "0,2";
        } else if (type1.equals("1") && type2.equals("1") && type3.equals("1")) {
            type = "1,0,2";
        }
        return type;
    }

    @Override
    public String getType() {
        return dealType();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getFromTime() {
        // For example, checkTime "1" gives "", and any other checkTime gives the timeStart
        // returned by the search screen.
        return "1".equals(checkTime) ? "" : timeStart;
    }

    @Override
    public String getToTime() {
        return "1".equals(checkTime) ? "" : overtime;
    }

    @Override
    public void onSuccess(List<TroubleDeviceModel.DataBean> data) {
        // Page 1 replaces the rows, and later pages append to them.
        if (page == 1) {
            troubleList.clear();
        }
        troubleList.addAll(data);
        // The empty view depends on the whole list, so an empty later page keeps the existing rows
        // visible.
        if (troubleList.size() == 0) {
            no_message.setVisibility(View.VISIBLE);
        } else {
            no_message.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        stopLoading();
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
            // This marks no more data only when a later page comes back empty.
            if (page != 1 && data.isEmpty()) {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
        // This undoes the increment made by load-more, so the next pull asks for the same page
        // again: a failed page 3 leaves page at 2, and page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoMesseageEvent event) {
        // Scrolls to the top only when the event asks for it and there is at least one row.
        if (event.getGoMesseage()) {
            if (troubleList != null && troubleList.size() > 0) {
                myRecyclerView.scrollToPosition(0);
            }
        }
    }
}

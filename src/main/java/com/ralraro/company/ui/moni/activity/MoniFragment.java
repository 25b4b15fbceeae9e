/*
 * Monitoring tab that shows four alarm-type counters and a paged list of trouble records. Each
 * load asks the presenter for both the type counts and the list page. The presenter reads `page`
 * through getPage and answers through onTroubleTypeSuccess, onTroubleListSuccess or onFail. `page`
 * and `loadingMore` are shared between the pull-to-refresh handlers and those callbacks. Reloads
 * from page 1 happen at initView, when the fragment is shown again, and on pull-to-refresh. The
 * counter rows open MoniTroubleActivity with the matching type code.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.TroubleListBean;
import com.ralraro.company.adapter.MoniTroubleAdapter;
import com.ralraro.company.bean.TroubleTypeBean;
import com.ralraro.company.ui.moni.Interface.MoniListener;
import com.ralraro.company.ui.moni.presenter.MoniPresenter;

import java.util.ArrayList;
import java.util.List;

public class MoniFragment extends BaseFragment implements MoniListener.View {

    @BindView(R.id.tv_fire_alarm)
    TextView tvFireAlarm;
    @BindView(R.id.tv_fault)
    TextView tvFault;
    @BindView(R.id.tv_abnormal)
    TextView tvAbnormal;
    @BindView(R.id.tv_hidtrouble)
    TextView tvHidTrouble;
    @BindView(R.id.rv_moni_msg)
    RecyclerView rvTroubleList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_message)
    LinearLayout llNoMessage;

    private MoniTroubleAdapter mTroubleListAdapter;
    private int page = 1;
    /**
     * Set only while a load-more request is pending, so onFail can tell whether to roll the page
     * back.
     */
    private boolean loadingMore = false;
    private MoniPresenter presenter;
    private List<TroubleTypeBean.DataBean> listTroubleType = new ArrayList<>();
    private List<TroubleListBean.DataBean.DataListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moni;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initPresenter() {
        presenter = new MoniPresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again; the presenter is null until initPresenter has
        // run.
        if (presenter != null && !hidden) {
            page = 1;
            loadingMore = false;
            presenter.getTroubleType();
            presenter.getTroubleList();
        }
    }

    @Override
    protected void initView() {
        startLoading();
        setTitle(getActivity(), getResources().getString(R.string.text_tab_moni), "", false);
        mTroubleListAdapter = new MoniTroubleAdapter(R.layout.item_message_fire, listData);
        rvTroubleList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTroubleList.setAdapter(mTroubleListAdapter);
        mTroubleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent()
                        .putExtra("alarmId", listData.get(position).getId())
                        .setClass(getActivity(), NewsDetailActivity.class));
            }
        });
        // Both requests run in parallel; each success callback updates its own part of the screen.
        presenter.getTroubleType();
        presenter.getTroubleList();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                loadingMore = false;
                presenter.getTroubleType();
                presenter.getTroubleList();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Only the list is paged, so load-more skips the type counts.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                loadingMore = true;
                presenter.getTroubleList();
            }
        });
    }


    private void setTroubleType() {
        for (int i = 0; i < listTroubleType.size(); i++) {
            int type = -1;
            // Maps typeId to a counter view: "0" goes to tvFault and "1" to tvFireAlarm, the same
            // codes onClick sends. For example, typeId "1" with typeName T and count 5 sets
            // tvFireAlarm to "T数:5". A null typeId throws NullPointerException in a String switch.
            switch (listTroubleType.get(i).getTypeId()) {
                case "0":
                    type = 1;
                    break;
                case "1":
                    type = 0;
                    break;
                case "2":
                    type = 2;
                    break;
                case "3":
                    type = 3;
                    break;
            }
            String msg;
            // An unmatched typeId leaves type at -1, and no counter changes.
            switch (type) {
                case 0:
                    msg = listTroubleType.get(i).getTypeName() + "数:" + listTroubleType.get(i).getCount();
                    tvFireAlarm.setText(msg);
                    break;
                case 1:
                    msg = listTroubleType.get(i).getTypeName() + "数:" + listTroubleType.get(i).getCount();
                    tvFault.setText(msg);
                    break;
                case 2:
                    msg = listTroubleType.get(i).getTypeName() + "数:" + listTroubleType.get(i).getCount();
                    tvAbnormal.setText(msg);
                    break;
                case 3:
                    msg = listTroubleType.get(i).getTypeName() + "数:" + listTroubleType.get(i).getCount();
                    tvHidTrouble.setText(msg);
                    break;
            }
        }
    }


    @OnClick({R.id.ll_abnormal, R.id.ll_hidtrouble, R.id.ll_fire_alarm, R.id.ll_fault})
    public void onClick(View view) {
        Intent intent ;
        // Each row opens MoniTroubleActivity with the type code that setTroubleType maps to its
        // counter.
        switch (view.getId()) {
            case R.id.ll_fire_alarm:
                intent = new Intent(getActivity(), MoniTroubleActivity.class);
                intent.putExtra("troubleType", "1");
                startActivity(intent);
                break;
            case R.id.ll_fault:
                intent = new Intent(getActivity(), MoniTroubleActivity.class);
                intent.putExtra("troubleType", "0");
                startActivity(intent);
                break;
            case R.id.ll_abnormal:
                intent = new Intent(getActivity(), MoniTroubleActivity.class);
                intent.putExtra("troubleType", "2");
                startActivity(intent);
                break;
            case R.id.ll_hidtrouble:
                intent = new Intent(getActivity(), MoniTroubleActivity.class);
                intent.putExtra("troubleType", "3");
                startActivity(intent);
                break;
        }
    }


    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void onTroubleListSuccess(TroubleListBean.DataBean data) {
        // Cleared first so that a later failure of another request does not roll back this page.
        loadingMore = false;
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        // An empty first page clears the rows and shows the empty view; an empty later page leaves
        // the rows and the page counter as they are.
        if (data.getRows() == 0) {
            if (page == 1) {
                listData.clear();
                mTroubleListAdapter.notifyDataSetChanged();
                llNoMessage.setVisibility(View.VISIBLE);
            }
        } else {
            llNoMessage.setVisibility(View.GONE);
            // The size check only avoids clearing an empty list; page 1 replaces the rows, and
            // later pages append.
            if (listData.size() != 0 && page == 1)
                listData.clear();
            listData.addAll(data.getDataList());
            mTroubleListAdapter.notifyDataSetChanged();
        }
        stopLoading();
    }

    @Override
    public void onTroubleTypeSuccess(List<TroubleTypeBean.DataBean> listBeans) {
        listTroubleType.clear();
        listTroubleType.addAll(listBeans);
        setTroubleType();
        // Only the refresh indicator is finished, because load-more never requests the type
        // counts.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
        }
    }


    @Override
    public void onFile(String msg) {
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        // The same callback reports a failed counter request, so only a failed load-more rolls the
        // page back.
        if (loadingMore && page > 1)
            page--;
        loadingMore = false;
        stopLoading();
        // Concatenating with "" shows "null" instead of throwing when msg is null.
        Toast.makeText(getContext(), "" + msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Loads paged trouble records from HomePresenter into a pull-to-refresh list with two header
 * views, and recolours the top header according to what the records contain. A single page counter
 * drives every request. Becoming visible again, pull-to-refresh and a RefreshEvent carrying 22
 * reset it to 1, and load-more raises it. The presenter reads it through getPage and answers with
 * onSuccess or onFile, where page 1 replaces the list and a failure steps the counter back. The
 * presenter must exist before initView, which requests at once, and the EventBus registration made
 * in initView is undone in onDestroy.
 */
package com.ralraro.commonframe.activity.home.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.Interface.HomeListener;
import com.ralraro.commonframe.activity.home.presenter.HomePresenter;
import com.ralraro.commonframe.adapter.home.MyAdapter;
import com.ralraro.commonframe.base.basemvp.BaseFragment;
import com.ralraro.commonframe.bean.TroubleSiteBean;
import com.ralraro.commonframe.utils.AddDeviceUtils;
import com.ralraro.commonframe.utils.TitlePopupMenu;
import com.ralraro.company.bean.event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 火警
 */
public class FirstFragment extends BaseFragment implements HomeListener.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Created in initPresenter and null before that, which is why onHiddenChanged and onEvent
     * check it before requesting.
     */
    HomePresenter presenter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * This same list object is passed to the adapter and is only changed in place (clear, addAll),
     * never reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<TroubleSiteBean> troubleListBeans = new ArrayList<>();
    /**
     * One-based page number, sent to the presenter as text by getPage; a value of 1 makes
     * onSuccess replace the list instead of appending.
     */
    private int page = 1;
    private ImageView ivHeader;
    LinearLayout llHeader;
    private TitlePopupMenu titlePopup;
    private MyAdapter myAdapter1;
    private TextView tv_safe;
    private ImageView tv_security;
    @BindView(R.id.tv_invis)
    TextView tvInvis;

    @Override
    public void initPresenter() {
        presenter = new HomePresenter(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (presenter != null) {
            if (!hidden) {
                page = 1;
                presenter.getTrouble();
            }
        }
    }

    @Override
    protected void initView() {
        startLoading();
        EventBus.getDefault().register(this);
        // Both headers are inflated without a parent; the first also goes to setTitle, and its
        // ll_header and iv_header are recoloured later by onSuccess.
        View view = View.inflate(getContext(), R.layout.header1, null);
        View view1 = View.inflate(getContext(), R.layout.header2, null);
        setTitle(getActivity(), getResources().getString(R.string.app_name), "", false, view);
        llHeader = (LinearLayout) view.findViewById(R.id.ll_header);
        ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        tv_safe = view1.findViewById(R.id.tv_safe);
        tv_security = view1.findViewById(R.id.tv_security);
        // A staggered grid with one span behaves as a single vertical column.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter1 = new MyAdapter(R.layout.item_home_fire_alarm, troubleListBeans);
        // Headers appear in the order added, so header1 sits above header2.
        myAdapter1.addHeaderView(view);
        myAdapter1.addHeaderView(view1);
        rvList.setAdapter(myAdapter1);
        titlePopup = new TitlePopupMenu(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        AddDeviceUtils addDeviceUtils = new AddDeviceUtils();
        addDeviceUtils.AddDevice(titlePopup, getActivity());
        // Needs ivHeader, which is found in header1 a few lines above, so it must stay after that
        // lookup.
        setImageAutoProportion(R.drawable.home_normal);
        tv_safe.setVisibility(View.VISIBLE);
        tv_security.setVisibility(View.VISIBLE);
        presenter.getTrouble();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                presenter.getTrouble();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; onFile lowers it again on failure.
                page++;
                presenter.getTrouble();
            }
        });
    }

    /**
     * Only an event value of 22 triggers a reload from page 1; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (event.getIsRefresh() == 22) {
            page = 1;
            if (presenter != null) {
                presenter.getTrouble();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_first1;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Sets the header image height so the picture fills the screen width at its own aspect ratio.
     * Example: a screen 1080 px wide and a 750×400 bitmap give 1080 × 400 / 750 = 576 px.
     * Multiplying before dividing keeps the integer result from losing precision to an early
     * truncation.
     */
    private void setImageAutoProportion(int id) {
        if (getActivity() != null) {
            Display display1 = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display1.getMetrics(displayMetrics);
            //得到图片的默认高宽
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
            int pictureWidth = bitmap.getWidth();
            int pictureHeight = bitmap.getHeight();
            //这里的height和宽是我的ImageView的宽和高  (宽是屏幕的宽度)
            int height = displayMetrics.widthPixels * pictureHeight / pictureWidth;
            ViewGroup.LayoutParams params = ivHeader.getLayoutParams();
            params.height = height;
            ivHeader.setLayoutParams(params);
        }
    }

    /**
     * Returns the counter as decimal text, for example "3" after two load-mores.
     */
    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void onSuccess(List<TroubleSiteBean> troubleListBeans) {
        if (page == 1) {
            this.troubleListBeans.clear();
        }
        this.troubleListBeans.addAll(troubleListBeans);
        myAdapter1.notifyDataSetChanged();
        if (this.troubleListBeans.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            tv_safe.setVisibility(View.GONE);
            tv_security.setVisibility(View.GONE);
            boolean isFire = false;
            for (int i = 0; i < this.troubleListBeans.size(); i++) {
                if ("1".equals(this.troubleListBeans.get(i).getTroubleType())) {
                    isFire = true;

                }
            }
            if (isFire) {
                llHeader.setBackgroundColor(getResources().getColor(R.color.my_red));
                ivHeader.setImageResource(R.drawable.home_fire);
            } else {
                llHeader.setBackgroundColor(getResources().getColor(R.color.my_orange));
                ivHeader.setImageResource(R.drawable.home_fault);
            }
        } else {
            ivHeader.setImageResource(R.drawable.home_normal);
            tv_safe.setVisibility(View.VISIBLE);
            tv_security.setVisibility(View.VISIBLE);
        }
        // Both finish calls run whichever gesture started the request, so neither spinner is left
        // running.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String message) {
        showShortToast(message);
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
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

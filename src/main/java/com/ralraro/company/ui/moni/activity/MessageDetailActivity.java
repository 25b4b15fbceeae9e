/*
 * Shows the list of messages for one group, given by the "groupCode" extra, and lets the user page
 * through it, open a detail screen for each message, or open a popup that links to the device and
 * site pages. The presenter reads the current page and group code back through getPage and
 * getGroupCode, then reports through onSuccess or onFail. Refresh, load-more and a RESULT_OK
 * return from any detail screen all set `page` and call presenter.getData. The popup, the selected
 * row in itemPosition and each bean's click flag must stay in step: the dismiss listener clears
 * the flag and restores the window dimming.
 */
package com.ralraro.company.ui.moni.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.message.activity.NewsDetailActivity;
import com.ralraro.commonframe.activity.mine.activity.SiteDetailActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.adapter.MessageDeviceAdapter;
import com.ralraro.company.bean.MessageDetailBean;
import com.ralraro.company.ui.moni.Interface.MessageDetailListener;
import com.ralraro.company.ui.moni.presenter.MessageDetailPresenter;
import com.ralraro.company.ui.server.activity.ReviewDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity implements MessageDetailListener.View {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Created in initPresenter; onActivityResult checks it for null before reloading.
     */
    MessageDetailPresenter presenter;
    /**
     * 1-based page number read by the presenter; page 1 means the list is replaced rather than
     * appended to.
     */
    int page = 1;
    MessageDeviceAdapter adapter;
    /**
     * Passed to the adapter in initView and changed in place, with notifyDataSetChanged called
     * after each change.
     */
    List<MessageDetailBean> messageDetailBeans = new ArrayList<>();
    /**
     * Request code for every detail screen started from a row; onActivityResult reloads on
     * RESULT_OK without checking it.
     */
    final int CLICK_BACK = 32;
    private PopupWindow popupWindow;
    private TextView tv_device_detail, tv_site_detail;
    /**
     * Row whose popup was opened last; the dismiss listener uses it to clear that row's click
     * flag.
     */
    int itemPosition;
    String groupCode = "";

    @Override
    public void initPresenter() {
        presenter = new MessageDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_recycview;
    }

    @Override
    public void initView() {

        setTitle(this, "消息", "", true);
        // Sets RESULT_OK up front so the calling screen receives that code when this one closes,
        // unless a later setResult changes it.
        setResult(RESULT_OK);
        // getStringExtra returns null when the extra is absent, which replaces the "" default.
        groupCode = getIntent().getStringExtra("groupCode");
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new MessageDeviceAdapter(R.layout.item_device_message, messageDetailBeans, new MessageDeviceAdapter.ClickBack() {

            @Override
            public void ivRightClick(int position, View view) {
                itemPosition = position;
                // A second tap on the same row closes its popup; a tap on another row clears every
                // flag and opens a new popup.
                if (messageDetailBeans.get(position).getIsClick()) {
                    if (popupWindow != null) {
                        // Dismissing also runs MagnetPopOnDismissListener, which restores full
                        // window alpha.
                        popupWindow.dismiss();
                        messageDetailBeans.get(position).setIsClick(false);
                    }
                } else {
                    for (MessageDetailBean item : messageDetailBeans) {
                        item.setIsClick(false);
                    }
                    messageDetailBeans.get(position).setIsClick(true);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    initPop(view, position);
                }
            }

            @Override
            public void nextClick(int position, int state, String alarmId, String recheckId, String deviceId, String siteId) {
                // State 1 opens the review screen when a recheck id exists, and otherwise the
                // alarm detail. Any other state opens AlarmReviewActivity, with deviceState "1"
                // only when msgTypeCode is "01".
                if (state == 1) {
                    if (!TextUtils.isEmpty(recheckId)) {
                        startActivityForResult(new Intent().putExtra("recheckId", recheckId)
                                .putExtra("deviceId", deviceId)
                                .putExtra("siteId", siteId)
                                .setClass(mContext, ReviewDetailActivity.class), CLICK_BACK);
                    } else {
                        startActivityForResult(new Intent().putExtra("alarmId", alarmId)
                                .setClass(mContext, NewsDetailActivity.class), CLICK_BACK);
                    }
                } else {
                    startActivityForResult(new Intent()
                            .putExtra("deviceId", messageDetailBeans.get(position).getDeviceName())
                            .putExtra("countAlarm", "1")
                            .putExtra("deviceState", ("01".equals(messageDetailBeans.get(position).getMsgTypeCode())) ? "1" : "0")
                            .setClass(mContext, AlarmReviewActivity.class), CLICK_BACK);
                }
            }
        });
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the request because the presenter reads the page through getPage.
                page = 1;
                presenter.getData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Rolled back by onFail if the request fails.
                page++;
                presenter.getData();
            }
        });
        startLoading();
        presenter.getData();
        registerForContextMenu(rvList);//注册上下文菜单


    }

    private void initPop(View view, int position) {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.popwindow_message, null, false);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tv_device_detail = (TextView) popupWindowView.findViewById(R.id.tv_device_detail);
        tv_site_detail = (TextView) popupWindowView.findViewById(R.id.tv_site_detail);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new MagnetPopOnDismissListener());
        tv_device_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An unbound device (isReg 0) gets a toast and the popup stays open.
                if (messageDetailBeans.get(position).getIsReg() == 0) {
                    showShortToast("该设备已解绑");
                } else {
                    startActivity(new Intent()
                            .putExtra("deviceId", messageDetailBeans.get(position).getDeviceName())
                            .putExtra("notifyId", messageDetailBeans.get(position).getNotifyId())
                            .putExtra("isHaveManege",  true)
                            .setClass(MessageDetailActivity.this, DeviceDetailActivity.class));
                    popupWindow.dismiss();
                }

            }
        });
        tv_site_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (messageDetailBeans.get(position).getIsReg() == 0) {
                    showShortToast("该设备已解绑");
                } else {
                    startActivity(new Intent()
                            .putExtra("siteId", messageDetailBeans.get(position).getSiteId())
                            .setClass(MessageDetailActivity.this, SiteDetailActivity.class));
                    popupWindow.dismiss();
                }

            }
        });
        // MeasureSpec 0 is UNSPECIFIED, so the view takes its natural size and getMeasuredWidth is
        // valid before the popup is shown.
        popupWindowView.measure(0, 0);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        //计算年出屏幕右侧偏移量
        int xOff = view.getWidth() + 20;
        // Right-aligns the popup 20px past the anchor's right edge. For example, an anchor 40 wide
        // and a popup 200 wide give 60 - 200 = -140, so the popup's right edge lands at the
        // anchor's left + 60.
        xOff = -popupWindowView.getMeasuredWidth() + xOff;
        popupWindow.showAsDropDown(view, xOff, -20);
        //当弹出Popupwindow时，背景变半透明
        backgroundAlpha(0.6f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha ranges from 0.0 to 1.0 and applies to the whole window: 0.6 dims it while the
        // popup is open, and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public int getPage() {
        return page;
    }

    @Override
    public String getGroupCode() {
        return groupCode;
    }

    @Override
    public void onSuccess(List<MessageDetailBean> listBeans) {
        // Page 1 replaces the rows; later pages append.
        if (page == 1) {
            messageDetailBeans.clear();
        }
        messageDetailBeans.addAll(listBeans);
        // The empty check uses the accumulated list, so an empty later page keeps the existing
        // rows on screen.
        if (messageDetailBeans.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Both finish calls run because either a refresh or a load-more may be in progress.
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        stopLoading();
    }

    @Override
    public void onFile(String msg) {
        // Undoes the load-more increment so the same page is requested again; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        if (srlRefresh != null) {
            srlRefresh.finishRefresh();
            srlRefresh.finishLoadMore();
        }
        showShortToast(msg);

        stopLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK reloads the list from page 1.
        if (resultCode == RESULT_OK) {
            if (presenter != null) {
                page = 1;
                presenter.getData();
            }
        }
    }

    private class MagnetPopOnDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            // Clears the flag of the row stored in itemPosition, which is not necessarily the row
            // whose popup closed.
            messageDetailBeans.get(itemPosition).setIsClick(false);
        }
    }


}

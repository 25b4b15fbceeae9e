/*
 * Runs the leave-request screen. LeavePresenter loads one month of shifts at a time, and each
 * shift is drawn as a marked day on a multi-select calendar. Picking days fills detailId and may
 * set the approver; the options picker sets leaveNameCode; each return from PhoneListActivity adds
 * to copyId. On submit with no photos, setPut's JSON goes straight to putLeave. Otherwise
 * BasePutFilePresenter uploads the photos first, and its onSuccess stores imgId before calling
 * putLeave. The photo grid list datas holds an add-tile placeholder (flag true, empty path) at
 * index 0 until nine photos are held.
 */
package com.ralraro.room.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.Dialog.BaseDialog;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.LeaveBean;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.inspection.ui.mine.Interface.BasePutFileListener;
import com.ralraro.inspection.ui.mine.presenter.BasePutFilePresenter;
import com.ralraro.room.bean.PutLeaveBean;
import com.ralraro.room.ui.calendar.GetSchemeCalendar;
import com.ralraro.room.ui.lnterface.LeaveListener;
import com.ralraro.room.ui.presenter.LeavePresenter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the upload view, the leave view and two CalendarView listeners, so both presenters
 * and the calendar call back into this activity.
 */
public class LeaveActivity extends BaseActivity implements BasePutFileListener.View,
        LeaveListener.View,
        CalendarView.OnCalendarMultiSelectListener,
        CalendarView.OnMonthChangeListener  {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.et_content_reason)
    EditText etContentReason;
    /**
     * Backs the photo grid and is the same list the adapter holds. An entry with flag true and an
     * empty path is the add tile, not a photo.
     */
    public List<PhotoNormalBean> datas = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    TakePhotoPopwindow takePhotoPopwindow;
    /**
     * Tags passed to getPowerPhone to pick camera or album. They are only compared with each other
     * there.
     */
    private int SELECT_PHOTO_PHONE = 13;//拍照
    private int SELECT_PHOTO_ALBUM = 12;//相册
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_copy_name)
    TextView tvCopyName;
    @BindView(R.id.tv_manage_name)
    TextView tvManageName;
    @BindView(R.id.tv_leave_class)
    TextView tvLeaveClass;
    @BindView(R.id.tv_leave_name)
    TextView tvLeaveName;
    @BindView(R.id.tv_top_year_month)
    TextView tvTopYearMonth;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.ll_leave)
    LinearLayout llLeave;
    OptionsPickerView pickerView;
    @BindView(R.id.ll_manage_name)
    LinearLayout llManageName;
    @BindView(R.id.ll_copy_name)
    LinearLayout llCopyName;

    BasePutFilePresenter basePutFilePresenter;
    LeavePresenter presenter;

    NewSubmitAdapter adapter;
    /**
     * Collects the shifts of every month loaded so far. Each load appends to it and redraws all
     * marks, so months already visited keep their marks.
     */
    List<LeaveBean> leaveBeans = new ArrayList<>();
    /**
     * Comma-joined user ids of the copy recipients, built up in onActivityResult. It must be
     * non-empty to submit.
     */
    String copyId;
    /**
     * Approver id, taken from the shift of the last tapped day that carries a user id.
     */
    String manageId;
    /**
     * Leave type code sent as leaveType. It starts at "01", so the empty-type check on submit
     * passes even before the picker is used.
     */
    String leaveNameCode = "01";
    /**
     * Request code for the PhoneListActivity result.
     */
    int COPY_BACK = 0X3F;
    /**
     * Rebuilt from the calendar's full selection map on every multi-select callback.
     */
    List<Calendar> selectCalendar = new ArrayList<>();
    /**
     * Comma-joined detail ids of the selected days that carry a shift. Empty blocks submit with
     * the "no schedule that day" toast.
     */
    String detailId = "";
    /**
     * Image id returned by the upload. It stays empty when the request has no photos.
     */
    String imgId = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_leave;
    }


    @Override
    public void initPresenter() {
        basePutFilePresenter = new BasePutFilePresenter(this);
        presenter = new LeavePresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this, "请假", "", true);

        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnCalendarMultiSelectListener(this);


        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // Seeds the add tile so the grid is not empty on first show.
        if (datas.size() == 0) {
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(true);
            bean.setStrPath("");
            datas.add(bean);
        }
        //设置加载项
        rvList.setLayoutManager(new GridLayoutManager(this,3, RecyclerView.VERTICAL,false));
        adapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvList.setAdapter(adapter);

        tvTopYearMonth.setText(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth());

        // Passing true makes onSuccess scroll to today's day in the current month instead of the
        // 1st.
        presenter.getData(TimeUtil.getNowYear() + "-" + TimeUtil.getNowMonth(), true);

    }


    @OnClick({R.id.ll_leave,R.id.ll_copy_name,R.id.tv_next})
    public void onClick(View view) {

        // Checks run in order: copy recipient, scheduled day, then leave type. Only the first
        // failure is reported.
        switch (view.getId()) {
            case R.id.tv_next:
                if (TextUtils.isEmpty(copyId)){
                    showShortToast("请选择抄送人");
                    return;
                }
                if (TextUtils.isEmpty(detailId)){
                    showShortToast("当天无排班");
                    return;
                }
                if (TextUtils.isEmpty(leaveNameCode)){
                    showShortToast("请选择请假类型");
                    return;
                }
                // With no real photos, submit at once with imgId still empty. Otherwise show the
                // dialog and upload; submission then continues in the upload onSuccess.
                if (getPic().size() < 1) {
                    presenter.putLeave(setPut());

                } else {
                    // The dialog is created once and reused for later submits.
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(this);
                        mProgressDialog.setMessage("视频图片正在上传中，请稍后...");
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    mProgressDialog.show();
                    basePutFilePresenter.putData();
                }
                break;

            case R.id.ll_leave:
                showPV();
                break;

            case R.id.ll_copy_name:
                startActivityForResult(new Intent().putExtra("type", "add_ordinary").setClass(this, PhoneListActivity.class), COPY_BACK);
                break;

        }
    }


    /**
     * This screen collects no video.
     */
    @Override
    public List<String> getVideo() {
        return null;
    }

    /**
     * Returns only real photo paths, skipping the add tile and empty paths. For example, [tile,
     * a.jpg, b.jpg] gives [a.jpg, b.jpg].
     */
    @Override
    public List<String> getPic() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!TextUtils.isEmpty(datas.get(i).getStrPath()) && !datas.get(i).isFlag()) {
                list.add(datas.get(i).getStrPath());
            }
        }

        return list;
    }

    @Override
    public List<String> getAudio() {
        return null;
    }



    private ProgressDialog mProgressDialog;
    /**
     * Upload callback. It keeps the returned id so setPut sends it as referId, closes the dialog,
     * then submits the leave.
     */
    @Override
    public void onSuccess(String imgId, String fileName, String filePath) {
        this.imgId = imgId;

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        presenter.putLeave(setPut());

    }

    /**
     * Submission succeeded. Either dialog button closes the activity.
     */
    @Override
    public void onSuccess() {
        new BaseDialog().BaseDialog(this,"温馨提示:","请假申请已提交，请耐心等待~","取消", "确定", new BaseDialog.DialogCallBack() {
            @Override
            public void leftBtn() {
                finish();
            }

            @Override
            public void rightBtn() {
                finish();
            }
        });

    }

    /**
     * Failure callback: closes the upload dialog if one exists, stops the loading indicator and
     * shows the message.
     */
    @Override
    public void onFile( String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        stopLoading();
        showShortToast(message);
    }


    /**
     * Builds the request body from the current selections. Gson leaves out null fields by default,
     * so a missing approver or copy id is simply absent.
     */
    private String setPut() {
        PutLeaveBean bean = new PutLeaveBean();
        bean.setApproverId(manageId);
        bean.setCopyId(copyId);
        bean.setDetailId(detailId);
        bean.setReason(etContentReason.getText().toString());
        bean.setReferId(imgId);
        bean.setLeaveType(leaveNameCode);

        Gson gson = new Gson();

        return gson.toJson(bean);
    }

    @Override
    public void onSuccess(List<LeaveBean> list, String yearMonth, boolean isToday) {
        // Appends the new month and redraws the marks for every month loaded so far.
        leaveBeans.addAll(list);
        initData(this.leaveBeans);

        java.util.Calendar calendar = null;
        try {
           // Calendar.MONTH is zero-based, so the scroll below adds 1. For example, MONTH 2
           // becomes month 3 for CalendarView.
           calendar = TimeUtil.strToCalendar(yearMonth, "yyyy-MM");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // isToday is true only for the first load from initView. Month swipes pass false and land
        // on the 1st.
        if (isToday){
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1, java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH), true, true);

        }else {
            mCalendarView.scrollToCalendar(calendar.get(java.util.Calendar.YEAR),
                    calendar.get(java.util.Calendar.MONTH) + 1, 1, true, true);

        }

    }

    /**
     * 根据排班数据标记日历
     */
    protected void initData(List<LeaveBean> lists) {
        // Builds one scheme entry per shift, keyed by the scheme Calendar's toString so
        // setSchemeDate can match days. Two shifts on the same day share a key, and the later one
        // wins.
        Map<String, Calendar> map = new HashMap<>();
        Calendar getSchemeCalender = null;
        for (int  i = 0; i < lists.size(); i++) {
            java.util.Calendar d = null;
            try {
                // onDutyTime is parsed as a yyyy-MM-dd day.
                d =  TimeUtil.strToCalendar(lists.get(i).getOnDutyTime(), "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int year = d.get(java.util.Calendar.YEAR);
            int month = d.get(java.util.Calendar.MONTH) + 1;
            int day = d.get(java.util.Calendar.DAY_OF_MONTH);


            // Color.parseColor throws IllegalArgumentException for a styleColor it cannot parse.
            // The same arguments are passed again below to build the stored value.
            getSchemeCalender = GetSchemeCalendar.getSchemeCalendar(year, month, day, Color.parseColor(lists.get(i).getStyleColor()),
                    lists.get(i).getShiftName(),lists.get(i));
            map.put(getSchemeCalender.toString(),
                    GetSchemeCalendar.getSchemeCalendar(year, month, day, Color.parseColor(lists.get(i).getStyleColor()),
                            lists.get(i).getShiftName(),lists.get(i)));

        }

        mCalendarView.setSchemeDate(map);
    }


    @Override
    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
        //日历多选超出范围
        Log.e("OutOfRange", "OutOfRange"+calendar);

    }
    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {
        //日历多选超出最大数量

    }

    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize, Map<String, Calendar> selectCalendarMap) {
        // The approver comes from the tapped day's shift only if it has a user id; otherwise the
        // previous approver is kept.
        if (calendar.getLeaveBean() != null && !TextUtils.isEmpty(calendar.getLeaveBean().getUserId()) && !TextUtils.isEmpty(calendar.getLeaveBean().getUserId())){
            tvManageName.setText(calendar.getLeaveBean().getUserName());
            manageId = calendar.getLeaveBean().getUserId();


        }
        // Rebuilds the whole selection each time, so deselecting a day also drops it from the text
        // and from detailId.
        selectCalendar.clear();
        // 获取所有选中的日期
        Set set = selectCalendarMap.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()){
            Map.Entry entry = (Map.Entry)iterator.next();
            Calendar value = (Calendar)entry.getValue();

            selectCalendar.add(value);
        }


        // Resets both outputs before rebuilding them. For two selected shift days with detail ids
        // A and B, the result is detailId "A,B" and text "y-m-d   scheme,y-m-d   scheme". Days
        // without a shift add text but no id.
        tvLeaveClass.setText("");
        detailId = "";
        for (int i = 0; i < selectCalendar.size(); i++) {
            if (TextUtils.isEmpty(tvLeaveClass.getText().toString())) {
                tvLeaveClass.setText(selectCalendar.get(i).getYear() + "-" + selectCalendar.get(i).getMonth() + "-" + selectCalendar.get(i).getDay() + "   " + (TextUtils.isEmpty(selectCalendar.get(i).getScheme()) ? "" : selectCalendar.get(i).getScheme()));
                if (selectCalendar.get(i).getLeaveBean() != null){
                    detailId = detailId + selectCalendar.get(i).getLeaveBean().getDetailId();
                }

            } else {
                tvLeaveClass.setText(tvLeaveClass.getText().toString() + "," + selectCalendar.get(i).getYear() + "-" + selectCalendar.get(i).getMonth() + "-" + selectCalendar.get(i).getDay() + "   " + (TextUtils.isEmpty(selectCalendar.get(i).getScheme()) ? "" : selectCalendar.get(i).getScheme()));
                if (selectCalendar.get(i).getLeaveBean() != null){
                    detailId = detailId + (TextUtils.isEmpty(detailId) ? "" : ",")+selectCalendar.get(i).getLeaveBean().getDetailId();

                }

            }
        }


    }

    /**
     * 月份滑动返回执行
     *
     * @param year
     * @param month
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Shows the new month and loads its shifts. Passing false makes onSuccess scroll to the
        // 1st.
        tvTopYearMonth.setText(year + "-" + TimeUtil.getMonth(month));

        presenter.getData(year + "-" + TimeUtil.getMonth(month) + "-" + "01",  false);
    }

    /**
     * Builds the picker once from R.array.leave_list and reuses it after that.
     */
    private void showPV() {
        if (pickerView == null) {
            List plist = new ArrayList();

            String[] hours = getResources().getStringArray(R.array.leave_list);
            for (int i = 0; i < hours.length; i++) {
                plist.add(hours[i]);
            }

            pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {

                tvLeaveName.setText((String) plist.get(options1));
                // The code is the 1-based position formatted by TimeUtil.getMonth. For example,
                // the third item gives getMonth(3).
                leaveNameCode = TimeUtil.getMonth(options1+1);


            }).setTitleText("请假类型")
                    .setOutSideCancelable(true).build();
            pickerView.setPicker(plist);
        }
        pickerView.show();
    }

    /**
     * 提交内容的响应点击实体
     */
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {
        // Removes the tapped entry, then restores the add tile at index 0 if the list is now
        // empty, or if it holds 1–8 entries and index 0 is a photo. For example, deleting one of
        // nine photos leaves eight, and the tile is inserted in front.
        @Override
        public void deletePhotoOnclick(int groupPosition, int position, PhotoNormalBean bean) {
            datas.remove(position);
            if (datas.size() == 0) {
                PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                photoNormalBean.setFlag(true);
                photoNormalBean.setStrPath("");
                datas.add(photoNormalBean);
            } else if (datas.size() < 9 && datas.size() > 0){
                if (!datas.get(0).isFlag()){
                    PhotoNormalBean photoNormalBean = new PhotoNormalBean();
                    photoNormalBean.setFlag(true);
                    photoNormalBean.setStrPath("");
                    datas.add(0,photoNormalBean);

                }
            }

            adapter.notifyDataSetChanged();
        }

        @Override
        public void addPhotoOnclick() {
            // Tapping the add tile opens the camera/album chooser.
            showPopupWindow();
        }
    };

    public void showPopupWindow() {
        // The inflated layout serves only as the anchor view for showAtLocation.
        View rootView   = LayoutInflater.from(this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(position -> {
            // Position 1 is the camera, 2 is the album and 3 is cancel. Each closes the popup.
            if (position == 1) {
                getPowerPhone(SELECT_PHOTO_PHONE);//  手机拍照
                takePhotoPopwindow.dismiss();
            } else if (position == 2) {

                getPowerPhone(SELECT_PHOTO_ALBUM);
                takePhotoPopwindow.dismiss();
            } else if (position == 3) {
                takePhotoPopwindow.dismiss();
            }
        });
    }

    /**
     * 权限获取
     *
     * @param type
     */
    private void getPowerPhone(int type) {
        // Requests only the CAMERA permission for both sources, then branches on type once it is
        // granted.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA).build(), new AcpListener() {
            @Override
            public void onGranted() {
                if (type == SELECT_PHOTO_PHONE) {
                    RxGalleryFinalApi.openZKCamera(LeaveActivity.this);
                } else if (type == SELECT_PHOTO_ALBUM) {
                    // datas includes the tile, so 10 - size is the number of remaining photo
                    // slots. For example, 3 photos plus the tile gives size 4, so 6 more can be
                    // picked.
                    openImageSelectMultiMethod(10 - datas.size());
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
            }
        });
    }

    /**
     * Appends each chosen image with its original path and both thumbnails after any existing
     * entries, then refreshes the grid.
     */
    private void openImageSelectMultiMethod(int maxSize) {

        RxGalleryFinalApi.getInstance(LeaveActivity.this).setType(801,
                2, maxSize).
                setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        Logger.i("多选图片的回调");
                        List<MediaBean> imageList = imageMultipleResultEvent.getResult();
                        for (int i = 0; i < imageList.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(imageList.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(imageList.get(i).getThumbnailBigPath());
                            bean.setStrPath(imageList.get(i).getOriginalPath());
                            datas.add(bean);
                        }
                        // Reaching 10 entries with the tile in front means nine photos, so the
                        // tile is dropped.
                        if (datas.size() == 10 && datas.get(0).isFlag()){
                            datas.remove(0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).open();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds the photo saved at RxGalleryFinalApi.fileImagePath to the grid.
        if (requestCode == 19001 && resultCode == RESULT_OK) {

            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            // Eight photos plus the tile is size 9. Dropping the tile lets the new photo make nine
            // with no add tile.
            if (datas.size() == 9 && datas.get(0).isFlag()){
                datas.remove(0);
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(bean);

            // The grid refresh is posted to the UI thread.
            runOnUiThread(() -> {
                adapter.notifyDataSetChanged();
            });
        }else if (requestCode == COPY_BACK && resultCode == RESULT_OK) {
            // 处理抄送人选择返回的结果
            String userId = data.getStringExtra("userId");
            String userName = data.getStringExtra("userName");

            // The first recipient fills the field directly; later ones are appended with commas to
            // both the ids and the names. Picking the same person twice adds them twice.
            if (TextUtils.isEmpty(copyId)){
                copyId = userId;
                tvCopyName.setText(userName);
            }else {
                copyId = copyId + "," +userId;
                tvCopyName.setText(tvCopyName.getText().toString() + "," + userName);
            }

        }
    }
}

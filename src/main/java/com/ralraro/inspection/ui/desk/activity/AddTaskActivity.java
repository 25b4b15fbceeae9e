/*
 * Builds the screen for creating a new inspection task or editing an existing one, chosen by the
 * "isAdd" intent extra. Each form row either edits text in place, opens a picker, or starts a
 * selection screen whose answer comes back through onActivityResult into fields on this activity.
 * The presenter then pulls every value back through the AddTaskListener.View getters when the
 * title bar's publish button calls putData, and reports back through onSuccess or onFile. The two
 * tabs switch between daily and temporary tasks, which changes which rows are shown and what
 * several getters return. In edit mode, getTaskDetail fills the same fields through
 * onSuccess(TaskDetailBean).
 */
package com.ralraro.inspection.ui.desk.activity;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.orhanobut.hawk.Hawk;
import com.ralraro.commonframe.Dialog.TakePhotoPopwindow;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.adapter.message.NewSubmitAdapter;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.PhotoNormalBean;
import com.ralraro.commonframe.utils.map.AMapLocationUtils;
import com.ralraro.inspection.bean.TaskDetailBean;
import com.ralraro.inspection.ui.desk.Interface.AddTaskListener;
import com.ralraro.inspection.ui.desk.presenter.AddTaskPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增任务界面
 */
public class AddTaskActivity extends BaseActivity implements AddTaskListener.View, TextWatcher {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_target)
    LinearLayout llTarget;
    @BindView(R.id.ll_cycle)
    LinearLayout llCycle;
    @BindView(R.id.ll_people)
    LinearLayout llPeople;
    @BindView(R.id.ll_frequency)
    LinearLayout llFrequency;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_is_location)
    LinearLayout llIsLocation;
    @BindView(R.id.ll_is_order)
    LinearLayout llIsOrder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_data_select)
    TextView tvDataSelect;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.switch_location)
    Switch switchLocation;
    @BindView(R.id.tv_word_size)
    TextView tvWordSize;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.switch_sort)
    Switch switchSort;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_target)
    TextView tvTarget;

    /**
     * Created in initPresenter with this activity as its view, and reads the form only through the
     * getters below.
     */
    AddTaskPresenter presenter;
    TakePhotoPopwindow takePhotoPopwindow;
    String type;
    /**
     * Index of the last chosen daily-count option, so the picker reopens on the same entry. Index
     * 0 stands for "1次".
     */
    int timePosition = 0;
    OptionsPickerView pickerView;
    /**
     * Holds the tab titles. Tab position 0 is the daily task and position 1 the temporary task.
     */
    List<String> data = new ArrayList<>();
    /**
     * Switched by the tabs and by loaded task details, and read by the publish check and by
     * several getters that send fixed values for temporary tasks.
     */
    boolean isDaily = true;
    /**
     * Backs the photo grid and shares the datas list, so every change to datas must be followed by
     * notifyDataSetChanged.
     */
    public NewSubmitAdapter newSubmitAdapter;

    /**
     * Picked photos, plus at most one entry with flag true that acts as the "add photo" tile at
     * index 0. The grid shows up to nine photos, and the tile is dropped once nine are chosen.
     */
    public List<PhotoNormalBean> datas = new ArrayList<>();
    /**
     * Tell getPowerPhone whether to open the camera or the album once the camera permission is
     * granted.
     */
    private int SELECT_PHOTO_PHONE = 13;
    private int SELECT_PHOTO_ALBUM = 12;
    /**
     * Request code for SelectTimeActivity. Its result fills the four hour and minute strings
     * below.
     */
    private int SELECT_TIME_CODE = 54;
    /**
     * Hour and minute strings of the daily time window, sent as they are. The time row only passes
     * them to the picker as presets when all four are non-empty.
     */
    String endHour = "";
    String endMinute = "";
    String startHour = "";
    String startMinute = "";
    /**
     * Stay 0 until the first location fix, a map search result or loaded task details set them.
     * getPower reads both being 0 as "no position yet".
     */
    double latitude;
    double longitude;
    String district = "";
    String cityCode = "";
    String AdCode = "";
    String city = "";
    String province = "";
    String address = "";
    /**
     * Full address shown in the location row, built from the map search result or loaded from task
     * details.
     */
    String taskLocation = "";
    int LOCATION_CODE = 32;
    /**
     * Cycle type and comma-joined cycle ids returned by SelectCycleActivity, or rebuilt from
     * loaded details.
     */
    String taskCycleType = "";
    String taskCycleIds = "";
    int CYCLE_CODE = 36;
    int START_TIME_CODE = 62;
    int SEARCH_USER_CODE = 98;
    int TARGET_CODE = 11;
    /**
     * Start time returned by both the single-date picker and the multi-cycle picker, and passed
     * back to both so they open on the current value.
     */
    String startTime = "";
    /**
     * Chosen user ids. When details are loaded this becomes a comma-joined list.
     */
    String userId = "";
    /**
     * Target type and route from SelectionTargetActivity. An empty detailType blocks publishing a
     * daily task.
     */
    String detailType = "";
    String routeId = "";
    String taskId = "";
    /**
     * Modes for getPower: INTI only starts locating, while GOTO opens the map search once a
     * position is known.
     */
    int INTI = 10;
    int GOTO = 9;
    /**
     * Set from the intent in initView and also forwarded to SelectCycleActivity.
     */
    boolean isAdd = true;

    @Override
    public int getLayoutId() {
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_add_task;
    }

    @Override
    public void initPresenter() {
        presenter = new AddTaskPresenter(this);
    }

    @Override
    public void initView() {
        // Both extras come from the starting screen. taskId is only used in edit mode, through
        // getTaskIds.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        taskId = getIntent().getStringExtra("taskId");
        //title
        if (isAdd) {
            // Publishing a daily task requires a selected point or route first. Temporary tasks
            // skip the check because getDetailType sends a fixed value for them.
            clickTitle(this, "添加任务", "发布", true).setRightClickListener(view -> {
                if ("".equals(detailType) && isDaily) {
                    showShortToast("请选择点位/路线");
                } else {
                    presenter.putData(true);
                }
            });
        } else {
            //修改调用接口
            presenter.getTaskDetail();
            clickTitle(this, "任务编辑", "发布", true).setRightClickListener(view -> {
                if ("".equals(detailType) && isDaily) {
                    showShortToast("请选择点位/路线");
                } else {
                    // The flag tells the presenter whether to create or to update.
                    presenter.putData(false);
                }
            });
        }
        tabLayout();
        takePhotoPopwindow = new TakePhotoPopwindow(this);
        // Seeds the grid with the "add photo" tile, so the first cell is always the add button
        // while no photos are chosen.
        if (datas.size() == 0) {
            PhotoNormalBean bean2 = new PhotoNormalBean();
            bean2.setFlag(true);
            bean2.setStrPath("");
            datas.add(bean2);
        }
        // Three columns per row, so nine photos fill three rows.
        rvList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        newSubmitAdapter = new NewSubmitAdapter(R.layout.item_photo, datas, onclick);
        rvList.setAdapter(newSubmitAdapter);
        etContent.addTextChangedListener(this);
        // Starts locating at once so the map search can open on the current position later.
        getPower(INTI);
    }


    @OnClick({R.id.ll_date, R.id.ll_frequency, R.id.ll_people, R.id.ll_target, R.id.ll_cycle, R.id.ll_time, R.id.ll_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // 开始日期开始
                Intent intent = new Intent();
                // The same SelectCycleActivity serves two rows: "single" picks the temporary
                // task's start date under START_TIME_CODE, while the cycle row below uses "multi"
                // under CYCLE_CODE.
                intent.putExtra("selectType", "single");
                intent.putExtra("startTime", startTime);
                intent.putExtra("isAdd", isAdd);
                intent.setClass(AddTaskActivity.this, SelectCycleActivity.class);
                startActivityForResult(intent, START_TIME_CODE);
                break;
            case R.id.ll_frequency:
                //选择日志次数
                setPickerView();
                break;
            case R.id.ll_people:
                // 跳转搜索用户
                Intent intent2 = new Intent();
                intent2.putExtra("userId", userId);
                intent2.setClass(this, SearchUserActivity.class);
                startActivityForResult(intent2, SEARCH_USER_CODE);
                break;
            case R.id.ll_target:
                // 跳转选择目标
                Intent intent3 = new Intent();
                intent3.putExtra("detailType", detailType);
                intent3.putExtra("routeId", routeId);
                intent3.setClass(this, SelectionTargetActivity.class);
                startActivityForResult(intent3, TARGET_CODE);
                break;
            case R.id.ll_cycle:
                // 跳转选择周期
                Intent intent4 = new Intent();
                intent4.putExtra("selectType", "multi");
                intent4.putExtra("taskCycleIds", taskCycleIds);
                intent4.putExtra("startTime", startTime);
                intent4.putExtra("isAdd", isAdd);
                intent4.setClass(AddTaskActivity.this, SelectCycleActivity.class);
                startActivityForResult(intent4, CYCLE_CODE);
                break;
            case R.id.ll_time:
                //选择日志时间
                if (TextUtils.isEmpty(startHour) || TextUtils.isEmpty(startMinute) || TextUtils.isEmpty(endHour) || TextUtils.isEmpty(endMinute)) {
                    startActivityForResult(new Intent().setClass(AddTaskActivity.this, SelectTimeActivity.class), SELECT_TIME_CODE);
                } else {
                    int i_StartHour = Integer.parseInt(startHour);
                    int i_StartMinute = Integer.parseInt(startMinute);
                    int i_EndHour = Integer.parseInt(endHour);
                    int i_EndMinute = Integer.parseInt(endMinute);
                    startActivityForResult(new Intent().putExtra("startHour", i_StartHour)
                            .putExtra("startMinute", i_StartMinute)
                            .putExtra("endHour", i_EndHour)
                            .putExtra("endMinute", i_EndMinute).setClass(AddTaskActivity.this, SelectTimeActivity.class), SELECT_TIME_CODE);
                }
                break;
            case R.id.ll_location:
                // Permission is checked again each time. If no position is known yet, this starts
                // locating instead of opening the map, so the user must tap again.
                getPower(GOTO);
                break;
        }
    }

    private void tabLayout() {
        // Cleared first so the list holds exactly the two titles before they are turned into tabs.
        data.clear();
        data.add("日常任务");
        data.add("临时任务");
        for (int i = 0; i < data.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(data.get(i)));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Either tab recomputes row visibility through taskType, and isDaily decides which
                // set of rows is shown.
                type = tab.getText().toString();
                if (tab.getPosition() == 0) {
                    isDaily = true;
                    taskType();
                } else {
                    isDaily = false;
                    taskType();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Asks for fine location and, once granted, either starts a location fix or opens the map
     * search. The permission is requested again on every call.
     */
    private void getPower(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        stopLoading();
                        // A fix runs at startup, or whenever both coordinates are still 0, so GOTO
                        // falls back to locating first.
                        if (type == INTI || (latitude == 0d && longitude == 0d)) {
                            // The callback overwrites every location field and stores the
                            // coordinates in Hawk under "longitude" and "latitude" for other
                            // screens.
                            AMapLocationUtils util = new AMapLocationUtils(AddTaskActivity.this, location -> {
                                longitude = location.getLongitude();
                                latitude = location.getLatitude();
                                district = location.getDistrict();
                                cityCode = "" + location.getCityCode();
                                AdCode = "" + location.getAdCode();
                                city = "" + location.getCity();
                                province = "" + location.getProvince();
                                address = "" + location.getAddress();
                                Hawk.put("longitude", longitude);
                                Hawk.put("latitude", latitude);
                            });
                            util.startLocation();
                        } else {
                            if (type == GOTO) {
                                // Passes the current coordinates as strings under the keys
                                // "latitude" and "longtitude" so the map search opens there, and
                                // its pick returns under LOCATION_CODE.
                                startActivityForResult(new Intent().putExtra("latitude", "" + latitude)
                                        .putExtra("longtitude", "" + longitude).setClass(AddTaskActivity.this, MapSearchActivity.class), LOCATION_CODE);
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // Uses the same error path as failed presenter calls, so the denial shows
                        // as a toast.
                        onFile(getResources().getString(R.string.no_locate_permission_need_open));
                        stopLoading();
                    }
                });
    }


    /**
     * Daily tasks show target, cycle, daily count, sort order and the on-site location switch.
     * Temporary tasks show a single start date and a location row instead. Name, time and people
     * rows show for both.
     */
    private void taskType() {

        if (isDaily) {
            //日常任务
            llName.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.VISIBLE);
            llCycle.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.VISIBLE);
            llPeople.setVisibility(View.VISIBLE);
            llFrequency.setVisibility(View.VISIBLE);
            llIsOrder.setVisibility(View.VISIBLE);

            llDate.setVisibility(View.GONE);
            llLocation.setVisibility(View.GONE);
            llIsLocation.setVisibility(View.VISIBLE);

        } else {
            //临时任务
            llName.setVisibility(View.VISIBLE);
            llTarget.setVisibility(View.GONE);
            llCycle.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            llPeople.setVisibility(View.VISIBLE);
            llFrequency.setVisibility(View.GONE);
            llIsOrder.setVisibility(View.GONE);

            llDate.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.VISIBLE);
            llIsLocation.setVisibility(View.GONE);

        }

    }

    //上传照片触发事件
    NewSubmitAdapter.SelectPhotoDeleteOnclick onclick = new NewSubmitAdapter.SelectPhotoDeleteOnclick() {

        @Override
        public void deletePhotoOnclick(int type, int position, PhotoNormalBean item) {
            // Removes the tapped entry, then restores the "add photo" tile at index 0 when it is
            // missing and fewer than nine photos remain.
            datas.remove(position);
            // With nothing left, the tile alone is put back.
            if (datas.size() == 0) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setFlag(true);
                bean.setStrPath("");
                datas.add(bean);
            } else if (datas.size() < 9 && datas.size() > 0) {
                // A full grid of nine photos has no tile, so deleting one inserts it again at the
                // front.
                if (!datas.get(0).isFlag()) {
                    PhotoNormalBean bean = new PhotoNormalBean();
                    bean.setFlag(true);
                    bean.setStrPath("");
                    datas.add(0, bean);
                }
            }
            newSubmitAdapter.notifyDataSetChanged();

        }

        @Override
        public void addPhotoOnclick() {
            //选择图片
            showPopupWindow();
        }
    };

    /**
     * Shows the camera/album/cancel popup. Choices 1 and 2 pass through the camera permission
     * before opening the picker.
     */
    public void showPopupWindow() {
        //弹出popupwindow
        View inflate = LayoutInflater.from(AddTaskActivity.this).inflate(R.layout.activity_submit, null);
        takePhotoPopwindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        takePhotoPopwindow.setOnItemClick(result -> {
            if (result == 1) {
                //拍照
                getPowerPhone(SELECT_PHOTO_PHONE);
                takePhotoPopwindow.dismiss();

            } else if (result == 2) {
                getPowerPhone(SELECT_PHOTO_ALBUM);
                //相册
                takePhotoPopwindow.dismiss();

            } else if (result == 3) {
                //取消
                takePhotoPopwindow.dismiss();

            }
        });
    }

    private void getPowerPhone(int type) {
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        if (type == SELECT_PHOTO_PHONE) {
                            RxGalleryFinalApi.openZKCamera(AddTaskActivity.this);
                        } else if (type == SELECT_PHOTO_ALBUM) {
                            // The limit counts the tile as one entry. With three photos plus the
                            // tile, datas.size() is 4, so 10 - 4 = 6 more may be chosen, up to
                            // nine photos.
                            openImageSelectMultiMethod(10 - datas.size());
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showShortToast(getResources().getString(R.string.no_camera_permission_need_open));
                    }
                });
    }

    /*
     * 图片多选
     * */
    private void openImageSelectMultiMethod(int size) {
        // Passes size as the maximum number of images to pick. The chosen images arrive through
        // the ImageMultipleResultEvent callback below.
        RxGalleryFinalApi.getInstance(AddTaskActivity.this).setType(801, 2, size)
                .setImageMultipleResultEvent(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                        Logger.i("多选图片的回调");

                        List<MediaBean> mResult = imageMultipleResultEvent.getResult();
                        // Each pick is appended after the existing entries as a real photo (flag
                        // false), keeping its original path and both thumbnails.
                        for (int i = 0; i < mResult.size(); i++) {
                            PhotoNormalBean bean = new PhotoNormalBean();
                            bean.setFlag(false);
                            bean.setThumbnailSmallPath(mResult.get(i).getThumbnailSmallPath());
                            bean.setThumbnailBigPath(mResult.get(i).getThumbnailBigPath());
                            bean.setStrPath(mResult.get(i).getOriginalPath());
                            datas.add(bean);
                        }

                        // Ten entries means nine photos plus the tile, so the tile at index 0 is
                        // dropped to stop further adding.
                        if (datas.size() == 10) {
                            if (datas.get(0).isFlag()) {
                                datas.remove(0);
                            }
                        }
                        newSubmitAdapter.notifyDataSetChanged();
                    }
                }).open();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Counter shown as length over 140, for example "12/140" after twelve characters.
        tvWordSize.setText(etContent.getText().toString().length() + "/140");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 19001: 拍照返回
        if (requestCode == 19001 && resultCode == RESULT_OK) {
            Logger.i("拍照OK，图片路径:" + RxGalleryFinalApi.fileImagePath.getPath());
            Logger.d("演示拍照后进行图片裁剪，根据实际开发需求可去掉上面的判断");
            if (datas.size() == 9) {
                if (datas.get(0).isFlag()) {
                    datas.remove(0);
                }
            }
            PhotoNormalBean bean = new PhotoNormalBean();
            bean.setFlag(false);
            bean.setStrPath(RxGalleryFinalApi.fileImagePath.getPath());
            datas.add(bean);
            // Posted to the UI thread before the adapter is refreshed.
            runOnUiThread(() -> newSubmitAdapter.notifyDataSetChanged());

        } else if (requestCode == SELECT_TIME_CODE && resultCode == RESULT_OK) {
            // The picker returns the parts as string extras. Prefixing "" turns each into a
            // String, giving a label such as "08:30～17:00".
            startHour = "" + data.getStringExtra("startHour");
            startMinute = "" + data.getStringExtra("startMinute");
            endHour = "" + data.getStringExtra("endHour");
            endMinute = "" + data.getStringExtra("endMinute");
            tvTime.setText(startHour + ":" + startMinute + "～" + endHour + ":" + endMinute);

        } else if (requestCode == LOCATION_CODE && resultCode == RESULT_OK) {
            longitude = data.getDoubleExtra("longitude", 0d);
            latitude = data.getDoubleExtra("latitude", 0d);
            district = data.getStringExtra("district");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            address = data.getStringExtra("address");
            AdCode = data.getStringExtra("adCode");
            // Concatenated with no separator, in the order province, city, district, address.
            taskLocation = province + city + district + address;
            tvLocation.setText(taskLocation);
        } else if (requestCode == CYCLE_CODE && resultCode == RESULT_OK) {
            // The cycle screen also returns a start time, which replaces the one set by the date
            // row.
            startTime = data.getStringExtra("startTime");
            taskCycleIds = data.getStringExtra("taskCycleIds");
            taskCycleType = data.getStringExtra("taskCycleType");
            String stringSelectTime = data.getStringExtra("stringSelectTime");
            tvCycle.setText("" + stringSelectTime);
        } else if (requestCode == START_TIME_CODE && resultCode == RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            String stringSelectTime = data.getStringExtra("stringSelectTime");
            tvDataSelect.setText("" + stringSelectTime);

        } else if (requestCode == SEARCH_USER_CODE && resultCode == RESULT_OK) {
            // The user id returned here replaces any list built from loaded details.
            userId = data.getStringExtra("userId");
            String userName = data.getStringExtra("userName");
            tvPeople.setText("" + userName);
        } else if (requestCode == TARGET_CODE && resultCode == RESULT_OK) {
            // A returned detailType lets a daily task pass the publish check.
            detailType = data.getStringExtra("detailType");
            routeId = data.getStringExtra("routeId");
            String routeName = data.getStringExtra("routeName");
            tvTarget.setText("" + routeName);
        }
    }

    /**
     * Offers 1 to 23 patrols per day. The chosen index maps to index + 1, so index 4 shows "5次".
     */
    private void setPickerView() {
        final List<String> list = new ArrayList<>();
        for (int i = 1; i < 24; i++) {
            list.add(i + "次");
        }
        // Only the first option level is used. The index is stored so the next opening preselects
        // it through setSelectOptions.
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            timePosition = options1;
            tvTimes.setText(list.get(options1));
        }).setTitleText("每日巡查次数")
                .setOutSideCancelable(true)
                .setSelectOptions(timePosition)
                .build();
        pickerView.setPicker(list);
        pickerView.show();
    }

    @Override
    public List<PhotoNormalBean> getImgUrl() {
        // Returns the live list, so the "add photo" tile entry is included when present.
        return datas;
    }

    @Override
    public String getCount() {
        // For daily tasks this drops the last character, the "次" suffix, so "5次" becomes "5".
        // Temporary tasks send an empty count.
        return isDaily ? tvTimes.getText().toString().substring(0, tvTimes.getText().toString().length() - 1) : "";
    }

    @Override
    public String getDetailType() {
        // Temporary tasks always send detail type "3", whatever target was chosen earlier.
        return isDaily ? detailType : "3";
    }

    @Override
    public String getEndHour() {
        return endHour;
    }

    @Override
    public String getEndMinute() {
        return endMinute;
    }

    @Override
    public String getIsPosition() {
        // Switch states are sent as "1" when on and "0" when off.
        return switchLocation.isChecked() ? "1" : "0";
    }

    @Override
    public String getIsSort() {
        return switchSort.isChecked() ? "1" : "0";
    }

    @Override
    public String getLatitude() {
        // The coordinates are sent as their double text, for example "0.0" when no position was
        // ever set.
        return "" + latitude;
    }

    @Override
    public String getLocation() {
        return "" + taskLocation;
    }

    @Override
    public String getLongtitude() {
        return "" + longitude;
    }

    @Override
    public String getRemark() {
        return etContent.getText().toString();
    }

    @Override
    public String getRouteId() {
        return routeId;
    }

    @Override
    public String getStartHour() {
        return startHour;
    }

    @Override
    public String getStartMinute() {

        return startMinute;
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getTaskCycleIds() {
        // Cycle ids are only sent for daily tasks. Temporary tasks send an empty string and fixed
        // cycle type "1".
        return isDaily ? taskCycleIds : "";
    }

    @Override
    public String getTaskCycleType() {
        return isDaily ? taskCycleType : "1";
    }

    @Override
    public String getTaskName() {
        return etName.getText().toString();
    }

    @Override
    public String getTaskType() {
        // Task type "1" is daily and "2" is temporary, the same codes that
        // onSuccess(TaskDetailBean) reads back.
        return isDaily ? "1" : "2";
    }

    @Override
    public String getUserId_2() {
        // May hold several ids joined with commas after details are loaded.
        return userId;
    }

    @Override
    public String getTaskIds() {
        return taskId;
    }

    @Override
    public void onSuccess(String success) {
        showShortToast(success);
        // Returns RESULT_OK to the calling screen before closing, after a successful publish.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(TaskDetailBean success) {
        // A task type other than "1" or "2" leaves the current tab state and row visibility
        // unchanged.
        if ("1".equals(success.getTaskType())) {//日常任务
            isDaily = true;
            taskType();
        } else if ("2".equals(success.getTaskType())) {//临时任务
            isDaily = false;
            taskType();
        }

        etName.setText(success.getTaskName());
        // Moves the cursor to the end of the loaded name.
        etName.setSelection(etName.getText().toString().length());
        tvDataSelect.setText(success.getStartTime());
        tvTime.setText(success.getStartHour() + ":" + success.getStartMinute() + "～" + success.getEndHour() + ":" + success.getEndMinute());
        startHour = success.getStartHour();
        startMinute = success.getStartMinute();
        endHour = success.getEndHour();
        endMinute = success.getEndMinute();
        tvTarget.setText(success.getRouteName());
        routeId = success.getRouteId();
        detailType = success.getDetailType();
        // In the loaded details, cycle type "1" (single dates, and every temporary task) shows the
        // start time in the cycle row, and cycle type "2" builds the comma list of cycle names,
        // as SelectCycleActivity returns them.
        if ("1".equals(success.getTaskCycleType())) {
            tvCycle.setText(success.getStartTime());
            startTime = success.getStartTime();
        } else if ("2".equals(success.getTaskCycleType())) {
            if (success.getCycleInfoVOS() != null && success.getCycleInfoVOS().size() > 0) {
                String cycle = "";
                for (int i = 0; i < success.getCycleInfoVOS().size(); i++) {
                    if ("".equals(cycle)) {
                        cycle = success.getCycleInfoVOS().get(i).getCycleName();
                    } else {
                        cycle = cycle + "," + success.getCycleInfoVOS().get(i).getCycleName();
                    }
                    // Ids are appended to whatever taskCycleIds already holds, in the same order
                    // as the names.
                    if ("".equals(taskCycleIds)) {
                        taskCycleIds = success.getCycleInfoVOS().get(i).getId();
                    } else {
                        taskCycleIds = taskCycleIds + "," + success.getCycleInfoVOS().get(i).getId();
                    }
                }
                tvCycle.setText(cycle);
            }
        }

        taskCycleType = success.getTaskCycleType();
        tvPeople.setText(success.getUserName());
        if (success.getUserVOS() != null && success.getUserVOS().size() > 0) {
            for (int i = 0; i < success.getUserVOS().size(); i++) {
                // Builds a comma-joined id list across all loaded users, while the people row
                // shows the single name from getUserName.
                if (TextUtils.isEmpty(userId)) {
                    userId = success.getUserVOS().get(i).getUserId();
                } else {
                    userId = userId + "," + success.getUserVOS().get(i).getUserId();
                }
            }
        }
        // The "次" suffix is added back so getCount can strip it again when publishing.
        tvTimes.setText(success.getCount() + "次");
        // Only 0 and 1 set the switch. Any other value leaves it in its current state.
        if (success.getIsSort() == 0) {
            switchSort.setChecked(false);
        } else if (1 == success.getIsSort()) {
            switchSort.setChecked(true);
        }
        if (success.getIsPosition() == 0) {
            switchLocation.setChecked(false);
        } else if (1 == success.getIsPosition()) {
            switchLocation.setChecked(true);
        }
        tvLocation.setText(success.getLocation());
        taskLocation = success.getLocation();
        // Empty coordinate strings keep the current position. Any other value must parse as a
        // double.
        if (!"".equals(success.getLongtitude())) {
            longitude = Double.parseDouble(success.getLongtitude());
        }
        if (!"".equals(success.getLatitude())) {
            latitude = Double.parseDouble(success.getLatitude());
        }
        etContent.setText(success.getRemark());
        // Stored photos are appended after the "add photo" tile, each keeping its picture id as
        // well as its URL.
        if (success.getAttachReferVOS() != null && success.getAttachReferVOS().size() > 0) {
            for (int i = 0; i < success.getAttachReferVOS().size(); i++) {
                PhotoNormalBean bean = new PhotoNormalBean();
                bean.setStrPath(success.getAttachReferVOS().get(i).getPictureUrl());
                bean.setImgId(success.getAttachReferVOS().get(i).getPictureId());
                datas.add(bean);
            }
        }
        newSubmitAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String error) {
        // Every failure reported by the presenter, and a refused location permission, ends up as a
        // short toast.
        showShortToast(error);
    }

}

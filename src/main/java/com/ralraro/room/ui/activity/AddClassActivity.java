/*
 * Collects the details of a new duty room, checks them, and hands them to AddClassPresenter as a
 * PutAddClassBean. initView loads the default shift rows for two shifts per day, and the radio
 * group or the shift count picker reloads them for another count through presenter.getData, which
 * answers through onSuccess(List). Tapping a row opens a time picker twice in a row to take that
 * shift's start and end. The location and the responsible person come back from other screens
 * through onActivityResult, and the people pickers share minPeople and maxPeople with the final
 * submit.
 */
package com.ralraro.room.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.company.util.TimeUtil;
import com.ralraro.room.adapter.DefaultClassAdapter;
import com.ralraro.room.adapter.PeopleRoomManegeAdapter;
import com.ralraro.room.bean.DefaultClassBean;
import com.ralraro.room.bean.PeopleManageBean;
import com.ralraro.room.bean.PutAddClassBean;
import com.ralraro.room.ui.lnterface.AddClassListener;
import com.ralraro.room.ui.presenter.AddClassPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view side of AddClassListener: the presenter reports through getPage, both
 * onSuccess forms and onFile, and onFile also shows the local permission message.
 */
public class AddClassActivity extends BaseActivity implements AddClassListener.View {
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_max_people)
    TextView tvMaxPeople;
    @BindView(R.id.tv_min_people)
    TextView tvMinPeople;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_class_name)
    EditText etClassName;
    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rb_custom)
    RadioButton rbCustom;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_max_people)
    LinearLayout llMaxPeople;
    @BindView(R.id.ll_min_people)
    LinearLayout llMinPeople;
    /**
     * Returned unchanged by getPage; nothing in this class moves it off 1.
     */
    int page = 1;
    AddClassPresenter presenter;
    PeopleRoomManegeAdapter peopleAdapter;
    List<PeopleManageBean> peopleManageBeans = new ArrayList<>();
    /**
     * Shifts per day; it selects which default rows the presenter returns and is sent as the
     * shifts value on submit.
     */
    int defaultShift = 2;
    DefaultClassAdapter defaultClassAdapter;
    /**
     * One row per shift; the adapter shows this same list, the time picker writes start and end
     * into its entries, and submit sends it as the json part.
     */
    List<DefaultClassBean> defaultClassBeans = new ArrayList<>();
    /**
     * Built once on first use and then reused, so its item list never changes afterwards.
     */
    OptionsPickerView pickerView;
    /**
     * Rebuilt on every open so the maximum list can start at the current minPeople.
     */
    OptionsPickerView peoplePV;
    private TimePickerView pvTime;
    /**
     * Holds the first pick of a start-end pair; null until a start has been picked after a row
     * tap.
     */
    private Date startTime;
    /**
     * Both bounds start at 1. maxPeople changes through its picker, which offers values from
     * minPeople upward, and is raised to minPeople whenever the minimum goes above it.
     */
    private int minPeople = 1;
    private int maxPeople = 1;
    @BindView(R.id.et_detail_location)
    EditText etDetailLocation;
    @Override
    public void initPresenter() {
        presenter = new AddClassPresenter(this);
    }

    @Override
    public void initView() {
        // Pan mode keeps a focused text field visible above the keyboard without resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setTitle(this, "添加值班室", "", true);
        peopleAdapter = new PeopleRoomManegeAdapter(R.layout.item_people_statistics, peopleManageBeans);
        rvList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvList.setAdapter(peopleAdapter);
        defaultClassAdapter = new DefaultClassAdapter(R.layout.item_set_class, defaultClassBeans);
        rvClassList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rvClassList.setAdapter(defaultClassAdapter);
        // A row tap clears any half-finished pair from an earlier tap, so the picker for this row
        // always opens as the start picker.
        defaultClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                countTime = 0;
                startTime = null;
                showTimePV(i);
            }
        });
        // Two shifts is the first choice; the request fills the row list through onSuccess(List).
        defaultShift = 2;
        presenter.getData(defaultShift);
        rgAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    // Custom keeps the current shift count and only shows the add button that
                    // opens the shift count picker.
                    case R.id.rb_custom:
                        ivAdd.setVisibility(View.VISIBLE);
                        presenter.getData(defaultShift);
                        break;
                    // The fixed choices hide that button and set the count before reloading, so
                    // defaultShift matches the rows sent on submit.
                    case R.id.rb_three:
                        ivAdd.setVisibility(View.GONE);
                        defaultShift = 3;
                        presenter.getData(defaultShift);
                        break;
                    case R.id.rb_two:
                        ivAdd.setVisibility(View.GONE);
                        defaultShift = 2;
                        presenter.getData(defaultShift);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_class;
    }

    @OnClick({R.id.iv_add_people, R.id.iv_add, R.id.ll_location, R.id.tv_next, R.id.ll_min_people, R.id.ll_max_people})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location:
                getPower();
                break;
            case R.id.iv_add:
                showPickerView();
                break;
            case R.id.iv_add_people:
                // Opens the contact list in add_manage mode; the pick comes back under ADD_PEOPLE
                // and replaces the responsible person.
                startActivityForResult(new Intent()
                        .putExtra("type", "add_manage")
                        .setClass(this, PhoneListActivity.class), ADD_PEOPLE);
                break;
            case R.id.ll_min_people:
                showPeoplePV(1);
                break;
            case R.id.ll_max_people:
                showPeoplePV(2);
                break;
            case R.id.tv_next:
                // Checks run in this order and stop at the first failure: a responsible person, a
                // fixed phone of at least five characters, a picked location, then a detail
                // address; the room name is not checked.
                if (peopleManageBeans == null || peopleManageBeans.size() < 1) {
                    showShortToast("请选择负责人");
                } else if (TextUtils.isEmpty(etPhone.getText().toString()) || etPhone.getText().toString().length() < 5) {
                    showShortToast("请输入固定电话");
                } else if (longitude == 0 || latitude == 0) {
                    showShortToast("请选择值班位置");
                } else if (TextUtils.isEmpty(etDetailLocation.getText().toString())) {
                    showShortToast("请输入详细地址");
                } else {
                    String userId = "";
                    // Joins user ids with commas, e.g. ids 7 and 9 give "7,9"; with the single
                    // entry the result handler stores, the string is just that id.
                    for (int i = 0; i < peopleManageBeans.size(); i++) {
                        if (TextUtils.isEmpty(userId)) {
                            userId = peopleManageBeans.get(i).getUserId();
                        } else {
                            userId = userId + "," + peopleManageBeans.get(i).getUserId();
                        }
                    }
                    PutAddClassBean.AddControlRoomFormBean addControlRoomFormBean = new PutAddClassBean.AddControlRoomFormBean();
                    PutAddClassBean putAddClassBean = new PutAddClassBean();
                    addControlRoomFormBean.setUserId(userId);
                    addControlRoomFormBean.setAddress(etDetailLocation.getText().toString() + "");
                    // The duty position is the map result's parts joined with no separator, the
                    // same text shown in tvLocation.
                    addControlRoomFormBean.setDutyPosition(province + city + district + address);
                    addControlRoomFormBean.setFixedTelephone(etPhone.getText().toString());
                    addControlRoomFormBean.setMinimumNumber(minPeople);
                    addControlRoomFormBean.setMaximumNumber(maxPeople);
                    addControlRoomFormBean.setShifts(defaultShift);
                    addControlRoomFormBean.setName(etClassName.getText().toString());
                    // Coordinates go out as decimal strings, e.g. 30.25 becomes "30.25".
                    addControlRoomFormBean.setLatitude(latitude + "");
                    addControlRoomFormBean.setLongtitude(longitude + "");
                    putAddClassBean.setAddControlRoomForm(addControlRoomFormBean);
                    // These rows carry the start and end times chosen through the time picker for
                    // each shift.
                    putAddClassBean.setJson(defaultClassBeans);
                    presenter.putAdd(putAddClassBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getPage() {
        return page;
    }

    /**
     * Called once the presenter reports the add; RESULT_OK tells the opening screen a room was
     * added before this one closes.
     */
    @Override
    public void onSuccess() {
        showShortToast("添加成功");
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onSuccess(List<DefaultClassBean> data) {
        defaultClassBeans.clear();
        defaultClassBeans.addAll(data);
        defaultClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFile(String msg) {
        showShortToast(msg);
    }

    /**
     * Request codes that let onActivityResult tell which screen answered.
     */
    final int GOTO_CODE = 21;
    final int ADD_PEOPLE = 65;
    /**
     * Zero marks that no location has been picked yet, and the submit check relies on it.
     */
    double longitude = 0;
    double latitude = 0;
    String district = "";
    String cityCode = "";
    String AdCode = "";
    String city = "";
    String province = "";
    String address = "";

    private void getPower() {
        // Asks for fine location through Acp; only when it is granted does the map search open,
        // with its answer coming back under GOTO_CODE, and a denial shows its message through
        // onFile.
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                stopLoading();
                                startActivityForResult(new Intent().setClass(AddClassActivity.this, MapSearchActivity.class), GOTO_CODE);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                onFile(getResources().getString(R.string.no_locate_permission_need_open));
                                stopLoading();
                            }
                        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the other screen closes without data, is ignored for both request
        // codes.
        if (data != null) {
            if (requestCode == GOTO_CODE && resultCode == Activity.RESULT_OK) {
                // Missing coordinate extras fall back to 0, which keeps the submit check failing.
                longitude = data.getDoubleExtra("longitude", 0);
                latitude = data.getDoubleExtra("latitude", 0);
                district = data.getStringExtra("district");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                address = data.getStringExtra("address");
                AdCode = data.getStringExtra("adCode");
                tvLocation.setText(province + city + district + address);
            } else if (requestCode == ADD_PEOPLE && resultCode == Activity.RESULT_OK) {
                String phone = data.getStringExtra("phone");
                String userName = data.getStringExtra("userName");
                String userId = data.getStringExtra("userId");
                // Clearing first means the list holds at most the one person from this result.
                peopleManageBeans.clear();
                PeopleManageBean peopleManageBean = new PeopleManageBean();
                peopleManageBean.setPhone(phone + "");
                peopleManageBean.setUserName(userName + "");
                peopleManageBean.setUserId(userId + "");
                peopleManageBeans.add(peopleManageBean);
                peopleAdapter.notifyDataSetChanged();
            }
        }
    }


    private void showPickerView() {// 弹出选择器

        // Built only on the first call; later calls reuse the same picker.
        if (pickerView == null) {
            final List<String> item = new ArrayList<>();
            // Options run from "2班" to "6班"; the count is read back by dropping the last
            // character, e.g. index 1 gives "3班" and a count of 3.
            for (int i = 2; i < 7; i++) {
                item.add(i + "班");
            }
            //条件选择器
            pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    defaultShift = Integer.valueOf(item.get(options1).substring(0, item.get(options1).length() - 1));
                    // Reloading replaces the rows, so any times already set on the old rows are
                    // dropped.
                    presenter.getData(defaultShift);
                }
            })
                    .setTitleText("每天排班数量")
                    .setOutSideCancelable(true)
                    .setSelectOptions(defaultShift)
                    .build();
            pickerView.setPicker(item);
        }
        pickerView.show();
    }

    private void showPeoplePV(int number) {// 弹出选择器


        final List<String> item = new ArrayList<>();
        // Number 1 builds the minimum picker with "1人" to "10人"; any other value builds the
        // maximum picker from minPeople, e.g. minPeople 4 gives "4人" to "10人", where index 2 picks
        // 6.
        if (number == 1) {
            for (int i = 1; i < 11; i++) {
                item.add(i + "人");
            }
        } else {
            for (int i = minPeople; i < 11; i++) {
                item.add(i + "人");
            }
        }

        peoplePV = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (number == 1) {
                    // The count is read back by dropping the trailing character, as in the shift
                    // count picker.
                    minPeople = Integer.valueOf(item.get(options1).substring(0, item.get(options1).length() - 1));
                    tvMinPeople.setText(minPeople + "");
                    // Keeps the maximum at least the minimum, e.g. a minimum of 5 over a maximum
                    // of 3 sets both to 5.
                    if (maxPeople < minPeople) {
                        maxPeople = minPeople;
                        tvMaxPeople.setText(maxPeople + "");
                    }
                } else {
                    // This list starts at minPeople, so the picked maximum is never below the
                    // current minimum.
                    maxPeople = Integer.valueOf(item.get(options1).substring(0, item.get(options1).length() - 1));
                    tvMaxPeople.setText(maxPeople + "");
                }
            }
        })
                .setOutSideCancelable(true)
                .build();
        peoplePV.setPicker(item);
        peoplePV.setTitleText(number == 1 ? "设置最少人数" : "设置最多人数");
        peoplePV.show();
    }

    /**
     * Counts time selections since the last row tap. An odd count means a start time was just taken, and
     * an even count means the pair is complete.
     */
    private int countTime = 0;

    /**
     * 时间选择器
     */
    protected void showTimePV(int postion) {
        // Each call builds a new picker. The first pick after a row tap makes countTime 1, stores
        // the start and reopens the picker; the second makes it 2 and writes both times to the row
        // at postion, e.g. 08:00 then 16:30 sets start "08:00" and end "16:30".
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                countTime = countTime + 1;
                // The startTime check sends an even count with no stored start down the start
                // branch instead of writing a null start.
                if (countTime % 2 == 0 && startTime != null) {
                    defaultClassBeans.get(postion).setStartTime(TimeUtil.getTime(startTime, "HH:mm"));
                    defaultClassBeans.get(postion).setEndTime(TimeUtil.getTime(date, "HH:mm"));
                    defaultClassAdapter.notifyDataSetChanged();
                } else {
                    startTime = date;
                    showTimePV(postion);
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .build();

        // The title follows countTime as it stands before this pick: even means a start is
        // expected next, odd means an end.
        pvTime.setTitleText(countTime % 2 == 0 ? "开始时间" : "结束时间");
        pvTime.show();
    }
}

/*
 * Lets the user choose search text, device groups and a date range, then returns them to the
 * caller as result extras and closes. Groups come from presenter.getData() and arrive through
 * onDevTypeSuccess, and tapping a group flips its selection flag. The two date pickers built in
 * initEven write yyyy-MM-dd text into the start and end fields. The search button reads the
 * checkboxes, fields and flags to build the result, while the back icon closes the screen without
 * setting one.
 */
package com.ralraro.company.ui.server.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.bean.ExistDevTypeBean;
import com.ralraro.company.adapter.SearchGroupAdapter;
import com.ralraro.company.ui.server.Interface.SearchListener;
import com.ralraro.company.ui.server.presenter.SearchPresenter;
import com.ralraro.company.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//复核搜索
public class SearchActivity extends BaseActivity implements SearchListener.View{
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cb_group)
    CheckBox cbGroup;
    @BindView(R.id.cb_time)
    CheckBox cbTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;

    SearchPresenter presenter;
    /**
     * Group options whose selection flags are toggled in place and read when the search button is
     * pressed.
     */
    List<ExistDevTypeBean> existDevTypeBeans = new ArrayList<>();
    SearchGroupAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_spare4;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this);
    }

    @Override
    public void initView() {
        setTitle(this,"\u641c\u7d22\u7b5b\u9009","",true);//搜索筛选

       // Prefilled with the caller's current search text when it is not empty.
       String textContent =  getIntent().getStringExtra("textContent");

       if(!TextUtils.isEmpty(textContent)){
           etSearch.setText(""+textContent);
       }

        // Groups are shown three to a row.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        adapter = new SearchGroupAdapter(R.layout.item_blue_text_btn,existDevTypeBeans);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                existDevTypeBeans.get(position).setIsSelect(!existDevTypeBeans.get(position).getIsSelect());
                adapter.notifyDataSetChanged();
            }
        });

        presenter.getData();


         // Both pickers stay null until this runs, and the time fields call show on them.
         initEven();
    }

    @OnClick({R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                //搜索
                String groupId = "";
                // Selected group ids are joined with commas in list order, e.g. selecting the
                // first and third of ids a, b, c gives "a,c"; with the group box unchecked or
                // nothing selected it stays empty.
                if(cbGroup.isChecked()){
                  for(int i = 0; i < existDevTypeBeans.size(); i++){
                      if(existDevTypeBeans.get(i).getIsSelect()){
                          if(TextUtils.isEmpty(groupId)){
                              groupId = existDevTypeBeans.get(i).getGroupId();
                          }else {
                              groupId = groupId+","+existDevTypeBeans.get(i).getGroupId();
                          }
                      }
                  }
                }
                String startTime = "";
                String endTime = "";
                // Both dates are sent only when the time box is checked and both fields are
                // filled; otherwise both stay empty.
                if(cbTime.isChecked() && !TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())){
                    startTime = tvStartTime.getText().toString();
                    endTime = tvEndTime.getText().toString();
                }
                String contentText = etSearch.getText().toString();

                Intent intent = new Intent();
                Bundle extras = new Bundle();
                extras.putString("startTime",startTime);
                extras.putString("endTime",endTime);
                extras.putString("groupId",groupId);
                extras.putString("contentText",contentText);
                intent.putExtras(extras);
                // All four keys are always put, possibly as empty strings, so the caller's search
                // branch reads values for each of them.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_start_time:
                pvStartTime.show();

                break;
            case R.id.tv_end_time:
                pvEndTime.show();

                break;
            case R.id.iv_back:
                // Finishing without setResult returns RESULT_CANCELED, which the caller's search
                // branch ignores.
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void onDevTypeSuccess(List<ExistDevTypeBean> existDevTypeBeans_){
         // New options are appended to the existing list rather than replacing it.
         existDevTypeBeans.addAll(existDevTypeBeans_);
         adapter.notifyDataSetChanged();
    }
    @Override
    public void onFile(String result){
        showShortToast(result);
    }
    protected void initEven() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000,1,1);
        // Shows year, month and day columns and hides hour, minute and second.
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
            }
        })
                .setType(type)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .build();
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
            }
        })
                .setType(type)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .build();
    }
}

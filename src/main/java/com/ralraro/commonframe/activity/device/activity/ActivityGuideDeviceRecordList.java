/*
 * Lists the camera's recordings for the current day and plays the one the user taps. initView
 * finds the FunDevice passed in the intent and sends a "FileQuery" command. onDeviceCmdResult
 * fills mRecords from the JSON array returned, and showRecords builds the visible labels from
 * them, either as file names or as start–end times, depending on the radio group. playRecord
 * starts the stream and a once-per-second task that moves the read-only progress bar by wall clock
 * from the record's BeginTime. onInfo only hides the loading view or reports a failure.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.FunSupport;
import com.ralraro.commonframe.lib.funsdk.support.models.FunDevice;
import com.ralraro.commonframe.lib.funsdk.support.widget.FunVideoView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 摄像头存储卡上当天的录像：向设备查询 "FileQuery"，按文件名或按时段列出，点一条播放
 */
public class ActivityGuideDeviceRecordList extends BaseActivity implements FunSupport.OnDeviceCmdListener,
        MediaPlayer.OnInfoListener {

    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;
    @BindView(R.id.funRecVideoView)
    FunVideoView mVideoView;
    @BindView(R.id.videoProgressCurrentTime)
    TextView mTextCurrTime;
    @BindView(R.id.videoProgressDurationTime)
    TextView mTextDuration;
    @BindView(R.id.videoProgressSeekBar)
    SeekBar mSeekBar;
    @BindView(R.id.videoProgressArea)
    RelativeLayout mLayoutProgress;
    @BindView(R.id.rb_by_file)
    RadioButton rbByFile;
    @BindView(R.id.rb_by_time)
    RadioButton rbByTime;
    @BindView(R.id.rg_way_to_get_video)
    RadioGroup rgWayToGetVideo;
    @BindView(R.id.lv_records)
    ListView mRecordList;

    /**
     * BeginTime and EndTime in the query and in the device reply both use this pattern. parse
     * returns 0 when a value does not match it.
     */
    private final SimpleDateFormat mDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private final SimpleDateFormat mTime = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private FunDevice mFunDevice;
    /**
     * mRecords and mItems are kept index-aligned by showRecords, so a list position selects the
     * matching record.
     */
    private final List<JSONObject> mRecords = new ArrayList<>();
    private final List<String> mItems = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /** 正在播放的录像的开始时间 */
    private long mPlayBegin;
    /**
     * Created on the main thread, so mProgressTask can update the views directly.
     */
    private final Handler mHandler = new Handler();
    /** 播放中每秒推进一次进度 */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // Progress counts elapsed seconds, not the player's position. Example: with mPlayBegin
            // at 10:00:00 and progress 5, the label reads 10:00:05. It stops at the maximum and
            // does not advance while the player is not playing.
            if (mVideoView.isPlaying() && mSeekBar.getProgress() < mSeekBar.getMax()) {
                mSeekBar.setProgress(mSeekBar.getProgress() + 1);
                mTextCurrTime.setText(mTime.format(new Date(mPlayBegin + mSeekBar.getProgress() * 1000L)));
            }
            // Reposts itself every time, so it keeps running until playRecord or onDestroy removes
            // it.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_device_record_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle(this, "录像列表", "", true);
        // -1 is used when the extra is missing and leads to the null branch below.
        mFunDevice = FunSupport.getInstance().findDeviceById(getIntent().getIntExtra("FUN_DEVICE_ID", -1));
        if (mFunDevice == null) {
            showShortToast("暂无摄像头信息");
            finish();
            return;
        }
        // Stays hidden until a record is played.
        mLayoutProgress.setVisibility(View.GONE);
        // 设备不支持拖动，进度条只显示
        mSeekBar.setEnabled(false);
        mVideoView.setOnInfoListener(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mItems);
        mRecordList.setAdapter(mAdapter);
        mRecordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playRecord(mRecords.get(position));
            }
        });
        // Checked before the listener is attached, so this does not trigger showRecords before any
        // records exist.
        rgWayToGetVideo.check(R.id.rb_by_file);
        rgWayToGetVideo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showRecords();
            }
        });
        requestRecords();
    }

    private void requestRecords() {
        // The day comes from the phone's clock, and the query covers it from 00:00:00 to 23:59:59.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        JSONObject query = new JSONObject();
        try {
            query.put("Channel", mFunDevice.CurrChannel);
            query.put("BeginTime", today + " 00:00:00");
            query.put("EndTime", today + " 23:59:59");
            // If the extra is missing, putting a null value leaves FileType out of the query.
            query.put("FileType", getIntent().getStringExtra("FILE_TYPE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startLoading();
        FunSupport.getInstance().requestDeviceCmd(mFunDevice, "FileQuery", query.toString(), this);
    }

    @Override
    public void onDeviceCmdResult(FunDevice funDevice, String cmd, boolean success, String data) {
        // The reply can arrive after the user has left the screen, and the views must not be
        // touched then.
        if (isDestroyed()) {
            return;
        }
        stopLoading();
        mRecords.clear();
        try {
            // A failed command is parsed as an empty array, so failure and "no recordings" both
            // end in the same toast.
            JSONArray files = new JSONArray(success ? data : "[]");
            for (int i = 0; i < files.length(); i++) {
                mRecords.add(files.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing stops partway, the records read before the error are kept and shown.
        if (mRecords.isEmpty()) {
            showShortToast("未找到录像");
        }
        showRecords();
    }

    /**
     * 按文件显示文件名，按时间显示起止时刻
     */
    private void showRecords() {
        mItems.clear();
        // The list is rebuilt from mRecords each time, so switching the radio button only relabels
        // the entries and sends no new query.
        boolean byTime = rbByTime.isChecked();
        for (JSONObject record : mRecords) {
            mItems.add(byTime ? clock(record.optString("BeginTime")) + " - " + clock(record.optString("EndTime"))
                    : record.optString("FileName"));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void playRecord(JSONObject record) {
        long begin = parse(record.optString("BeginTime"));
        long end = parse(record.optString("EndTime"));
        mPlayBegin = begin;
        // Duration in whole seconds. Example: 10:00:00 to 10:05:30 gives 330. An end before the
        // start, or unparsable times, give 0.
        mSeekBar.setMax((int) Math.max(0, (end - begin) / 1000));
        mSeekBar.setProgress(0);
        mTextCurrTime.setText(clock(record.optString("BeginTime")));
        mTextDuration.setText(clock(record.optString("EndTime")));
        mLayoutProgress.setVisibility(View.VISIBLE);
        startLoading();
        mVideoView.playRecordFile(mFunDevice.getDevSn(), record.optString("FileName"));
        // Removing first guarantees only one progress task runs when another record is chosen.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.postDelayed(mProgressTask, 1000);
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // Buffering start keeps the loading view up; any other info ends it.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            return true;
        }
        stopLoading();
        if (what == MediaPlayer.MEDIA_INFO_UNKNOWN) {
            // MEDIA_INFO_UNKNOWN is treated as a playback failure.
            showShortToast("录像播放失败");
        }
        return true;
    }

    private long parse(String dateTime) {
        try {
            return mDateTime.parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private String clock(String dateTime) {
        // An unparsable value becomes time 0, which is formatted in the phone's time zone, for
        // example 08:00:00 at UTC+8.
        return mTime.format(new Date(parse(dateTime)));
    }

    @Override
    protected void onDestroy() {
        // The progress task is stopped before playback so it no longer polls the view.
        mHandler.removeCallbacks(mProgressTask);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}

/*
 * Looks up ten views by resource id in the constructor and stores each in a field of the
 * record-list activity, then unbind sets those fields back to null. Each binding object serves one
 * target and can be unbound only once.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.lib.funsdk.support.widget.FunVideoView;

//设备录像列表播放
public class ActivityGuideDeviceRecordList_ViewBinding implements Unbinder {
  private ActivityGuideDeviceRecordList target;

  @UiThread
  public ActivityGuideDeviceRecordList_ViewBinding(ActivityGuideDeviceRecordList target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set before this runs, or the lookups below will not find their views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGuideDeviceRecordList_ViewBinding(ActivityGuideDeviceRecordList target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, and the quoted text names the
    // field in that error. Every view in this layout is therefore required.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.funRecVideoView, "field 'mVideoView'", FunVideoView.class);
    target.mTextCurrTime = Utils.findRequiredViewAsType(source, R.id.videoProgressCurrentTime, "field 'mTextCurrTime'", TextView.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.videoProgressDurationTime, "field 'mTextDuration'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.videoProgressSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.videoProgressArea, "field 'mLayoutProgress'", RelativeLayout.class);
    target.rbByFile = Utils.findRequiredViewAsType(source, R.id.rb_by_file, "field 'rbByFile'", RadioButton.class);
    target.rbByTime = Utils.findRequiredViewAsType(source, R.id.rb_by_time, "field 'rbByTime'", RadioButton.class);
    target.rgWayToGetVideo = Utils.findRequiredViewAsType(source, R.id.rg_way_to_get_video, "field 'rgWayToGetVideo'", RadioGroup.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.lv_records, "field 'mRecordList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second call reaches the null check and throws instead of silently repeating.
    ActivityGuideDeviceRecordList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of a destroyed layout, so
    // nothing dereferences them after unbind.
    target.baseTitleBar = null;
    target.mVideoView = null;
    target.mTextCurrTime = null;
    target.mTextDuration = null;
    target.mSeekBar = null;
    target.mLayoutProgress = null;
    target.rbByFile = null;
    target.rbByTime = null;
    target.rgWayToGetVideo = null;
    target.mRecordList = null;
  }
}

/*
 * Looks up the detail screen's views by id in a given view tree and stores them into the
 * activity's fields. It then hooks three text views so that a tap calls the activity's onClick
 * with the tapped view. Each lookup throws an exception naming the field when the id is missing or
 * the view has another type, so a layout mismatch shows up at bind time. unbind undoes all of this
 * once: it clears the activity's fields and the three listeners, and a second call throws.
 */
package com.ralraro.commonframe.activity.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.TitleBar;

public class TransmissionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TransmissionDetailActivity target;

  /**
   * The three clickable views are also kept here, not only in the activity's fields, so unbind can
   * take their listeners off after those fields are nulled.
   */
  private View tvRunningRecordView;
  private View tvNextInspectView;
  private View tvInspectRecordView;

  /**
   * Binds against the window's decor view, so the content layout must already be set or the
   * required lookups throw.
   */
  @UiThread
  public TransmissionDetailActivity_ViewBinding(TransmissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransmissionDetailActivity_ViewBinding(final TransmissionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step. The quoted string is used only
    // in the error message.
    target.baseTitleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'baseTitleBar'", TitleBar.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.ivDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'ivDevice'", ImageView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tv_id_code, "field 'tvIdCode'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvFloorName = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'tvFloorName'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvPlace1 = Utils.findRequiredViewAsType(source, R.id.tv_place1, "field 'tvPlace1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // A clickable view is found first and cast separately, so the same View both fills the field
    // and carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_running_record, "field 'tvRunningRecord' and method 'onClick'");
    target.tvRunningRecord = Utils.castView(view, R.id.tv_running_record, "field 'tvRunningRecord'", TextView.class);
    tvRunningRecordView = view;
    // All three listeners forward to the one onClick, which has to tell the views apart by the
    // view it is given. The debouncing wrapper drops a repeat tap that arrives before the earlier
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_inspect, "field 'tvNextInspect' and method 'onClick'");
    target.tvNextInspect = Utils.castView(view, R.id.tv_next_inspect, "field 'tvNextInspect'", TextView.class);
    tvNextInspectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inspect_record, "field 'tvInspectRecord' and method 'onClick'");
    target.tvInspectRecord = Utils.castView(view, R.id.tv_inspect_record, "field 'tvInspectRecord'", TextView.class);
    tvInspectRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransmissionDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    target.baseTitleBar = null;
    target.tvDeviceName = null;
    target.ivDevice = null;
    target.tvOperator = null;
    target.tvIdCode = null;
    target.tvPlace = null;
    target.tvFloorName = null;
    target.tvNoData = null;
    target.tvPlace1 = null;
    target.tvStatus = null;
    target.tvRunningRecord = null;
    target.tvNextInspect = null;
    target.tvInspectRecord = null;
    target.rvList = null;
    target.srlRefresh = null;

    // Each listener captures the activity, so it is removed here. Without this, the views would
    // still call onClick on the activity after unbinding.
    tvRunningRecordView.setOnClickListener(null);
    tvRunningRecordView = null;
    tvNextInspectView.setOnClickListener(null);
    tvNextInspectView = null;
    tvInspectRecordView.setOnClickListener(null);
    tvInspectRecordView = null;
  }
}

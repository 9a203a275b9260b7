/*
 * Binds the battery screen's views: the constructor looks up each view by id, casts it and stores
 * it on the activity's public fields, then wires the optimize button to the activity's
 * startOptimization; unbind does nothing.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;
import com.welvavio.ql.views.progress.WaterView;

import app.text.StringDecoder;

public class BatteryOptimizationActivity_ViewBinding implements Unbinder {
    public View optimizeButton;

    /**
     * Butter Knife's findRequired helpers throw when an id is absent from the given view, so all
     * eight views must exist in the layout before any field is used.
     */
    public BatteryOptimizationActivity_ViewBinding(BatteryOptimizationActivity target, View view) {
        target.mWaterView = Utils.findRequiredViewAsType(view, R.id.water_view, StringDecoder.decode(new byte[]{}, new byte[]{}), WaterView.class);
        target.batteryIcon = Utils.findRequiredViewAsType(view, R.id.battery_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.batteryNum = Utils.findRequiredViewAsType(view, R.id.battery_num, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryDes = Utils.findRequiredViewAsType(view, R.id.battery_des, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryHealth = Utils.findRequiredViewAsType(view, R.id.battery_health, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryStatus = Utils.findRequiredViewAsType(view, R.id.battery_status, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.batteryTemperature = Utils.findRequiredViewAsType(view, R.id.battery_temperature, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        View button = Utils.findRequiredView(view, R.id.tv_optimize, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.optimizeButton = button;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap runs startOptimization once.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.startOptimization();
            }
        });
    }


    @Override // butterknife.Unbinder
    public void unbind() {
    }
}

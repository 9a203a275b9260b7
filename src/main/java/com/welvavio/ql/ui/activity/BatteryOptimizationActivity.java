/*
 * Shows live battery readings: the receiver registered in initViews passes each matching broadcast
 * to four update methods that write level, temperature, charge state and health into the bound
 * views. updateLevel also writes a random hour figure whose range depends on the level band, and
 * the static updateCount limits that to the first broadcast after initViews. The click handler
 * moves on to the app list and closes this screen.
 */
package com.welvavio.ql.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.views.progress.WaterView;

import java.math.BigDecimal;
import java.util.Random;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.DeviceChecker;

/**
 * Battery optimization screen.
 * Shows the battery level, temperature, charging status and health taken from battery
 * broadcasts, and leads on to the app list.
 */
public class BatteryOptimizationActivity extends BaseActivity {
    @BindView(R.id.battery_num)
    public TextView batteryNum;
    @BindView(R.id.water_view)
    public WaterView mWaterView;
    @BindView(R.id.battery_health)
    public TextView batteryHealth;
    @BindView(R.id.battery_status)
    public TextView batteryStatus;
    @BindView(R.id.battery_icon)
    public ImageView batteryIcon;
    @BindView(R.id.battery_des)
    public TextView batteryDes;
    @BindView(R.id.battery_temperature)
    public TextView batteryTemperature;

    // The description text is only refreshed while this is at most 1.
    public static int updateCount = -1;

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (BatteryOptimizationActivity.this == null) {
                return;
            }
            String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // An exception in any step, such as ArithmeticException from a zero maximum in
                // updateLevel, is swallowed and skips the steps after it for this broadcast.
                try {
                    BatteryOptimizationActivity.this.updateLevel(intent);
                    BatteryOptimizationActivity.this.updateTemperature(intent);
                    BatteryOptimizationActivity.this.updateStatus(intent);
                    BatteryOptimizationActivity.this.updateHealth(intent);
                } catch (Exception e) {
                }
            }
        }
    };


    public final void updateTemperature(Intent intent) {
        // Integer division drops the fraction: a raw 325 gives 32, and a missing extra (default
        // -1) gives 0.
        int temperature = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) / 10;
        this.batteryTemperature.setText(temperature + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void updateLevel(Intent intent) {
        int level = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int batteryMaxSize = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 100);
        // Integer percentage of the reported maximum: level 45 of 100 gives 45, and level 3 of 4
        // gives 75.
        int progress = (level * 100) / batteryMaxSize;
        this.batteryNum.setText(progress + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Rounds the fraction to one decimal with mode 4 (ROUND_HALF_UP): 45/100 is the float
        // 0.45, which as a double is just under 0.45 and so becomes 0.4.
        this.mWaterView.setKeepPercent(new BigDecimal(((float) level / batteryMaxSize)).setScale(1, 4).floatValue());
        // initViews sets the counter to 1, so the first broadcast passes, writes the description
        // and raises it to 2; every later broadcast returns here and leaves the description as it
        // is until initViews runs again.
        if (updateCount > 1) {
            return;
        }
        // Each band adds a whole-hour offset to a random float in [0, 1) and rounds to one
        // decimal: progress 45 yields 2.0 to 3.0, and progress 0 or over 100 matches no band but
        // still raises the counter.
        if (progress > 0 && progress <= 10) {
            float hour = new BigDecimal(new Random().nextFloat()).setScale(1, 4).floatValue();
            this.batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (progress > 10 && progress < 30) {
            float hour = new BigDecimal(new Random().nextFloat() + 1.0f).setScale(1, 4).floatValue();
            this.batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (progress >= 30 && progress < 70) {
            float hour = new BigDecimal(new Random().nextFloat() + 2.0f).setScale(1, 4).floatValue();
            this.batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (progress >= 70 && progress <= 100) {
            float hour = new BigDecimal(new Random().nextFloat() + 3.0f).setScale(1, 4).floatValue();
            this.batteryDes.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + hour + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        updateCount++;
    }

    public final void updateStatus(Intent intent) {
        int status = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // Only status 2 shows the icon; any other value, including the default 1 when the extra is
        // absent, hides it and sets the other text.
        if (status == 2) {
            this.batteryIcon.setVisibility(View.VISIBLE);
            this.batteryStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.batteryIcon.setVisibility(View.GONE);
        this.batteryStatus.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void updateHealth(Intent intent) {
        int health = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // Only health 2 selects the first text and colour; every other value, including the
        // default 1, gets the second pair.
        if (health == 2) {
            this.batteryHealth.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.batteryHealth.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        this.batteryHealth.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.batteryHealth.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    /**
     * When the device check reports this job done, the completion screen opens instead;
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void launch(Context context) {
        if (DeviceChecker.isBatteryOptimizeDone(context)) {
            CompleteActivity.startWithAds(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            return;
        }
        Intent intent = new Intent(context, BatteryOptimizationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_battery_optimization;
    }


    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.battery_optimization));
        // Resets the shared static counter so the first battery broadcast after this point updates
        // the description; onDestroy unregisters the receiver registered next.
        updateCount = 1;
        registerReceiver(this.batteryReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.batteryReceiver);
    }

    @OnClick
    public void startOptimization() {
        // Logs the click before moving on, and finish removes this screen so going back from the
        // app list does not return here.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        BatteryAppListActivity.start(this);
        finish();
    }
}

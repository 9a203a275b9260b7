/*
 * Shows a result screen after one of the app's cleaning or boosting tasks and suggests a next
 * task. Static launch helpers put a page key, and optionally an ads flag or a count, into an
 * Intent. onCreate binds views, lets the window draw under a transparent status bar, then
 * setupContent fills the top result area and a suggestion card for that page key. Either
 * setupContent or bindRandomModel stores the suggested screen in targetPage, and contentBtn later
 * matches that against activity simple names to launch it. The figures shown come from stored
 * preferences, intent extras or random generators.
 */
package com.welvavio.ql.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.CompleteRandomModel;
import com.welvavio.ql.ui.activity.im.WXScanActivity;

import java.math.BigDecimal;
import java.util.Random;

import androidx.appcompat.app.AppCompatActivity;

import app.dynamic.permission.check.PermissionChecker;
import app.text.StringDecoder;
import app.core.common.view.state.ViewStateUtils;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.cleaner.junk.SizeFormatter;

public class CompleteActivity extends AppCompatActivity {

    @BindView(R.id.icon_top)
    public AppCompatImageView topIcon, contentIcon;
    @BindView(R.id.rl_ads_layout)
    public RelativeLayout adsLayout;
    @BindView(R.id.btn_again_wifi)
    public LinearLayout againWifiLayout;
    @BindView(R.id.tv_title_name)
    public AppCompatTextView parentTitle, topTitle, topContent, contentTitle, contentText;

    /**
     * The first three constants are Intent extra keys, read by the launch helpers and initData.
     * The constants after them are page keys, passed as the extraPage value and matched one by one
     * in setupContent.
     */
    public static final String extraPage = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraShowAds = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String extraCount = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageResidue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageVirus = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageDefault = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageNotification = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageGameBooster = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // decoded at class init, result unused
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * More page keys, matched in setupContent in the same way as those above.
     */
    public static final String pageWifiSpeed = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageBattery = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageMemory = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageWeChat = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageCpuCool = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageWxScan = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageRubbish = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds a simple class name taken from setupContent's nextActivity, or whatever
     * model.getGoPager returns. contentBtn compares it with class simple names, not with the
     * page-key constants, and does nothing while it is null or empty.
     */
    public String targetPage;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets any Context start this screen, including one that is not an
     * Activity. No showAds extra is set, so initData falls back to true.
     */
    public static void start(Context context, String page) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(extraPage, page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing false makes setupContent end by replacing topTitle with the completion tip, unless a
     * random model made it return early.
     */
    public static void startWithAds(Context context, String page, boolean showAds) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(extraPage, page);
        intent.putExtra(extraShowAds, showAds);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Always opens the default page, where the count becomes the highlighted number in topTitle.
     * The calling activity is finished right after the start request, so back does not return to
     * it.
     */
    public static void finishAndStartWithCount(Activity activity, int count) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(extraCount, count);
        intent.putExtra(extraPage, pageDefault);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Same as finishAndStartWithCount, but the caller chooses the page key and no count is passed.
     */
    public static void finishAndStartWithPage(Activity activity, String targetPage) {
        Intent intent = new Intent(activity, CompleteActivity.class);
        intent.putExtra(extraPage, targetPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Sends the click through onBackPressed so the click and the system back key share one exit
     * path.
     */
    @OnClick
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Launches the screen named in targetPage through that screen's own static entry point. A
     * targetPage that matches no branch launches nothing, yet this screen is still finished below.
     */
    @OnClick
    public void contentBtn() {
        if (TextUtils.isEmpty(targetPage)) return;
        try {
            if (CPUCoolActivity.class.getSimpleName().equals(targetPage)) {//内核降温
                CPUCoolActivity.launch(this);
            } else if (WXScanActivity.class.getSimpleName().equals(targetPage)) {//微信清理
                WXScanActivity.requestPermissionAndScan(this);
            } else if (MemoryCleanActivity.class.getSimpleName().equals(targetPage)) {//内存清理
                MemoryCleanActivity.launch(this);
            } else if (BatteryOptimizationActivity.class.getSimpleName().equals(targetPage)) {//电量优化
                BatteryOptimizationActivity.launch(this);
            } else if (VirusScanningActivity.class.getSimpleName().equals(targetPage)) {//病毒扫描
                VirusScanningActivity.startVirusScan(this);
            } else if (NotificationActivity.class.getSimpleName().equals(targetPage)) {//通知管理器
                NotificationActivity.launch(this);
            } else if (RubbishActivity.class.getSimpleName().equals(targetPage)) {//垃圾清理
                // Records a click event before opening rubbish cleaning. The residue branch
                // records one the same way.
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                RubbishActivity.launch(this);
            } else if (GameBoosterActivity.class.getSimpleName().equals(targetPage)) {//游戏加速
                GameBoosterActivity.launch(this);
            } else if (WifiSpeedScannerActivity.class.getSimpleName().equals(targetPage)) {//网络测速
                WifiSpeedScannerActivity.start(this);
            } else if (ResidueCleanActivity.class.getSimpleName().equals(targetPage)) {//残留清理
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                ResidueCleanActivity.start(this);
            }
            // The WeChat scan path goes through requestPermissionAndScan and leaves this screen
            // open. Every other path closes it after the launch call.
            if (!WXScanActivity.class.getSimpleName().equals(targetPage))
                finish();
        } catch (Exception e) {
            // An exception from any launch call skips finish(), so the screen stays open after the
            // stack trace is printed.
            e.printStackTrace();
        }
    }


    /**
     * Restarts the network speed scan and closes this screen.
     */
    @OnClick
    public void againWifi() {
        WifiSpeedScannerActivity.start(this);
        finish();
    }

    /**
     * ButterKnife.bind must run before initData, because setupContent writes to the bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        initWindow();
        initData();
    }

    /**
     * When the Intent has no showAds extra, true is used, so the tip override in setupContent only
     * happens on an explicit false.
     */
    public final void initData() {
        String page = getIntent().getStringExtra(extraPage);
        setupContent(page, getIntent().getBooleanExtra(extraShowAds, true));

        onTargetReady(page);
    }

    /**
     * The layout-fullscreen and stable flags let content draw behind the status bar.
     * setStatusBarColor exists only from Lollipop on, hence the version check.
     */
    public final void initWindow() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * Each branch fills parentTitle, topContent, topIcon and a highlighted topTitle. Most branches
     * then check whether the related task was already done; if so and a random model exists, they
     * return early with that model's card. Otherwise they fill a fixed suggestion card and record
     * nextActivity. An empty page returns at once, and an unknown page leaves the layout and
     * targetPage as they were.
     */
    public final void setupContent(String page, boolean showAds) {
        if (TextUtils.isEmpty(page)) return;
        Class<?> nextActivity = null;
        if (pageCpuCool.equals(page) || pageWeChat.equals(page) || pageWxScan.equals(page)) {//手机降温、微信清理、清理完成
            // Nested ternary: the CPU-cool key picks the CPU title, the WxScan key picks the
            // WeChat title, and pageWeChat falls through to the generic clean title. The icon on
            // the next lines is chosen the same way.
            parentTitle.setText(getString(pageCpuCool.equals(page) ? R.string.cpu_cool_complete_title : pageWxScan.equals(page) ? R.string.wechat_complete_title : R.string.clean_complete_title));
            topContent.setText(getString(R.string.clean_complete_battery_info));

            topIcon.setImageResource(pageCpuCool.equals(page) ? R.drawable.complete_phonecool_icon : pageWxScan.equals(page) ? R.drawable.complete_wechat_icon : R.drawable.complete_clean_icon);
            // Reads a stored long, defaulting to 0, and turns it into display text with
            // SizeFormatter.
            String coolTemp = SizeFormatter.formatSize((Long) PrefsHelper.getPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
            // Occurrences of the decoded token are replaced with spaces for display. The piece
            // before the first split match is bolded and sized 44dp from index 0.
            highlightText(topTitle, coolTemp.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "), 0, coolTemp.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], 44);

            // On an early return, nextActivity stays null and the showAds tip at the end is
            // skipped.
            if (DeviceChecker.isCpuCoolDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_icon);
            contentTitle.setText(getString(R.string.clean_complete));
            contentText.setText(getString(R.string.clean_complete_info));
            nextActivity = CPUCoolActivity.class;
        } else if (pageVirus.equals(page)) {//病毒查杀
            parentTitle.setText(getString(R.string.smcp_result_title));
            topContent.setText(getString(R.string.clean_complete_result_info));
            topIcon.setImageResource(R.drawable.complete_virus_icon);
            // nextInt(10) gives 0–9, so virusNum is 5–14. The highlight starts at index 3: for 9
            // the span is 3..4, for 12 it is 3..5.
            int virusNum = new Random().nextInt(10) + 5;
            highlightText(topTitle, getString(R.string.max_battery_info, virusNum), 3, String.valueOf(virusNum), 38);

            if (DeviceChecker.isVirusScanDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_virus_icon);
            contentTitle.setText(getString(R.string.acceleration));
            contentText.setText(getString(R.string.clean_complete_desc_desc));
            nextActivity = VirusScanningActivity.class;
        } else if (pageRubbish.equals(page)) {
            parentTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            topTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            topContent.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            topIcon.setImageResource(R.mipmap.complete_text);
            contentIcon.setImageResource(R.drawable.complete_rubbish_image);
            contentTitle.setText(getString(R.string.cache_cleaned));
            contentText.setText(getString(R.string.complete_rubbish_finish));
            nextActivity = RubbishActivity.class;
        } else if (pageDefault.equals(page)) {
            parentTitle.setText(getString(R.string.residue_clean_title));
            topContent.setText(getString(R.string.clean_complete_desc));
            topIcon.setImageResource(R.drawable.complete_clean_desc_icon);
            // Defaults to 0 when the screen was not opened through finishAndStartWithCount.
            int cleanSize = getIntent().getIntExtra(extraCount, 0);
            highlightText(topTitle, getString(R.string.clean_complete_info_1, cleanSize), 0, String.valueOf(cleanSize), 38);

            // Uses the virus-scan done check, the same one as the virus branch, and the same virus
            // suggestion card.
            if (DeviceChecker.isVirusScanDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_virus_icon);
            contentTitle.setText(getString(R.string.acceleration));
            contentText.setText(getString(R.string.clean_complete_desc_desc));
            nextActivity = VirusScanningActivity.class;
        } else if (pageNotification.equals(page)) {//通知管理器
            parentTitle.setText(getString(R.string.clean_complete));
            topContent.setText(getString(R.string.notifi_manager_title));
            topIcon.setImageResource(R.drawable.complete_notifi_icon);
            // Gives one-decimal values from 2.0 to 5.0. The whole formatted string is highlighted,
            // not only the number.
            float batteryLifeGain = randomOneDecimal(2F, 5F).floatValue();
            highlightText(topTitle, getString(R.string.max_notifi_manager, String.valueOf(batteryLifeGain)), 0, getString(R.string.max_notifi_manager, String.valueOf(batteryLifeGain)), 44);

            if (DeviceChecker.isNotificationCleanDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_manager_icon);
            contentTitle.setText(getString(R.string.complete_title_battery));
            contentText.setText(getString(R.string.clean_complete_notifi_manager));
            nextActivity = NotificationActivity.class;
        } else if (pageGameBooster.equals(page)) {//游戏加速
            parentTitle.setText(getString(R.string.acceleration));
            topContent.setText(getString(R.string.clean_complete_gamelib));
            topIcon.setImageResource(R.drawable.complete_gamelib_icon);
            String boosterTitle = getString(R.string.game_speed_desc);
            highlightText(topTitle, boosterTitle, 0, boosterTitle, 32);

            // The game booster page checks rubbish cleaning, not its own task, and suggests
            // RubbishActivity.
            if (DeviceChecker.isRubbishCleanDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.complete_rubbish_image);
            contentTitle.setText(getString(R.string.cache_cleaned));
            contentText.setText(getString(R.string.complete_rubbish_finish));
            nextActivity = RubbishActivity.class;
        } else if (pageWifiSpeed.equals(page)) {//wifi加速
            // Yields 35–40 (see randomInRange). This branch has no done check, so the card always
            // suggests the system network check.
            int speedGain = randomInRange(35, 40);
            parentTitle.setText(getString(R.string.network_speed));
            topContent.setText(getString(R.string.complete_wifi_signal));
            topIcon.setImageResource(R.drawable.complete_common_icon);
            highlightText(topTitle, getString(R.string.wifi_mb_info, speedGain + StringDecoder.decode(new byte[]{}, new byte[]{})), 3, speedGain + StringDecoder.decode(new byte[]{}, new byte[]{}), 44);
            contentIcon.setImageResource(R.drawable.clean_complete_system_icon);
            contentTitle.setText(getString(R.string.system_network_check));
            contentText.setText(getString(R.string.clean_complete_network));
            nextActivity = WifiSpeedScannerActivity.class;
        } else if (pageBattery.equals(page)) {//电池优化
            // Reads a stored string, with a decoded default, and inserts it into max_battery_msg.
            // The full message is highlighted at 32dp.
            String batteryInfo = (String) PrefsHelper.getPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            parentTitle.setText(getString(R.string.complete_title_battery));
            topContent.setText(getString(R.string.complete_saved_battery));
            topIcon.setImageResource(R.drawable.complete_common_icon);
            highlightText(topTitle, getString(R.string.max_battery_msg, batteryInfo), 0, getString(R.string.max_battery_msg, batteryInfo), 32);

            if (DeviceChecker.isBatteryOptimizeDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_battery_icon);
            contentTitle.setText(getString(R.string.acceleration_title));
            contentText.setText(getString(R.string.acceleration_desc));
            nextActivity = BatteryOptimizationActivity.class;
        } else if (pageMemory.equals(page)) {//内存加速
            // nextInt(20) gives 0–19, so memory is 10–29.
            int memory = 10 + new Random().nextInt(20);
            parentTitle.setText(getString(R.string.acceleration_title));
            topContent.setText(getString(R.string.free_smcp_complete_phone_free_desc));
            topIcon.setImageResource(R.drawable.complete_memory);
            highlightText(topTitle, getString(R.string.max_memory_msg, memory), 0, getString(R.string.max_memory_msg, memory), 32);
            if (DeviceChecker.isMemoryCleanDone(this) && bindRandomModel() != null) {
                return;
            }
            contentIcon.setImageResource(R.drawable.clean_complete_clean_icon);
            contentTitle.setText(getString(R.string.smcp_result_title));
            contentText.setText(getString(R.string.acceleration_desc));
            nextActivity = MemoryCleanActivity.class;
        } else if (pageResidue.equals(page)) {//残留清理
            String clean = SizeFormatter.formatSize((Long) PrefsHelper.getPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
            parentTitle.setText(getString(R.string.cache_cleaned));
            topContent.setText(getString(R.string.clean_complete_desc_result));
            topIcon.setImageResource(R.drawable.complete_common_icon);

            // Splits the formatted size three times with the same decoded separator. Index [1]
            // requires the separator to occur, or an ArrayIndexOutOfBoundsException follows. Only
            // piece [0] is highlighted.
            highlightText(topTitle, getString(R.string.clean_complete_info_result, clean.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], clean.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]), 0, clean.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0], 44);

            // On Android M and later without the permission, residue cleaning is suggested.
            // Earlier versions, or a granted permission, suggest WeChat scanning.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecker.hasPermission(this)) {
                contentIcon.setImageResource(R.drawable.clean_complete_residue_icon);
                contentTitle.setText(getString(R.string.residue_clean_title));
                contentText.setText(getString(R.string.result_trash_title));
                nextActivity = ResidueCleanActivity.class;
            } else {
                contentIcon.setImageResource(R.drawable.clean_complete_wechat_icon);
                contentTitle.setText(getString(R.string.wechat_title));
                contentText.setText(getString(R.string.detected_wechat_spam_and_sychronize));
                nextActivity = WXScanActivity.class;
            }
        }
        // Only branches that did not return early reach this point. A page matching no branch
        // leaves targetPage unchanged.
        if (nextActivity != null)
            targetPage = nextActivity.getSimpleName();
        // Replaces whatever topTitle a branch built with the plain completion tip at 32dp.
        if (!showAds)
            highlightText(topTitle, getString(R.string.clean_complete_tip), 0, getString(R.string.clean_complete_tip), 32);
    }

    //设置文本指定位置的字号和粗体 position文字开始位置
    public final void highlightText(TextView textView, String text, int position, String highlightText, int textSize) {
        // Both spans cover [position, position + highlightText.length()), which must lie inside
        // text, or setSpan throws IndexOutOfBoundsException. Example: text "12 MB", highlight
        // "12", position 0 gives the span 0..2. The size is converted from dp to pixels first.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ViewStateUtils.dpToPx(this, textSize)), position, highlightText.length() + position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), position, highlightText.length() + position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    //获取随机数范围
    public final int randomInRange(int min, int max) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * Fills the suggestion card from the model and points targetPage at its getGoPager value. When
     * DeviceChecker returns null, nothing changes, and the caller goes on to its fixed card.
     */
    public final CompleteRandomModel bindRandomModel() {
        CompleteRandomModel model = DeviceChecker.randomCompleteModel(this);
        if (model != null) {
            contentIcon.setImageResource(model.getRes());
            contentTitle.setText(getString(model.getTitle()));
            contentText.setText(getString(model.getContent()));
            targetPage = model.getGoPager();
        }
        return model;
    }

    public final void onTargetReady(String targetPage) {

    }

    /**
     * Draws floats in [0,1) until ten times the value lies in [min, max], then cuts it to one
     * decimal place. min and max must overlap [0, 10], or the loop never ends.
     */
    public final BigDecimal randomOneDecimal(float min, float max) {
        Random rand = new Random();
        float result = rand.nextFloat();
        while (result * 10 < min || result * 10 > max) {
            result = rand.nextFloat();
        }

        Float f = result * 10;
        String complexStr = f.toString();
        // Keeps one digit after the point with no rounding. Example: 0.3472 × 10 = 3.472, and
        // "3.472" is cut at indexOf('.') + 2 = 3, giving "3.4".
        String str = complexStr.substring(0, complexStr.indexOf('.') + 2);
        return new BigDecimal(str);
    }
}

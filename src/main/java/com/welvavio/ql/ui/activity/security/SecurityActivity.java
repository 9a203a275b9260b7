/*
 * Shows a screen of suggested permission fixes and usable tools under a banner that counts the
 * remaining suggestions. On every resume it re-reads five permission flags, rebuilds the grouped
 * entry list from them, refreshes the banner and star, and hands the list to the adapter created
 * once in onCreate. Item events arrive through EventBus on the main thread. The handler acts only
 * on events tagged 10021 and, by item type, either starts a permission request whose dialog comes
 * from one of the factories at the bottom, or opens another screen. Events are received only
 * between the EventBus register call in onCreate and the unregister call in onDestroy.
 */
package com.welvavio.ql.ui.activity.security;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.welvavio.ql.R;
import com.welvavio.adsstatebaidupit.temp.IAccessibilityService;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;
import com.welvavio.ql.model.security.SecurityEntryUiModel;
import com.welvavio.ql.ui.activity.AppManagerActivity;
import com.welvavio.ql.ui.activity.NotificationActivity;
import com.welvavio.ql.ui.activity.PictureScanningActivity;
import com.welvavio.ql.ui.activity.RubbishActivity;
import com.welvavio.ql.ui.activity.im.WXScanActivity;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;

import ui.dialog.alert.builder.DialogHelper;
import app.dynamic.dialog.config.model.action.DialogAction;
import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import app.dynamic.permission.check.PermissionChecker;
import app.dynamic.permission.dialog.PermissionDialogs;
import modules.permission.core.type.PermissionFlags;
import modules.permission.core.type.PermissionType;
import app.text.StringDecoder;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.util.DeviceInfo;
import app.security.list.SecurityGroupAdapter;
import app.core.common.view.state.ViewStateUtils;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机安全
 */
public class SecurityActivity extends AppCompatActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null before it runs,
     * so nothing that touches them may be called earlier.
     */
    @BindView(R.id.page_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.page_toolbar_title)
    public TextView toolbarTitle;
    @BindView(R.id.page_toolbar_back)
    public AppCompatImageView toolbarBack;

    /**
     * onResume writes these flags and buildSecurityEntries reads them, so they must be set first.
     * Each false flag adds a repair suggestion, and a true storage or usage flag adds a tool to
     * the use group.
     */
    public boolean storagePermissionGranted;
    public boolean usageStatsGranted;
    public boolean notificationAccessGranted;
    /**
     * Set to true without a check below API 23, so those versions never get an overlay suggestion.
     */
    public boolean overlayPermissionGranted;
    /**
     * Counts only when DeviceInfo.isOpsSupported() is true; otherwise no ops suggestion appears
     * whatever its value.
     */
    public boolean opsPermissionGranted;

    @BindView(R.id.entry_list)
    public RecyclerView recyclerView;

    @BindView(R.id.risk_count_text)
    public TextView riskCountText;
    @BindView(R.id.risk_count_subtitle)
    public TextView riskCountSubtitle;
    @BindView(R.id.risk_done_star)
    public ImageView riskDoneStar;

    @BindView(R.id.security_top_image)
    public AppCompatImageView mTopBg;

    /**
     * Created once in setupRecyclerView from onCreate; onResume hands it a new entry list each
     * time.
     */
    public SecurityGroupAdapter adapter;

    /**
     * Rebuilt as a new list on every resume, holding the non-empty repair group, the non-empty use
     * group and a final ads group, in that order.
     */
    public List<SecurityEntryUiModel> securityEntries;
    /**
     * The repair group's items; their number is the risk count shown in the banner and sent in the
     * tracking event.
     */
    public List<SecurityEntryItemUiModel> suggestionItems;

    /**
     * Launches this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SecurityActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_security);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText(getString(R.string.security_title));
        // Paired with the unregister in onDestroy; onSecurityItemClick is the subscriber this
        // enables.
        EventBus.getDefault().register(this);

        // The adapter exists before the first onResume, which then fills it with entries.
        setupList();

        // The toolbar arrow takes the same path as the system back key.
        toolbarBack.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // After any resume the list holds at least the ads group. The null check covers a destroy
        // that comes before the first resume.
        if (securityEntries != null && !securityEntries.isEmpty()) {
            securityEntries.clear();
            securityEntries = null;
        }
        super.onDestroy();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();


        PermissionChecker.isAccessibilityServiceEnabled(this, IAccessibilityService.class);
        // Permission states are re-read on every resume, so returning from a settings or
        // permission screen updates the suggestions.
        storagePermissionGranted = PermissionChecker.hasPermission(this);
        usageStatsGranted = PermissionChecker.hasUsageStats(this);
        notificationAccessGranted = PermissionChecker.hasNotificationAccess(this);
        overlayPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PermissionChecker.canDrawOverlays(this) : true;
        opsPermissionGranted = PermissionChecker.hasOpsPermission(this);

        // Order matters: the flags feed buildSecurityEntries, which fills suggestionItems for
        // refreshRiskViews, and only then does the adapter get the new list.
        buildSecurityEntries();
        refreshRiskViews();

        if (adapter != null) {
            adapter.setEntries(securityEntries);
        }
    }

    @Override
    public void onStart() {
        // Sets window flags before super.onStart. From API 23 content is laid out under the status
        // bar with dark status icons; from API 21 the status bar colour is 0, which is fully
        // transparent ARGB.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            getWindow().setStatusBarColor(0);
        }
        super.onStart();
    }

    public final void refreshRiskViews() {
        // The star shows only when no suggestions remain, for example when every checked
        // permission is granted and ops is unsupported.
        ViewStateUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        updateRiskBanner();
    }

    public final void setupList() {
        setupRecyclerView();
    }

    public final void buildSecurityEntries() {
        // A new list replaces the old one on each call, so the adapter must be given the new
        // reference afterwards.
        securityEntries = new LinkedList<>();

        SecurityEntryUiModel repairEntry =
                new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SecurityEntryUiModel.SecurityEntryType.REPAIR);

        // The order of the checks below sets the order of the rows in the repair group.
        suggestionItems = new LinkedList<>();
        if (!storagePermissionGranted) {
            suggestionItems.add(new SecurityEntryItemUiModel(R.mipmap.security_storage,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }
        if (!usageStatsGranted) {
            suggestionItems.add(new SecurityEntryItemUiModel(R.mipmap.security_app_list,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }
        if (!overlayPermissionGranted) {
            suggestionItems.add(new SecurityEntryItemUiModel(R.mipmap.security_overlay,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }
        if (!notificationAccessGranted) {
            suggestionItems.add(new SecurityEntryItemUiModel(R.mipmap.entry_notification_clean,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }
        // An ops suggestion needs both device support and a missing grant.
        if (DeviceInfo.isOpsSupported() && !opsPermissionGranted) {
            suggestionItems.add(new SecurityEntryItemUiModel(R.mipmap.security_ops,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }

        repairEntry.setItemUiModelList(suggestionItems);

        SecurityEntryUiModel useEntry =
                new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.USE);

        // The use tools mirror the first two suggestions: the storage tool appears once storage is
        // granted, and the app manager appears once usage stats are granted.
        List<SecurityEntryItemUiModel> useItems = new LinkedList<>();
        if (storagePermissionGranted) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.security_wechat,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }
        if (usageStatsGranted) {
            useItems.add(new SecurityEntryItemUiModel(R.mipmap.security_app_manager,

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    StringDecoder.decode(new byte[]{}, new byte[]{}),

                    SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
        }
        useEntry.setItemUiModelList(useItems);

        // Empty groups are left out, while the ads group is always appended last. Example: storage
        // and overlay granted, usage and notification not, ops unsupported gives repair (app list,
        // notification), then use (WeChat scan), then ads.
        if (!repairEntry.getItemUiModelList().isEmpty()) {
            securityEntries.add(repairEntry);
        }
        if (!useEntry.getItemUiModelList().isEmpty()) {
            securityEntries.add(useEntry);
        }

        securityEntries.add(new SecurityEntryUiModel(StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryUiModel.SecurityEntryType.ADS));

        // Reports the number of suggestions as text, such as "2" in the example above.
        PageTrackUtils.trackElement(this,
                PageClickType.APP_WARNING.getEventName(),
                String.valueOf(suggestionItems.size()));

    }

    /**
     * 更新顶部风险状态
     */
    public final void updateRiskBanner() {
        // The count is a float; zero selects the safe banner and any other value selects the risk
        // banner.
        float riskCount = getRiskCount();
        if (riskCount == 0) {

            riskCountText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mTopBg.setImageResource(R.mipmap.security_top_safe);
            // INVISIBLE rather than GONE keeps the subtitle's space, so the banner layout does not
            // shift between states.
            riskCountSubtitle.setVisibility(View.INVISIBLE);
            // The title colour follows the top image: the safe colour here and white on the risk
            // image.
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.security_title_safe));
        } else {
            mTopBg.setImageResource(R.mipmap.security_top_risk);
            // MessageFormat formats the float count with its default number format, so 3.0F
            // appears as "3".
            String tip = MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    riskCount);
            SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(tip);
            // These spans cover index 0 up to 1 exclusive, so only the first character of the
            // formatted text gets the larger size, the colour and bold.
            ssb.setSpan(new AbsoluteSizeSpan(ViewStateUtils.resolveDimen(this, R.dimen.security_risk_number_size)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            riskCountText.setText(ssb);
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
            riskCountSubtitle.setVisibility(View.VISIBLE);
            toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * 返回建议修复项的数量，作为潜在风险数
     */
    public final float getRiskCount() {
        // Returns 0 before the first build, when the list is null, and also when the list is
        // empty; otherwise it returns the size, so three suggestions give 3.0F.
        return suggestionItems == null ? 0 : suggestionItems.isEmpty() ? 0F : (float)suggestionItems.size();
    }

    public final void setupRecyclerView() {

        // With no item animator, replacing the entries on each resume runs no change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SecurityGroupAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSecurityItemClick(IndexedPair<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> pair) {
        // Only events indexed 10021 are handled. The 1015 event posted after a storage grant has
        // the same class, so it reaches this method too and is ignored here.
        if (pair.getIndex() == 10021) {
            // The preference is written on every handled event, before the type is checked, so it
            // changes even when the type is null.
            PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // A null type leaves the preference write as the only effect.
            SecurityEntryItemUiModel.SecurityEntryItemType type = pair.getPair().first;
            if (type != null) {
                switch (type) {
                    case SUGGEST_STORAGE: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The request uses type NONE and one permission string, runs through
                        // CustomizePermissionActivity and shows a dialog from createStorageDialog
                        // that neither a back press nor an outside touch can dismiss.
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.setType(PermissionType.NONE);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createStorageDialog);
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        // On grant an IndexedPair indexed 1015 holding Pair(1, 1) is posted to
                        // every subscriber of that class; a denial does nothing.
                        builder.onGranted(pairs -> EventBus.getDefault().post(new IndexedPair<>(1015, new Pair<>(1, 1))));
                        builder.onDenied(pairs -> {
                        });

                        builder.start();
                        break;
                    }
                    // Same pattern as storage with the app-list dialog. Both callbacks are empty,
                    // so the screen shows the result only when onResume rebuilds the list.
                    case SUGGEST_APP_LIST: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.setType(PermissionType.NONE);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createAppListDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {
                        });

                        builder.start();
                        break;
                    }
                    // WXScanActivity handles its own permission request and the scan.
                    case USE_WX:

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        WXScanActivity.requestPermissionAndScan(this);
                        break;
                    case USE_APP_MANAGER:

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Tools that need no request open their screen right after the tracking
                        // call.
                        AppManagerActivity.start(this);
                        break;
                    case SUGGEST_LOCKER: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same non-cancelable builder pattern, with the dialog from
                        // createLockerDialog.
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setType(PermissionType.NONE);
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createLockerDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {
                        });
                        builder.start();
                        break;
                    }
                    case SUGGEST_FIREWALL: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PermissionBuilder builder = PermissionHelper.with(this);
                        // Names the accessibility service class through setService instead of
                        // adding a permission string.
                        builder.setService(IAccessibilityService.class);
                        builder.setType(PermissionType.NONE);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setDialogProvider(this::createFirewallDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {

                        });
                        builder.start();
                        break;
                    }
                    case SUGGEST_OVRELAY: {
                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Overlay request with the dialog from createOverlayDialog; its callbacks
                        // are empty, like those of the other non-storage requests.
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.setType(PermissionType.NONE);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createOverlayDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {
                        });
                        builder.start();
                        break;
                    }
                    case SUGGEST_OPS: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Ops request with the dialog from createOpsDialog, built the same way as
                        // the other suggestions.
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.setType(PermissionType.NONE);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createOpsDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {
                        });
                        builder.start();
                        break;
                    }
                    case SUGGEST_NOTI: {

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Notification-access request with the dialog from
                        // createNotificationDialog.
                        PermissionBuilder builder = PermissionHelper.with(this);
                        builder.setType(PermissionType.NONE);
                        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setCancelable(false);
                        builder.setOutsideCancelable(false);
                        builder.setPermissionActivity(CustomizePermissionActivity.class);
                        builder.setPermissionFlags(PermissionFlags.STORAGE);
                        builder.setDialogProvider(this::createNotificationDialog);
                        builder.onGranted(pairs -> {
                        });
                        builder.onDenied(pairs -> {
                        });
                        builder.start();
                        break;
                    }
                    // USE_NOTI_CLEAN, USE_RUBBISH and USE_PIC open their screens directly after
                    // tracking; only the picture scanner's entry point handles permissions itself.
                    case USE_NOTI_CLEAN:

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        NotificationActivity.launch(this);
                        break;
                    case USE_RUBBISH:

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        RubbishActivity.start(this);
                        break;
                    case USE_PIC:

                        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PictureScanningActivity.startWithPermissions(this);
                        break;
                }
            }
        }
    }

    /**
     * Each factory below is handed to a builder as its dialog provider and returns a permission
     * dialog titled permission_dialog_title with a single action. The factories differ only in the
     * action text and the DialogAction arguments: overlay, storage and locker pass (2, 7),
     * firewall (0, 5), app list (2, 12), ops (2, 10) and notification (2, 9).
     */
    private DynamicDialogFragment createOverlayDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 7, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the firewall request, the one that names the accessibility service instead of a
     * permission string.
     */
    private DynamicDialogFragment createFirewallDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(0, 5, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the app-list request made for the SUGGEST_APP_LIST item.
     */
    private DynamicDialogFragment createAppListDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(2, 12, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the storage request, the only one whose grant callback posts an event.
     */
    private DynamicDialogFragment createStorageDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(2, 7, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the locker request made for the SUGGEST_LOCKER item.
     */
    private DynamicDialogFragment createLockerDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(2, 7, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the ops request, whose item appears only on devices where ops is supported.
     */
    private DynamicDialogFragment createOpsDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(2, 10, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }

    /**
     * Serves the notification-access request made for the SUGGEST_NOTI item.
     */
    private DynamicDialogFragment createNotificationDialog(List permissions) {
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),

                new DialogAction(2, 9, null));
        return PermissionDialogs.create(this, R.string.permission_dialog_title, dialogHelper);
    }
}

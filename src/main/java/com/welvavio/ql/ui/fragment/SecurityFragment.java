/*
 * Shows a list of permission-related risk items plus tool entries, and rebuilds it every time the
 * fragment resumes. onResume reads the current grant state of storage, usage stats, notification
 * access, overlay and ops into the boolean fields. buildEntries then turns each missing grant into
 * a repair item and each granted one into a tool item, refreshRiskViews draws the count, and the
 * adapter receives the new group list. Clicks do not come from view listeners but arrive as
 * EventBus events on the main thread in onSecurityItemClick, which either starts a permission
 * request with a custom guide dialog or opens a tool activity. Registration happens in initView
 * and unregistration in onDestroy, so the two must stay paired.
 */
package com.welvavio.ql.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.welvavio.adsstatebaidupit.temp.IAccessibilityService;
import com.welvavio.ql.R;
import com.welvavio.ql.R2;
import com.welvavio.ql.base.BaseFragment;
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

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

import androidx.core.util.Pair;

import ui.dialog.alert.builder.DialogHelper;
import app.dynamic.dialog.config.model.action.DialogAction;
import modules.permission.core.PermissionHelper;
import app.dynamic.permission.dialog.PermissionDialogs;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import app.dynamic.permission.check.PermissionChecker;
import app.core.common.view.state.ViewStateUtils;
import app.text.StringDecoder;
import app.security.list.SecurityGroupAdapter;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.util.DeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全风险展示页
 */
public class SecurityFragment extends BaseFragment {

    //需要修补的安全项
    public List<SecurityEntryItemUiModel> mItemUiModels;
    //是否允许访问存储
    public boolean hasStoragePermission;
    //是否允许获取应用列表
    public boolean hasAppListPermission;
    //是否允许通知栏读取权限
    public boolean hasNotificationPermission;
    //是否允许Overlay权限
    public boolean hasOverlayPermission;
    //是否允许获取ops权限
    public boolean hasOpsPermission;
    //风险list item入口
    public List<SecurityEntryUiModel> mEntryUiModels;
    //风险list的Adapter
    public SecurityGroupAdapter mAdapter;
    /**
     * The four views are injected by ButterKnife from R2 ids. refreshRiskViews and
     * setupRecyclerView dereference them without null checks, so binding must be complete before
     * initView and onResume use them.
     */
    @BindView(R2.id.risk_count_text)
    public TextView riskCountText;
    @BindView(R2.id.risk_count_subtitle)
    public TextView riskCountSubtitle;
    @BindView(R2.id.risk_done_star)
    public ImageView riskDoneStar;
    @BindView(R2.id.privacy_scan_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Registers this fragment as an EventBus subscriber before the list is set up, so
     * onSecurityItemClick can receive item clicks. greenrobot EventBus throws if the same object
     * registers twice, so initView must not run again before onDestroy unregisters it.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        setupViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_security;
    }

    /**
     * 刷新风险相关的视图
     */
    public final void refreshRiskViews() {
        //如果total为0,则显示安全，否则不显示
        ViewStateUtils.setVisibility(riskDoneStar, getRiskCount() == 0 ? View.VISIBLE : View.GONE);
        // The star and the count text both read getRiskCount, which compares a float with 0; an
        // empty or not-yet-built item list yields 0 and shows the star.
        refreshRiskCountText();
    }

    public final void setupViews() {
        setupRecyclerView();
    }

    /**
     * 当前的num进行刷新
     */
    public final void refreshRiskCountText() {
        // When there are no risks, a fixed message replaces the count. The subtitle is made
        // INVISIBLE rather than GONE, so it keeps its layout space and the header does not shift
        // between the two states.
        if (getRiskCount() == 0) {
            riskCountText.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            //隐藏顶部的小字
            riskCountSubtitle.setVisibility(View.INVISIBLE);
        } else {
            // MessageFormat receives the float risk count, which the default number format renders
            // without a fraction: 3.0f becomes "3". The three spans below style only the single
            // character at index 0 (range 0 to 1, exclusive at both ends), enlarging it to the
            // sp25x10 dimension, colouring it and making it bold.
            SpannableStringBuilder stringBuilder = SpannableStringBuilder.valueOf(MessageFormat.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), getRiskCount()));
            //数字部分放大
            stringBuilder.setSpan(new AbsoluteSizeSpan(ViewStateUtils.resolveDimen(getActivity(), R.dimen.sp25x10)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //数字部分颜色
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{}))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //数字部分加粗
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting LinkMovementMethod lets any ClickableSpan in the text react to taps; the
            // plain TextView would otherwise ignore them.
            riskCountText.setText(stringBuilder);
            riskCountText.setMovementMethod(LinkMovementMethod.getInstance());
            // The subtitle must be shown again explicitly, because an earlier resume with zero
            // risks may have left it INVISIBLE.
            riskCountSubtitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds every list from scratch on each call, driven only by the boolean grant fields, so
     * those fields must be set first. The repair group gets one item per missing grant, in the
     * order storage, app list, overlay, notification, ops. The use group gets the WeChat scan item
     * when storage is granted and the app manager item when app list is granted. For example, if
     * storage is granted, the rest are missing and ops is supported, there are 4 repair items and
     * 1 use item, giving groups [REPAIR, USE, ADS] and a risk count of 4.
     */
    public final void buildEntries() {
        mEntryUiModels = new LinkedList<>();
        //第一个安全item
        SecurityEntryUiModel entryUiModel = new SecurityEntryUiModel(StringDecoder.decode(new byte[]{},
                new byte[]{}), SecurityEntryUiModel.SecurityEntryType.REPAIR);
        // A new list is assigned rather than cleared, and this same instance is later handed to
        // the repair group. getRiskCount and the size reported at the end therefore count exactly
        // the repair items.
        mItemUiModels = new LinkedList<>();

        //如果存储没有授权
        if (!hasStoragePermission) {
            //存储权限修复项
            mItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.ic_sd_card_24px, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_STORAGE));
        }

        //如果应用列表没有授权
        if (!hasAppListPermission) {
            //应用列表权限修复项
            mItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.ic_apps_24px, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_APP_LIST));
        }
        //悬浮权限 如果没有开启系统的悬浮权限
        if (!hasOverlayPermission) {
            mItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.ic_window_24px, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OVRELAY));
        }

        //允许接收通知栏权限，开启通知权限
        if (!hasNotificationPermission) {
            mItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.outline_notifications_24, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_NOTI));
        }

        //满足设备条件且未授权的时候展示
        if (DeviceInfo.isOpsSupported() && !hasOpsPermission) {
            // The ops item depends on DeviceInfo.isOpsSupported as well as the grant flag. On
            // unsupported devices it never appears and never adds to the risk count, whatever
            // hasOpsPermission holds.
            mItemUiModels.add(new SecurityEntryItemUiModel(R.drawable.outline_apk_install, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.SUGGEST_OPS));
        }
        // The repair group holds a reference to mItemUiModels, so the group's items and the
        // counted risk items are one list.
        entryUiModel.setItemUiModelList(mItemUiModels);

        SecurityEntryUiModel secondUiModel = new SecurityEntryUiModel(StringDecoder.decode(new byte[]{},
                new byte[]{}), SecurityEntryUiModel.SecurityEntryType.USE);

        // Tool items only appear for permissions already granted, so a user normally sees each
        // permission either as a repair item or as a tool, but not both.
        List<SecurityEntryItemUiModel> secondList = new LinkedList<>();

        //用户的存储权限已允许
        if (hasStoragePermission) {
            secondList.add(new SecurityEntryItemUiModel(R.drawable.ic_baseline_wechat, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.USE_WX));
        }
        //用户应用列表权限已允许
        if (hasAppListPermission) {
            secondList.add(new SecurityEntryItemUiModel(R.drawable.ic_baseline_settings, StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.USE_APP_MANAGER));
        }

        secondUiModel.setItemUiModelList(secondList);

        //根据是否授权上述的权限设置选项卡
        if (!entryUiModel.getItemUiModelList().isEmpty()) {
            mEntryUiModels.add(entryUiModel);
        }

        // After the optional repair and use groups, the ADS group is always appended last, so the
        // final list holds one to three groups and is never empty. The repair item count is then
        // sent to page tracking as a string.
        if (!secondUiModel.getItemUiModelList().isEmpty()) {
            mEntryUiModels.add(secondUiModel);
        }

        //广告优化入口
        mEntryUiModels.add(new SecurityEntryUiModel(StringDecoder.decode(new byte[]{},
                new byte[]{}), SecurityEntryUiModel.SecurityEntryType.ADS));
        //上报风险项数量
        PageTrackUtils.trackElement(getActivity(), PageClickType.APP_WARNING.getEventName(), String.valueOf(mItemUiModels.size()));
    }

    /**
     * Returns the repair item count as a float. A null list, before the first buildEntries, and an
     * empty list both give 0, which is what makes refreshRiskViews show the star.
     */
    public final float getRiskCount() {
        if (mItemUiModels != null && !mItemUiModels.isEmpty()) {
            return mItemUiModels.size();
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        // The entry list is cleared and released only when non-empty. Since buildEntries always
        // adds the ADS group, any list built by onResume is released here.
        if (mEntryUiModels != null && !mEntryUiModels.isEmpty()) {
            mEntryUiModels.clear();
            mEntryUiModels = null;
        }
        // Unregistration comes before super.onDestroy, so no click event reaches the fragment
        // after destruction begins.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Every return to this screen re-reads all grant states, which is how a permission granted
        // or denied in another screen shows up here. On API levels below 23 the overlay flag is
        // forced to true, since runtime overlay permission only exists from API 23.
        super.onResume();
        //启动的时候检查AccessibilityService是否打开
        PermissionChecker.isAccessibilityServiceEnabled(getActivity(), IAccessibilityService.class);
        //存储权限
        hasStoragePermission = PermissionChecker.hasPermission(getActivity());
        //应用列表权限
        hasAppListPermission = PermissionChecker.hasUsageStats(getActivity());
        //通知权限
        hasNotificationPermission = PermissionChecker.hasNotificationAccess(getActivity());
        //悬浮窗权限
        hasOverlayPermission = Build.VERSION.SDK_INT >= 23 ? PermissionChecker.canDrawOverlays(getActivity()) : true;
        //系统ops权限
        hasOpsPermission = PermissionChecker.hasOpsPermission(getActivity());
        // The order matters: buildEntries needs the flags read above, and refreshRiskViews needs
        // the item list buildEntries creates.
        buildEntries();
        refreshRiskViews();
        // The adapter is created in setupRecyclerView during initView. The null check skips only
        // the adapter update if onResume runs without it; the lists and header are still
        // refreshed.
        if (null != mAdapter) {
            mAdapter.setEntries(mEntryUiModels);
        }
    }

    public final void setupRecyclerView() {
        // Item animations are turned off because the adapter receives a whole new group list on
        // every resume.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One adapter is created and kept for the fragment's lifetime; its contents are replaced
        // later through setEntries in onResume.
        mAdapter = new SecurityGroupAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 单击的时候
     *
     * @param itemUiModelIndexedPair 点击的item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSecurityItemClick(IndexedPair<SecurityEntryItemUiModel.SecurityEntryItemType, Integer> itemUiModelIndexedPair) {
        //onResume的时候会再检查
        if (itemUiModelIndexedPair.getIndex() == 10021) {
            // Every event with index 10021 writes false to this boolean preference before the type
            // is checked. This includes events whose type is null, and types that no switch case
            // handles.
            PrefsHelper.putPref(getActivity(), StringDecoder.decode(new byte[]{},
                    new byte[]{}), false);
            // EventBus delivers every posted IndexedPair to this method, because generic arguments
            // are erased. The 10021 check above filters out other events, such as the 1015 event
            // this class posts itself, before the pair is read as an item type.
            SecurityEntryItemUiModel.SecurityEntryItemType securityEntryItemType = itemUiModelIndexedPair.getPair().first;
            // A switch on a null enum throws NullPointerException, so a null type must return
            // here.
            if (null == securityEntryItemType) {
                return;
            }
            // Each SUGGEST case follows one pattern: track the click, then build a request with
            // type NONE, a message, no cancel, no rationale, CustomizePermissionActivity, request
            // code 7 and a custom guide dialog, then start it. None of them refreshes the list
            // directly; the next onResume recomputes the grant flags.
            PermissionBuilder permissionBuilder;
            switch (securityEntryItemType) {
                case SUGGEST_APP_LIST:
                    //点击上报
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setType(PermissionType.NONE);
                    //点击弹出的业务描述文案，需要探测获取应用列表权限
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    //授权结束跳转到什么地方
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    //自定义弹框
                    permissionBuilder.setDialogProvider(permissions -> buildAppListDialog(permissions));
                    //拒绝后的动作
                    permissionBuilder.onDenied(permissions -> {
                        //这里不写什么了，因为上报的地方在onResume（用户返回界面无论是否授权都会走）
                    });
                    //同意后执行什么
                    permissionBuilder.onGranted(permissions -> {

                    });
                    //显示
                    permissionBuilder.start();
                    break;
                // Overlay follows the same request pattern as app list, differing only in the
                // tracked value, the message and the dialog builder.
                case SUGGEST_OVRELAY:
                    //获取按钮操作的上报
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setType(PermissionType.NONE);
                    //悬浮窗权限的业务描述文案
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    //授权结束跳转到什么地方
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    //自定义弹框
                    permissionBuilder.setDialogProvider(permissions -> buildOverlayDialog(permissions));
                    //拒绝后的动作
                    permissionBuilder.onDenied(permissions -> {

                    });
                    //同意后执行什么
                    permissionBuilder.onGranted(permissions -> {

                    });
                    //显示
                    permissionBuilder.start();
                    break;
                // Storage is the only request whose denial callback does anything besides nothing.
                case SUGGEST_STORAGE:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setType(PermissionType.NONE);
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    permissionBuilder.setDialogProvider(permissions -> buildStorageDialog(permissions));
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    permissionBuilder.onDenied(permissions -> {
                        int status = 1;
                        // On denial an event with index 1015 and the pair (1, 1) is posted. This
                        // fragment's own subscriber also receives it but drops it at the 10021
                        // check.
                        EventBus.getDefault().post(new IndexedPair<>(1015, new Pair<>(status, status)));
                    });
                    permissionBuilder.onGranted(permissions -> {

                    });
                    permissionBuilder.start();
                    break;
                // Notification access uses the standard request pattern with
                // buildNotificationDialog as its guide.
                case SUGGEST_NOTI:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setType(PermissionType.NONE);
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    permissionBuilder.setDialogProvider(permissions -> buildNotificationDialog(permissions));
                    permissionBuilder.onDenied(permissions -> {

                    });
                    permissionBuilder.onGranted(permissions -> {

                    });
                    permissionBuilder.start();
                    break;
                // This case can only be reached from an item buildEntries created when the device
                // supports ops and the grant is missing.
                case SUGGEST_OPS:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setType(PermissionType.NONE);
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    permissionBuilder.setDialogProvider(permissions -> buildOpsDialog(permissions));
                    permissionBuilder.onDenied(permissions -> {

                    });
                    permissionBuilder.onGranted(permissions -> {

                    });
                    permissionBuilder.start();
                    break;
                // Unlike the other requests, this one names the accessibility service class to be
                // enabled and sets no message.
                case SUGGEST_FIREWALL:
                    //点击上报
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    //需要开启的辅助功能服务
                    permissionBuilder.setService(IAccessibilityService.class);
                    permissionBuilder.setType(PermissionType.NONE);
                    //授权结束跳转到什么地方
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    //自定义弹框
                    permissionBuilder.setDialogProvider(permissions -> buildFirewallDialog(permissions));
                    //拒绝后的动作
                    permissionBuilder.onDenied(permissions -> {

                    });
                    permissionBuilder.onGranted(permissions -> {

                    });
                    permissionBuilder.start();
                    break;
                // Locker follows the same pattern; its message is set before its type, unlike the
                // other cases.
                case SUGGEST_LOCKER:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder = PermissionHelper.with(getActivity());
                    permissionBuilder.setMessage(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    permissionBuilder.setType(PermissionType.NONE);
                    permissionBuilder.setCancelable(false);
                    permissionBuilder.setShowRationale(false);
                    permissionBuilder.setPermissionActivity(CustomizePermissionActivity.class);
                    permissionBuilder.setRequestCode(7);
                    permissionBuilder.setDialogProvider(permissions -> buildLockerDialog(permissions));
                    permissionBuilder.onDenied(permissions -> {

                    });
                    permissionBuilder.onGranted(permissions -> {

                    });
                    permissionBuilder.start();
                    break;
                // The USE cases need no permission request: each tracks the click and opens its
                // screen directly, then returns.
                case USE_WX:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    WXScanActivity.requestPermissionAndScan(getActivity());
                    return;
                case USE_APP_MANAGER:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AppManagerActivity.start(getActivity());
                    return;
                case USE_NOTI_CLEAN:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    NotificationActivity.launch(getActivity());
                    return;
                case USE_RUBBISH:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    RubbishActivity.launch(getActivity());
                    return;
                case USE_PIC:
                    PageTrackUtils.trackElement(getActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Enum values that no case covers fall out of the switch with only the
                    // preference write done and no tracking.
                    PictureScanningActivity.startWithPermissions(getActivity());
                    return;

            }
        }
    }

    //防火墙引导弹框
    private DynamicDialogFragment buildFirewallDialog(List permissions) {
        // The builder methods share one shape: a dialog with the common permission title and a
        // single action whose label is decoded text. Only the two numbers passed to DialogAction
        // differ between them; here they are 0 and 5, while the other builders use 2 with 7, 12, 9
        // or 10.
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(0, 5, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //锁屏引导弹框
    private DynamicDialogFragment buildLockerDialog(List permissions) {
        // Locker guide: one action with DialogAction(2, 7), the same numbers as the storage and
        // overlay guides.
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 7, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //存储权限引导弹框
    private DynamicDialogFragment buildStorageDialog(List permissions) {
        // Storage guide, used through the dialog provider in the SUGGEST_STORAGE case.
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 7, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //应用列表权限引导弹框
    private DynamicDialogFragment buildAppListDialog(List permissions) {
        // App list guide: the only builder using DialogAction(2, 12).
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 12, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //悬浮窗权限引导弹框
    private DynamicDialogFragment buildOverlayDialog(List permissions) {
        // Overlay guide: same action numbers as storage and locker, so those three differ only in
        // their decoded action label.
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 7, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //通知权限引导弹框
    private DynamicDialogFragment buildNotificationDialog(List permissions) {
        // Notification guide: DialogAction(2, 9).
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 9, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }

    //ops权限引导弹框
    private DynamicDialogFragment buildOpsDialog(List permissions) {
        // Ops guide: DialogAction(2, 10). It is shown only through the SUGGEST_OPS request.
        FragmentActivity activity = getActivity();
        DialogHelper dialogHelper = DialogHelper.create();
        dialogHelper.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new DialogAction(2, 10, null));
        return PermissionDialogs.create(activity, R.string.permission_dialog_title, dialogHelper);
    }
}

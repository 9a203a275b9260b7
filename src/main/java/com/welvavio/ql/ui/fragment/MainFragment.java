/*
 * Drives the main screen's header card through three states, junk scan, CPU cooling and all
 * cleaned, and sends the header buttons to the matching activities. refreshState picks the state
 * from a permission check and DeviceChecker results. It records the choice in headerState, so a
 * state's setup runs only when the state changes. It is called on resume, after a permission grant
 * and on EventBus event 1014. showRubbishScanState starts a scan whose final list arrives in
 * onRubbishLoaded, which posts the formatted total to uiHandler. While the scan runs, event 1008
 * updates the size text. A broadcast receiver stores a progress value for the CPU state, and
 * onDestroy undoes the registrations made in initView.
 */
package com.welvavio.ql.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseFragment;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.RubbishUiModel;
import com.welvavio.ql.ui.activity.CPUCoolActivity;
import com.welvavio.ql.ui.activity.CleanMoreActivity;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.DefaultPermissionActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.RubbishActivity;
import com.welvavio.ql.ui.activity.VirusScanningActivity;
import com.welvavio.ql.ui.activity.permission.CustomizePermissionActivity;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import app.text.StringDecoder;
import app.ui.adapter.MainAdapter;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.cleaner.junk.RubbishScanner;
import app.cleaner.junk.RubbishScreenScanner;
import app.cleaner.junk.SizeFormatter;
import app.cleaner.core.util.storage.auth.AppAuthUtils;
import core.utils.permission.PermissionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {


    /**
     * Filled in by MainFragment_ViewBinding; initView gives it a layout manager, the adapter and
     * the inflated header.
     */
    public @BindView(R.id.safe_protection_count_rv) LRecyclerView mRecyclerView;

    public              MainAdapter                rubbishAdapter;
    /**
     * Static, so the list outlives this fragment and is shared by every instance; onRubbishLoaded
     * replaces its contents and event 1014 empties it.
     */
    public static       ArrayList<RubbishUiModel> rubbishList = new ArrayList<>();
    /**
     * Last header state set up: 0 none yet, 1 junk scan, 3 CPU cooling, 4 all cleaned. The
     * no-permission branch of refreshState leaves it unchanged.
     */
    public              int                        headerState = 0;
    public              int                        scanProgress = 0;
    /**
     * True from the start of a scan in showRubbishScanState until onRubbishLoaded; it stops a
     * second scan from starting and makes requestRubbishClean refresh instead of opening
     * RubbishActivity.
     */
    public              boolean                    isScanning = false;
    /**
     * These header views are looked up in initView, so every show*State method and uiHandler need
     * initView to have run first.
     */
    public              Button                     actionButton;
    public              TextView                   valueText;
    public              TextView                   unitText;
    public              TextView                   titleText;
    public              TextView                   subtitleText;
    public static       int                        updateMessageWhat = 101;
    /**
     * Static; set false when a scan starts and true when its result arrives, and onEvent drops
     * size updates (1008) while it is true.
     */
    public static       boolean                    isIdle = true;
    /**
     * Bound to the main looper so the TextView updates run on the UI thread whatever thread
     * onRubbishLoaded is called on.
     */
    public              Handler                    uiHandler         = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == updateMessageWhat) {
                String value = (String) msg.obj;
                // msg.obj is split on a decoded separator: the first piece becomes the value and
                // the second the unit, so the text must contain the separator for index 1 to
                // exist.
                valueText.setText(value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
                unitText.setText(value.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
            }
        }
    };


    public BroadcastReceiver rubbishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // throws when the fragment is no longer attached
            MainFragment.this.requireActivity();

            String action = intent.getAction();
            // Only the single decoded action registered in initView is handled.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                try {
                    // Integer division by 10 on the int extra, e.g. 457 gives 45; a missing extra
                    // gives the default -1, and -1 / 10 is 0. The value is shown only the next
                    // time showCpuCoolState runs.
                    scanProgress =
                            intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1)
                                    / 10;
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    public void initView() {
        ViewGroup rootView = (ViewGroup) requireActivity().getWindow().getDecorView();
        EventBus.getDefault().register(this);
        // Registered on the host activity rather than the fragment, and unregistered from it in
        // onDestroy.
        requireActivity().registerReceiver(rubbishReceiver,
                new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // One span, so the staggered grid lays items out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        rubbishAdapter = new MainAdapter(this, requireActivity());
        mRecyclerView.setAdapter(rubbishAdapter);

        // The decor view only supplies layout parameters; with attachToRoot false the header stays
        // detached until addHeaderView adds it to the list.
        View headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.list_item_protection_header, rootView, false);

        actionButton = headerView.findViewById(R.id.button);
        valueText = headerView.findViewById(R.id.tv_value);
        unitText = headerView.findViewById(R.id.tv_unit);
        titleText = headerView.findViewById(R.id.tv_protection_title);
        subtitleText = headerView.findViewById(R.id.tv_protection_des);
        mRecyclerView.addHeaderView(headerView);

        TextView cleanProtect = headerView.findViewById(R.id.clean_protect);
        // cleanProtect is captured here so onCleanClick can hide that badge after the first tap.
        headerView.findViewById(R.id.clean_protection).setOnClickListener(view -> onCleanClick(cleanProtect, view));
        headerView.findViewById(R.id.virus_scanning).setOnClickListener(view -> onVirusScanClick(view));

    }

    /**
     * Logs the tap with a decoded element name, then opens the virus scan screen.
     */
    private void onVirusScanClick(View view){
        PageTrackUtils.trackElement(
            requireActivity(),
            PageClickType.APP_CLICK.getEventName(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        VirusScanningActivity.startVirusScan(requireContext());
    }

    /**
     * Logs the tap, then asks AppAuthUtils whether memory should be cleaned and stores that answer
     * with setMemoryCleanState. If so, it opens MemoryCleanActivity; otherwise it opens the
     * completion screen with a decoded label.
     */
    private void onCleanClick(TextView cleanProtect, View view){
        PageTrackUtils.trackElement(
            requireActivity(),
            PageClickType.APP_CLICK.getEventName(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        if (AppAuthUtils.shouldCleanMemory(requireContext())) {
            AppAuthUtils.setMemoryCleanState(requireContext(), true);

            MemoryCleanActivity.launch(requireContext());
        } else {
            AppAuthUtils.setMemoryCleanState(requireContext(), false);

            CompleteActivity.startWithAds(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        // Runs only while the badge is still visible. It hides the badge and stores false under a
        // decoded key, so later taps skip this step.
        if (cleanProtect.getVisibility() == View.VISIBLE) {
            cleanProtect.setVisibility(View.GONE);
            PrefsHelper.putPref(requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.FALSE);
        }
    }



    /**
     * Grant callback from the permission dialog in requestRubbishClean; the granted list is
     * ignored and the header is re-evaluated.
     */
    private void onPermissionResult(List permissions) {
        refreshState();
    }

    /**
     * Button handler for the all-cleaned state: logs the tap and opens CleanMoreActivity.
     */
    private void onCleanMoreClick(View view) {
        PageTrackUtils.trackElement(
            requireActivity(),
            PageClickType.APP_CLICK.getEventName(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        CleanMoreActivity.Companion.start(requireActivity());
    }

    /**
     * Button handler for the CPU state: logs the tap and opens CPUCoolActivity.
     */
    private void onCpuCoolClick(View view) {
        PageTrackUtils.trackElement(
            requireActivity(),
            PageClickType.APP_CLICK.getEventName(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        CPUCoolActivity.launch(requireActivity());
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }



    /**
     * Scan-finished callback passed to RubbishScanner.startScan. It ends the scanning flags,
     * replaces rubbishList, and sums getMb of the first four models, e.g. 120 + 30 + 0 + 5 = 155.
     * It then formats the sum and hands it to uiHandler instead of touching views here.
     */
    private void onRubbishLoaded( ArrayList models) {
        // Reset before the list check, so a null or empty result still ends the scan and no longer
        // blocks showRubbishScanState.
        isScanning = false;
        isIdle = true;
        rubbishList.clear();

        if (models != null && models.size() > 0) {
            rubbishList.addAll(models);
            long totalSize = ((RubbishUiModel)  models.get(0)).getMb()
                                + ((RubbishUiModel)  models.get(1)).getMb()
                                + ((RubbishUiModel)  models.get(2)).getMb()
                                + ((RubbishUiModel)  models.get(3)).getMb();
            String sizeText = SizeFormatter.formatSize(totalSize);

            Message msg = new Message();
            msg.what = updateMessageWhat;
            msg.obj = sizeText;
            uiHandler.sendMessage(msg);
        }

    }

    /**
     * Button handler for the scan state: logs the tap and runs the same path as
     * requestRubbishClean.
     */
    private void onRubbishButtonClick(View view) {
        PageTrackUtils.trackElement(
            requireActivity(),
            PageClickType.APP_CLICK.getEventName(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        requestRubbishClean();
    }

    /**
     * Header for when every step is done: only the title and button are visible, and the button
     * leads to onCleanMoreClick.
     */
    public final void showAllCleanedState() {
        titleText.setVisibility(View.VISIBLE);
        valueText.setVisibility(View.GONE);
        unitText.setVisibility(View.GONE);
        titleText.setText(getString(R.string.first_alert_all_clean));
        subtitleText.setVisibility(View.GONE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(this::onCleanMoreClick);
    }






    /**
     * The permission check goes through the fragment. With permission, the first unfinished step
     * wins: junk not cleaned gives state 1, then CPU not cooled gives state 3, otherwise state 4.
     * For example, junk cleaned and CPU not cooled gives state 3 and calls showCpuCoolState once.
     */
    public final void refreshState() {
        
        boolean  isRubbishPermission = PermissionUtil.hasPermissionsInFragment(
            this,
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));




        if (isRubbishPermission) {
            if (!DeviceChecker.isRubbishCleaned(requireActivity())) {
                // Guards against repeating setup, and in state 1 against starting another scan on
                // every resume.
                if (headerState != 1) {
                    headerState = 1;
                    showRubbishScanState();
                }
            } else if (!DeviceChecker.isCpuCooled(requireActivity())) {
                if (headerState != 3) {
                    headerState = 3;
                    showCpuCoolState();
                }
            } else {
                if (headerState != 4) {
                    headerState = 4;
                    showAllCleanedState();
                }
            }
        } else {
            // No permission: only a message is shown; the button and headerState are left as they
            // were.
            titleText.setVisibility(View.VISIBLE);
            valueText.setVisibility(View.GONE);
            unitText.setVisibility(View.GONE);
            titleText.setText(getString(R.string.system_launch_failed_permission_cant_use));
        }
    }

    /**
     * The value shows scanProgress as it is at this call; later broadcasts do not change the text
     * until this method runs again.
     */
    public final void showCpuCoolState() {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(this::onCpuCoolClick);

        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueText.setVisibility(View.VISIBLE);
        unitText.setVisibility(View.VISIBLE);
        valueText.setText(String.valueOf(scanProgress));
        unitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The button is hidden first. If a scan is already running, the method returns with the button
     * still hidden. Otherwise it sets the scan texts and sets isIdle false so size events are
     * shown. It then starts the scan with onRubbishLoaded as callback and shows the button wired
     * to onRubbishButtonClick.
     */
    public final void showRubbishScanState() {
        actionButton.setVisibility(View.GONE);
        if (isScanning) {
            return;
        }
        isScanning = true;
        titleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueText.setVisibility(View.VISIBLE);
        unitText.setVisibility(View.VISIBLE);
        valueText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        unitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        isIdle = false;
        RubbishScanner.startScan(requireActivity(), this::onRubbishLoaded);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        actionButton.setOnClickListener(this::onRubbishButtonClick);
    }

    public final void requestRubbishClean() {
        // Unlike refreshState, this check goes through the activity.
        boolean  isRubbishPermission = PermissionUtil.hasPermissions(
            requireActivity(),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));


        // With permission: logs the tap, then opens RubbishActivity, or only refreshes the header
        // while a scan is still running.
        if (isRubbishPermission) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));



            if (!isScanning) {
                RubbishActivity.launch(requireActivity());
            } else {
                refreshState();
            }

        } else {

            // Without permission: shows a dialog-type request that cannot be cancelled and
            // requests automatically; a grant calls onPermissionResult and so refreshState.
            PermissionBuilder builder = PermissionHelper.with(requireActivity());
            builder.setType(PermissionType.DIALOG);
            builder.setDefaultActivity(DefaultPermissionActivity.class);
            builder.setPermissionActivity(CustomizePermissionActivity.class);
            builder.setPermissionFlags(7);
            builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.setCancelable(false);
            builder.setAutoRequest(true);
            builder.onGranted(this::onPermissionResult);
            builder.start();

        }

    }


    /**
     * Undoes initView's receiver and EventBus registrations and resets the screen scanner's shared
     * state; requireActivity needs the fragment still attached here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(rubbishReceiver);
        RubbishScreenScanner.resetState();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair pair) {
        int index = pair.getIndex();
        if (index == 1014) {
            refreshState();
            if (rubbishList != null) {
                rubbishList.clear();
            }

        } else if (index == 1008) {
            if (isIdle) {
                return;
            }

            Long size = (Long) pair.getPair().second;
            String sizeText = SizeFormatter.formatSize(size);

            // Same split on a decoded separator as in uiHandler: value first, unit second.
            valueText.setText(sizeText.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]);
            unitText.setText(sizeText.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[1]);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked each time the screen returns, e.g. after RubbishActivity or a permission
        // screen closes.
        refreshState();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before the view is bound, hence the null check;
            // failures from updateState are only logged.
            if (mRecyclerView != null) {
                try {
                    mRecyclerView.updateState(4);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}

/*
 * Shows a full-screen page that explains a permission and, when the user asks, requests it through
 * the permission helper. startIfNeeded opens the page with request code 3001 only when
 * DeviceChecker reports the permission as missing but still requestable. onCreate binds the views,
 * builds the list adapter before filling it, and writes 0L to a preference. The page closes itself
 * on a grant, on back, after the denial dialog, or on resume once the permission is present.
 * Because every path ends in onBackPressed, the result code tells the caller nothing about whether
 * the permission was granted.
 */
package com.welvavio.ql.ui.activity.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.dialog.PerEnsureDialog;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;
import app.ui.adapter.StringListAdapter;
import modules.clean.base.ui.widget.divider.ListDividerDecoration;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;

/**
 * 权限说明Activity
 *
 * <p>通过 startActivityForResult 启动，返回时总是设置 RESULT_OK</p>
 */
public class ConductActivity extends AppCompatActivity {

    /**
     * Views filled in by ButterKnife.bind in onCreate; they are null until then.
     */
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.conductBtn)
    public AppCompatButton conductBtn;

    /**
     * Created in initRecycler; initContent writes items into it, so initRecycler must run first.
     */
    public StringListAdapter adapter;

    /**
     * 检查权限，如果权限未授予且可以请求则启动本 Activity
     *
     * @return true: 已开始请求权限, false: 无需请求
     */
    public static boolean startIfNeeded(Activity activity) {
        // If the permission is already held, this returns false and opens nothing.
        if (DeviceChecker.hasPermission(activity)) {
            return false;
        }
        // Also returns false when the permission is missing but can no longer be requested, so a
        // false result does not mean the permission is held.
        if (!DeviceChecker.canRequestPermission(activity)) {
            return false;
        }
        // Request code 3001 marks this page's result in the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, ConductActivity.class), 3001);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the framework throws; that is
        // why the steps run in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_conduct);
        // Binding must come before initRecycler and initContent, because both use the bound views.
        ButterKnife.bind(this);
        initRecycler();
        initContent();
        // Writes 0L under a preference key every time the page is created.
        PrefsHelper.putPref(this,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    }

    public final void initContent() {
        title.setText(getResources().getText(R.string.conduct_title));
        conductBtn.setText(getResources().getText(R.string.conduct_button));
        // The list is sized for the three entries added below.
        List<String> items = new ArrayList<>(3);
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adapter.setItems(items);
    }

    @OnClick({R.id.backBtn, R.id.conductBtn})
    public void onClick(View v) {
        // One method serves both buttons bound through @OnClick, so it branches on the view id.
        switch (v.getId()) {
            case R.id.conductBtn:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestPermission();
                break;
            case R.id.backBtn:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                onBackPressed();
                break;
        }
    }

    public final void requestPermission() {
        PermissionBuilder builder = PermissionHelper.with(this);
        // Dialog mode with both ways of cancelling turned off, so the result arrives only through
        // onGranted or onDenied.
        builder.setType(PermissionType.DIALOG);
        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setOutsideCancelable(false);
        builder.setCancelable(false);
        builder.onGranted(list -> {
            onPermissionGranted(list);
        });
        builder.onDenied(list -> {
            showEnsureDialog(list);
        });
        // The custom check makes the helper judge the grant with DeviceChecker.hasPermission, the
        // same test that startIfNeeded and onResume use.
        builder.setPermissionCheck(() -> {
            return isPermissionGranted();
        });
        builder.start();
    }

    private boolean isPermissionGranted() {
        return DeviceChecker.hasPermission(this);
    }

    private void showEnsureDialog(List list) {
        // The dialog's callback closes this page through onBackPressed, so even a denial returns
        // RESULT_OK; the dialog's simple class name is used as its fragment tag.
        new PerEnsureDialog(this::onBackPressed).show(getSupportFragmentManager(), PerEnsureDialog.class.getSimpleName());
    }

    private void onPermissionGranted(List list) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed, because it is delivered when the
        // activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 如果权限已授予，关闭 Activity
        if (DeviceChecker.hasPermission(this)) {
            onBackPressed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dim_out);
    }

    public final void initRecycler() {
        adapter = new StringListAdapter();
        // setHasFixedSize(true) tells RecyclerView that item changes never alter its own size, so
        // it can skip relayout of the list container; the adapter is attached last, after the
        // animator and divider.
        recycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recycler.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }
}

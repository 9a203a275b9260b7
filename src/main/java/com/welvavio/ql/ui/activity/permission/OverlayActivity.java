/*
 * Explains the permission to draw over other apps on a full-screen page and, when the user asks,
 * requests it through the permission helper. It reuses ConductActivity's layout with its own title
 * and button text. checkOrRequestOverlay opens it with request code 3002 only on Android M and
 * later, and only when the overlay permission is missing. A grant, a denial and back all close the
 * page with RESULT_OK, so the result code does not say whether the permission was given. Unlike
 * ConductActivity, it has no check in onResume and writes no preference.
 */
package com.welvavio.ql.ui.activity.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.dynamic.permission.check.PermissionChecker;
import app.text.StringDecoder;
import app.ui.adapter.StringListAdapter;
import modules.clean.base.ui.widget.divider.ListDividerDecoration;
import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;

/**
 * 悬浮窗权限说明Activity
 */
public class OverlayActivity extends AppCompatActivity {

    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.conductBtn)
    public AppCompatButton conductBtn;

    public StringListAdapter adapter;

    /**
     * 检查悬浮窗权限，无权限则启动 OverlayActivity
     *
     * @return true: 已有权限, false: 已开始请求权限
     */
    public static boolean checkOrRequestOverlay(Activity activity) {
        // Before Android M, overlays need no runtime grant, so the method returns true on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.canDrawOverlays(activity)) {
                // true means overlays are already allowed; false means the explanation page was
                // started and its answer will reach onActivityResult with code 3002.
                return true;
            }
            activity.startActivityForResult(new Intent(activity, OverlayActivity.class), 3002);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shares activity_conduct with ConductActivity, so that layout must contain the title,
        // recycler, conductBtn and backBtn ids.
        setContentView(R.layout.activity_conduct);
        // Binding must come before initRecycler and initContent, because both use the bound views.
        ButterKnife.bind(this);
        initRecycler();
        initContent();
    }

    public final void initContent() {
        title.setText(getResources().getText(R.string.overlay_title));
        conductBtn.setText(getResources().getText(R.string.overlay_button));
        // The list is sized for the three entries added below.
        List<String> items = new ArrayList<>(3);
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        items.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adapter.setItems(items);
    }

    @OnClick({R.id.backBtn, R.id.conductBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.conductBtn:
                PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestPermission();
                break;
            // Unlike the confirm button, a tap on back records no tracking event.
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    public final void requestPermission() {
        PermissionBuilder builder = PermissionHelper.with(this);
        builder.setType(PermissionType.DIALOG);
        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setOutsideCancelable(false);
        builder.setCancelable(false);
        // The helper uses CustomizePermissionActivity as its permission screen and is given a
        // retry count of 6.
        builder.setPermissionActivity(CustomizePermissionActivity.class);
        builder.setRetryCount(6);
        builder.onGranted(list -> {
            onPermissionGranted(list);
        });
        builder.onDenied(list -> {
            onPermissionDenied(list);
        });
        builder.start();
    }

    private void onPermissionGranted(List list) {
        onBackPressed();
    }

    private void onPermissionDenied(List list) {
        // A denial closes the page directly, with no follow-up dialog.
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
    public void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.dim_out);
    }

    public final void initRecycler() {
        adapter = new StringListAdapter();
        recycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recycler.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL));
        // setHasFixedSize(true) lets RecyclerView skip relayout of its container when items
        // change; the adapter is attached last, after the animator and divider.
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }
}

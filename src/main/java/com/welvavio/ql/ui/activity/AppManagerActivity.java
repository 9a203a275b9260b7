/*
 * Shows a tabbed app list when the app has the required operation access, and a permission panel
 * when it does not. The check runs in initViews and runs again after the permission request
 * started from the panel's button. hasUsageAccess decides which of the two layouts is visible.
 * Only on the access branch is the ViewPager given an AppManagerPagerAdapter and linked to the
 * TabLayout. Search submissions and each resume are posted on the default EventBus as IndexedPair
 * events carrying the current page index, so subscribers elsewhere receive them rather than the
 * activity handling them.
 */
package com.welvavio.ql.ui.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import java.util.List;

import app.text.StringDecoder;
import app.ui.adapter.AppManagerPagerAdapter;
import app.ui.base.BaseActivity;
import app.pair.IndexedPair;
import modules.permission.core.PermissionHelper;
import modules.permission.core.callback.PermissionListener;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;

public class AppManagerActivity extends BaseActivity {

    @BindView(R.id.ads_layout)
    public RelativeLayout adsLayout;

    @BindView(R.id.tl_tab)
    public TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    public ViewPager mViewPager;
    @BindView(R.id.permission_layout)
    public LinearLayout mPermissionLayout;
    @BindView(R.id.list_layout)
    public RelativeLayout mListLayout;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-Activity context, such as an
     * application or service context, without a runtime error.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AppManagerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * The binding class wires this to the btn_permission view. It records a click event, then
     * requests a permission through PermissionHelper with both the guide and the settings screens
     * turned off.
     */
    @OnClick
    public void clickPermission() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        PermissionBuilder builder = PermissionHelper.with(this);
        builder.setType(PermissionType.NONE);
        builder.setPermissionActivity(DefaultPermissionActivity.class);
        builder.addPermission(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setShowGuide(false);
        builder.setShowSettings(false);
        // The grant callback re-runs the same app-op check as initViews. If hasUsageAccess still
        // returns false after the permission is granted, the permission panel stays visible and no
        // adapter is set.
        builder.onGranted(new PermissionListener() {
            @Override
            public void onPermissionResult(List<String> notGrantedPermissionList) {
                if (!hasUsageAccess(AppManagerActivity.this)) {
                    mPermissionLayout.setVisibility(View.VISIBLE);
                    mListLayout.setVisibility(View.GONE);
                } else {
                    mPermissionLayout.setVisibility(View.GONE);
                    mListLayout.setVisibility(View.VISIBLE);
                    mViewPager.setAdapter(new AppManagerPagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
                    mTabLayout.setupWithViewPager(mViewPager);
                }
            }
        });
        builder.onDenied(new PermissionListener() {
            @Override
            public void onPermissionResult(List<String> notGrantedPermissionList) {
            }
        });
        builder.start();
    }

    // Usage access: in MODE_DEFAULT the app-op falls back to the permission check
    public boolean hasUsageAccess(Activity context) {
        boolean granted;
        // Below Lollipop the method returns true without any check, so the list layout is always
        // shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int mode = appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    android.os.Process.myUid(), context.getPackageName());
            // For example, MODE_ALLOWED gives true, and MODE_IGNORED or MODE_ERRORED give false.
            // Only MODE_DEFAULT defers to checkCallingOrSelfPermission.
            granted = mode == AppOpsManager.MODE_DEFAULT ? (context.checkCallingOrSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) : (mode == AppOpsManager.MODE_ALLOWED);
        } else {
            granted = true;
        }
        return granted;
    }


    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.main_media));
        if (!hasUsageAccess(this)) {
            mPermissionLayout.setVisibility(View.VISIBLE);
            mListLayout.setVisibility(View.GONE);
        } else {
            mPermissionLayout.setVisibility(View.GONE);
            mListLayout.setVisibility(View.VISIBLE);
            // The pager gets its adapter only here or in the grant callback, so it has none while
            // the permission panel is shown.
            mViewPager.setAdapter(new AppManagerPagerAdapter(getSupportFragmentManager(), AppManagerActivity.this));
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_question, menu);
        SearchManager searchManager = (SearchManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        SearchView searchView = (SearchView) (menu.findItem(R.id.search_toolbar)).getActionView();
        EditText editText = searchView.findViewById(R.id.search_src_text);
        // A minimum width of Integer.MAX_VALUE makes the query field stretch across the toolbar
        // instead of keeping its narrow default width.
        editText.setMinWidth(Integer.MAX_VALUE);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dd_400));
        editText.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                PageTrackUtils.trackElement(AppManagerActivity.this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Subscribers receive event code 1009 with the pair (current page index, query).
                // For example, submitting "maps" on the second tab sends (1, "maps"). Returning
                // false leaves SearchView to carry out its default submit handling.
                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1009, new androidx.core.util.Pair<>(mViewPager.getCurrentItem(), query)));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Nothing is posted while typing; only a submitted query reaches subscribers.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first and any return from another screen, posts event code
        // 1012 with (current page index, 1). The null check covers a resume before views are
        // bound.
        if (mViewPager != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1012, new androidx.core.util.Pair<>(mViewPager.getCurrentItem(), 1)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }
}

/*
 * Profile and settings tab. initView registers with EventBus, which onDestroy undoes, and runs
 * setup steps in a fixed order. The click methods, wired by MeFragment_ViewBinding, open the
 * security screen, the system page for this app, or web pages.
 */
package com.welvavio.ql.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseFragment;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.ui.activity.WebViewActivity;
import com.welvavio.ql.ui.activity.security.SecurityActivity;

import core.tools.base.web.UrlProvider;
import app.text.StringDecoder;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.appinfo.AppMetaReader;
import app.cleaner.junk.SizeFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {


    /**
     * Also given a click listener by the binder, which calls userPermissionClick.
     */
    @BindView(R.id.me_user_permission)
    public View llUserPermission;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        this.setupHeader();
        this.setupFeedbackItems();
        this.checkInstallDate();
    }

    public final void setupHeader() {

    }

    public final void setupFeedbackItems() {

    }

    /**
     * Reads an app metadata string. reserved and calculateInstallDays run when that string differs
     * from a decoded value, or when the current time in milliseconds reaches a fixed threshold.
     */
    public final void checkInstallDate() {
        String installDate = AppMetaReader.readMetaString(this.requireContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(installDate) || System.currentTimeMillis() >= 1635602400000L) {
            this.reserved();
            this.calculateInstallDays();
        }

    }

    public final void calculateInstallDays() {

        try {
            // Flag 0 asks for no extra package details; a lookup failure is swallowed by the
            // catch.
            long firstInstallTime = requireContext().getApplicationContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).firstInstallTime;
            // Elapsed milliseconds become whole days through integer division, e.g. 36 hours
            // (129,600,000 ms) gives 1.
            long installDays = (System.currentTimeMillis() - firstInstallTime) / 1000L / 60L / 60L / 24L;
            // -1 when the clock reads earlier than the install time, 0 on the install day,
            // otherwise 1.
            int code = installDays < 0L ? -1 : (installDays == 0L ? 0 : 1);
        } catch (Exception e) {
        }

    }

    public final void reserved() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair event) {
        // Only event 1011 is handled: it reads a stored long under a decoded key, defaulting to 0,
        // and formats it.
        if (event.getIndex() == 1011) {
            long size = (Long) PrefsHelper.getPref(this.getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            SizeFormatter.formatSize(size);
        }

    }

    /**
     * No ids are given here; MeFragment_ViewBinding does the real wiring of each handler to its
     * view.
     */
    @OnClick
    public void permissionQuestion() {
        SecurityActivity.start(requireContext());
    }

    @OnClick
    public void userPermissionClick() {

        try {
            // Builds an intent from a decoded action and a URI made of a decoded scheme and this
            // app's package name. Any failure, such as no activity to handle it, is caught and
            // printed.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick
    public void feedClick() {
        PageTrackUtils.trackElement(this.requireActivity(), PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick
    public void settingClick() {
        // Opens the settings URL from UrlProvider in the in-app web view, with a decoded string as
        // the third argument.
        WebViewActivity.open(requireContext(), UrlProvider.getSettingUrl(requireContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick
    public void rightClick() {
        WebViewActivity.open(this.requireContext(), UrlProvider.getRightsUrl(this.requireContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @OnClick
    public void userClick() {
        WebViewActivity.open(this.requireContext(), UrlProvider.getUserUrl(this.requireContext()), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}

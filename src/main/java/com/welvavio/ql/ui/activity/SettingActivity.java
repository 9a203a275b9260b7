/*
 * Settings screen that opens the agreement, privacy and rights pages in WebViewActivity, reports a
 * click event for the update row, and shows a version string. SettingActivity_ViewBinding routes
 * all four clickable views to onClick. A page-browse event naming this class is reported when the
 * views are set up and again on each new intent.
 */
package com.welvavio.ql.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.EventType;
import com.welvavio.ql.bi.track.page.PageBrowseEventModel;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;
import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import core.tools.base.web.UrlProvider;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.agreement)
    public TextView agreement;

    @BindView(R.id.privacy)
    public TextView privacy;

    @BindView(R.id.rights)
    public TextView rights;

    @BindView(R.id.update)
    public TextView update;

    @BindView(R.id.update_layout)
    public RelativeLayout updateLayout;

    @BindView(R.id.version)
    public TextView version;

    /**
     * Each link case picks a URL from UrlProvider and a title, then breaks to the shared
     * WebViewActivity.open call. The update row only tracks and returns, and any other id does
     * nothing.
     */
    @OnClick
    public void onClick(View view) {
        String url;
        String title;
        switch (view.getId()) {
            case R.id.agreement:
                url = UrlProvider.getAgreementUrl(this);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case R.id.privacy:
                url = UrlProvider.getPrivacyUrl(this);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case R.id.rights:
                url = UrlProvider.getRightsUrl(this);
                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case R.id.update_layout:
                trackAppClick();
                return;
            default:
                return;
        }
        WebViewActivity.open(this, url, title);
    }

    public final void trackAppClick() {
        // Only tracking happens for the update row; nothing is opened.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void trackPageBrowse() {
        // Builds a page-browse event whose payload names this activity's class and hands it to
        // EventReporter.
        TrackEvent event = new TrackEvent<>();
        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setPageBrowseName(SettingActivity.class.getName());
        event.setEventName(EventType.PAGE_BROWSE.getEventName());
        event.setData(pageBrowseEventModel);
        EventReporter.report(event);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.setting));
        // The version label is one StringDecoder string used as a format pattern, with a second
        // one as its argument.
        this.version.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        trackPageBrowse();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reported again so the browse is counted when an existing instance is brought back with a
        // new intent.
        trackPageBrowse();
    }
}

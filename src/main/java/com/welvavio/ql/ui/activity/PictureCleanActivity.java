/*
 * Shows the files collected by CacheSizeCalculator in two tabs, each with its total size, and
 * keeps those totals current from EventBus events. initViews collects the files and puts media and
 * document files in the first tab list and archive and residual files in the second. It then
 * builds a custom view for each tab and a pager adapter sized to the tab count, and keeps tabs and
 * pages in step both ways. onFileDeleted recomputes one tab's size for event 4009 and sets it to
 * zero for event 4010. Registering in initViews and unregistering in onDestroy limit events to the
 * screen's lifetime.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.text.StringDecoder;
import app.ui.adapter.PictureCleanPagerAdapter;
import app.ui.base.BaseActivity;
import app.files.FileUtils;
import app.pair.IndexedPair;
import app.clean.scan.CacheSizeCalculator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureCleanActivity extends BaseActivity {
    /**
     * firstTabFiles holds media then document files and secondTabFiles holds archive then residual
     * files; onFileDeleted sums these same lists, so they must stay matched to tabs 0 and 1.
     */
    public List<File> firstTabFiles, secondTabFiles;
    public PagerAdapter pagerAdapter;
    @BindView(R.id.sliding_tabs)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PictureCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void setupTabs() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        showIcon();
        setTitleText(getString(R.string.image_cleaner));
        // collectFiles runs before the getters below, so the tab lists reflect what that call
        // gathered.
        CacheSizeCalculator.getInstance().collectFiles();

        LinkedList<File> documentFiles = CacheSizeCalculator.getInstance().getDocumentFiles();
        LinkedList<File> archiveFiles = CacheSizeCalculator.getInstance().getArchiveFiles();
        LinkedList<File> residualFiles = CacheSizeCalculator.getInstance().getResidualFiles();
        firstTabFiles = new ArrayList<>();
        firstTabFiles.addAll(CacheSizeCalculator.getInstance().getMediaFiles());
        firstTabFiles.addAll(documentFiles);
        secondTabFiles = new ArrayList<>();
        secondTabFiles.addAll(archiveFiles);
        secondTabFiles.addAll(residualFiles);

        // Each tab's size is FileUtils.totalSize of its list, formatted in short form, e.g.
        // 1536000 bytes shows as about 1.5 MB; upper-casing turns a kB unit into KB.
        for (int index = 0; index < 2; index++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab_cleaning, null);
            TextView textName = view.findViewById(R.id.textName);
            TextView textSize = view.findViewById(R.id.textSize);

            switch (index) {
                case 0:
                    textName.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    textSize.setText(Formatter.formatShortFileSize(this, FileUtils.totalSize(firstTabFiles)).toUpperCase());
                    break;
                case 1:
                    textName.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    textSize.setText(Formatter.formatShortFileSize(this, FileUtils.totalSize(secondTabFiles)).toUpperCase());
                    break;
                case 2:
                    textName.setText(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break;
                case 3:
                    textName.setText(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    break;
            }

            // Each tab gets its own inflated view holding textName and textSize, which
            // onFileDeleted later finds again through getCustomView.
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
            tabLayout.addTab(tab);
        }

        pagerAdapter = new PictureCleanPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        viewPager.setAdapter(pagerAdapter);

        // keep every page alive
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        // Swipes move the tab selection here, and the listener below moves the pager when a tab is
        // tapped, so both always show the same position.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setupTabs();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onFileDeleted(IndexedPair indexedPair) {
        // Event 4009 carries a tab index and a size; the size is not used, because the remaining
        // total is summed again from that tab's file list.
        if (indexedPair.getIndex() == 4009) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Pair<Integer, Long> pair = indexedPair.getPair();
            int tabCategory = pair.first;
            Long totalSize = pair.second;
            // Without a tab layout, or for an index outside the tabs, getTabAt gives null,
            // textSize stays null and the update is skipped.
            TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(tabCategory);
            TextView textSize = tab == null ? null : tab.getCustomView().findViewById(R.id.textSize);

            if (textSize != null) {
                // deleted files have no length any more: the files left make up the remaining size
                List<File> files;
                switch (tabCategory) {
                    case 0:
                        files = firstTabFiles;
                        break;
                    case 1:
                        files = secondTabFiles;
                        break;
                    default:
                        // Only tabs 0 and 1 have file lists; any other index reaching this switch
                        // throws.
                        throw new IllegalArgumentException(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tabCategory));
                }
                long leftFilesSize = FileUtils.totalSize(files);
                textSize.setText(Formatter.formatShortFileSize(this, leftFilesSize).toUpperCase());
            }
        }
        // Event 4010 shows a zero size for the tab without reading its file list.
        if (indexedPair.getIndex() == 4010) {
            Pair<Integer, Long> pair = indexedPair.getPair();
            int tabCategory = pair.first;

            TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(tabCategory);

            if (tab != null) {
                TextView textSize = tab.getCustomView().findViewById(R.id.textSize);
                long leftFilesSize = 0;
                textSize.setText(Formatter.formatShortFileSize(this, leftFilesSize).toUpperCase());
            }
        }
    }
}

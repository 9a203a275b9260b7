/*
 * Shows a list of cleaning and security entries with a score, and routes each tapped entry to its
 * own screen. The view model and adapter are created lazily on first use, and onCreate binds the
 * views and points the adapter's click listener back at this activity. Each onResume asks the view
 * model for a fresh entry list, hands it to the adapter, and then recomputes the score from that
 * list. Taps and back presses each send a tracking event before navigating.
 */
package com.welvavio.ql.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;
import com.welvavio.ql.model.viewmodel.CleanMoreViewModel;
import com.welvavio.ql.ui.activity.im.QQScanActivity;
import com.welvavio.ql.ui.activity.im.WXScanActivity;

import app.text.StringDecoder;
import app.ui.adapter.SecurityEntryAdapter;
import app.files.PrefsHelper;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class CleanMoreActivity extends AppCompatActivity implements SecurityEntryAdapter.OnItemClickListener {

    /**
     * Static launcher so callers can open this screen with only a Context; the intent carries no
     * extras.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, CleanMoreActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Both delegates use LazyThreadSafetyMode.NONE, so they have no locking and must be read from
     * one thread, here the main thread through the lifecycle callbacks.
     */
    public final Lazy viewModel$delegate;

    public final Lazy adapter$delegate;

    @BindView(R.id.entry_list)
    @SuppressLint({"NonConstantResourceId"})
    public RecyclerView recyclerView;
    @BindView(R.id.score_text)
    @SuppressLint({"NonConstantResourceId"})
    public TextView txtTitle;
    @BindView(R.id.page_toolbar)
    @SuppressLint({"NonConstantResourceId"})
    public Toolbar toolbar;
    @BindView(R.id.page_toolbar_title)
    @SuppressLint({"NonConstantResourceId"})
    public TextView toolbarTitle;
    @BindView(R.id.page_toolbar_back)
    @SuppressLint({"NonConstantResourceId"})
    public AppCompatImageView toolbarBack;
    /**
     * Reset to zero at the start of each updateScore call, so it reflects only the list set at the
     * last resume.
     */
    public int score;

    /**
     * Goes through onBackPressed so the toolbar back arrow sends the same tracking event as the
     * system back key.
     */
    public static final void onBackButtonClick(CleanMoreActivity activity, View view) {
        activity.onBackPressed();
    }

    public CleanMoreActivity() {
        super();
        // The factories run only on the first getValue, so no view model or adapter exists until a
        // lifecycle callback first asks for one.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CleanMoreViewModelFactory.INSTANCE);
        this.adapter$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, CleanMoreAdapterFactory.INSTANCE);
    }

    public final CleanMoreViewModel getViewModel() {
        return (CleanMoreViewModel) this.viewModel$delegate.getValue();
    }

    public final SecurityEntryAdapter getAdapter() {
        return (SecurityEntryAdapter) this.adapter$delegate.getValue();
    }

    /**
     * The field is null until ButterKnife.bind in onCreate fills it; calling this or the other
     * view getters earlier reaches throw null, which raises a NullPointerException.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            throw null;
        }
        return recyclerView;
    }

    public final TextView getTxtTitle() {
        TextView txtTitle = this.txtTitle;
        if (txtTitle == null) {
            throw null;
        }
        return txtTitle;
    }

    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            throw null;
        }
        return toolbar;
    }

    public final TextView getToolbarTitle() {
        TextView toolbarTitle = this.toolbarTitle;
        if (toolbarTitle == null) {
            throw null;
        }
        return toolbarTitle;
    }

    public final AppCompatImageView getToolbarBack() {
        AppCompatImageView toolbarBack = this.toolbarBack;
        if (toolbarBack == null) {
            throw null;
        }
        return toolbarBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_clean_more);

        // Must follow setContentView, because binding looks the views up in the layout just
        // inflated.
        ButterKnife.bind(this);
        this.setSupportActionBar(this.getToolbar());
        this.getToolbarTitle().setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.getRecyclerView().setAdapter(this.getAdapter());
        // Entry clicks come back to onItemClick on this activity.
        this.getAdapter().setListener(this);
        this.getToolbarBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanMoreActivity.onBackButtonClick(CleanMoreActivity.this, view);
            }
        });
    }

    @Override
    public void onStart() {
        // setStatusBarColor needs API 21 and the light status bar flag needs API 23, so older
        // devices skip each part.
        if (Build.VERSION.SDK_INT >= 21) {
            if (Build.VERSION.SDK_INT >= 23) {
                // 8192 | 1024 combines SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and
                // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, so the layout draws under a status bar with
                // dark icons.
                this.getWindow().getDecorView().setSystemUiVisibility(8192 | 1024);
            }

            // Colour 0 has zero alpha, making the status bar fully transparent.
            this.getWindow().setStatusBarColor(0);
        }

        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on every resume so returning from a cleaning screen shows updated entries;
        // updateScore must run after this line because it totals the adapter's items.
        this.getAdapter().setItems(this.getViewModel().setupDataSource(this));
        this.updateScore();
    }

    @Override
    public void onItemClick(int position) {
        SecurityEntryItemUiModel model = this.getAdapter().getItem(position);
        SecurityEntryItemUiModel.SecurityEntryItemType type = model.getSecurityEntryItemType();
        // Entries without a type do nothing and send no tracking event.
        if (type == null) {
            return;
        }
        switch (type) {
            case VIRUS_SCANNER:
                // trackClick sends the first label when the entry still needs work and the second
                // when it does not.
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clears the view model's virus to-do flag before leaving; the picture and CPU
                // branches clear their own flags the same way, while the other branches change no
                // flag here.
                this.getViewModel().setTodoVirus(false);
                VirusScanningActivity.startVirusScan(this);
                break;
            case NOTIFI_CLEAN:
                // Stores the tap time in preferences under a fixed key before the notification
                // screen opens.
                PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                NotificationActivity.launch(this);
                break;
            case PHONE_SPEED:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An entry that still needs work opens the memory clean screen; otherwise the
                // memory clean state is set false and the completion screen opens directly, with
                // false as its last argument.
                if (model.getNeedTodo()) {
                    AppAuthUtils.setMemoryCleanState(this, true);
                    MemoryCleanActivity.launch(this);
                } else {
                    AppAuthUtils.setMemoryCleanState(this, false);
                    CompleteActivity.startWithAds(this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                break;
            case TIKTOK_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                TikTokActivity.start(this);
                break;
            case PIC_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getViewModel().setTodoPic(false);
                PictureScanningActivity.startWithPermissions(this);
                break;
            case CPU_COOL:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.getViewModel().setTodoCpu(false);
                CPUCoolActivity.launch(this);
                break;
            case WX_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                WXScanActivity.requestPermissionAndScan(this);
                break;
            case RUBBISH_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                RubbishActivity.launch(this);
                break;
            case XIGUA_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                WaterMelonVideoActivity.launch(this);
                break;
            case QQ_CLEAN:
                this.trackClick(model.getNeedTodo(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                QQScanActivity.requestPermissionAndScan(this);
                break;
            default:
                break;
        }

    }

    // Sums points for every item that needs no more work and shows the total.
    @SuppressLint({""})
    public final void updateScore() {
        score = 0;
        // The inner do-while skips items that still need work; each done item adds 20 if its title
        // equals the decoded string and 10 otherwise.
        Iterator<SecurityEntryItemUiModel> iterator = this.getAdapter().getItems().iterator();

        while (true) {
            SecurityEntryItemUiModel item;
            do {
                if (!iterator.hasNext()) {
                    // Reached only once the iterator is exhausted, so an empty list shows 0.
                    this.getTxtTitle().setText(String.valueOf(score));

                    return;
                }

                item = iterator.next();
            } while (item.getNeedTodo());

            // The cap is checked before adding, so the total can pass 90 once: 80 + 20 gives 100
            // and any later item adds nothing, while 90 + 20 gives 110. With three done items, one
            // with the matching title, the shown score is 20 + 10 + 10 = 40.
            if (score <= 90) {
                score = score + (Intrinsics.areEqual(item.getSecurityTitle(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ? 20 : 10);
            }
        }
    }

    public final void trackClick(boolean needTodo, String text, String cancelText) {
        // needTodo true sends text and false sends cancelText.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), !needTodo ? cancelText : text);
    }

    @Override
    public void onBackPressed() {
        // Tracked before super.onBackPressed, which may finish the activity.
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onBackPressed();
    }
}

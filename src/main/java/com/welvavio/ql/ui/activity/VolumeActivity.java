/*
 * Drives a volume screen that mirrors the current media volume in a circular progress, a percent
 * label and an icon, with a list of suggestion rows ending in a max-volume button. A VolumeWatcher
 * pushes volume changes into onVolumeChanged, and EventBus delivers row clicks as IndexedPair
 * events. These are filtered by index: 10012 for the max button, 10011 for suggestions. The
 * boosted state is the stored volume-authorized flag combined with volume at exactly 100. Toggling
 * it first requires notification policy access, so a missing grant detours through a settings
 * screen and onActivityResult.
 */
package com.welvavio.ql.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvavio.ql.base.FullBaseActivity;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.volume.VolumeMaxButtonUiModel;
import com.welvavio.ql.model.volume.VolumeSuggestUiModel;
import com.welvavio.ql.model.volume.VolumeUiModel;
import com.welvavio.ql.uicomponents.widget.CircularLinesProgress;
import com.welvavio.ql.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.VolumeAdapter;
import app.volume.AudioController;
import app.volume.VolumeWatcher;
import app.pair.IndexedPair;
import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.text.StringDecoder;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class VolumeActivity extends FullBaseActivity implements VolumeWatcher.VolumeListener {
    @BindView(R.id.volume_image)
    public AppCompatImageView volumeImage;
    @BindView(R.id.volume_increase_text)
    public AppCompatTextView volumeIncreaseText;
    @BindView(R.id.volume_progress)
    public CircularLinesProgress volumeProgress;
    @BindView(R.id.volume_progress_text)
    public AppCompatTextView volumeProgressText;
    @BindView(R.id.volume_suggest_list)
    public RecyclerView volumeSuggestList;
    /**
     * Shared row model for the max button; its status text is changed here and redrawn through
     * refreshLastItem.
     */
    public VolumeMaxButtonUiModel maxButtonModel;
    public List<VolumeUiModel> suggestItems;
    public VolumeAdapter suggestAdapter;
    public AudioController volumeController;
    public VolumeWatcher volumePresenter;

    /**
     * True only for 0; it chooses the mute icon, so 0 shows mute and 1 to 100 show the normal
     * icon.
     */
    public final boolean isFirstSuggestion(int value) {
        return value == 0;
    }

    /**
     * When already boosted (flag set and volume at 100), drops to low volume and clears the flag;
     * in every other case it goes to full volume and sets the flag.
     */
    public final void toggleVolumeMode() {
        if (AppAuthUtils.isVolumeAuthorized(this) && this.volumeController.getVolumePercent() == 100) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.volumeController.setLowVolume();
            this.maxButtonModel.setButtonStatus(this.getString(R.string.volume_max_button_normal));
            AppAuthUtils.setVolumeAuthorized(this, false);
            this.volumeIncreaseText.setText(this.getString(R.string.volume_increase_normal));
        } else {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.volumeController.setFullVolume();
            this.maxButtonModel.setButtonStatus(this.getString(R.string.volume_max_button_boosted));
            AppAuthUtils.setVolumeAuthorized(this, true);
            this.volumeIncreaseText.setText(this.getString(R.string.volume_increase_boosted));
        }

        // The max-button model is the last row added in buildSuggestItems, so refreshing the last
        // item redraws just that button.
        this.suggestAdapter.refreshLastItem();
    }

    /**
     * Builds four suggestion rows, each with an icon, a decoded label and the number pairs 60/0,
     * 80/1, 20/2 and 0/3, then appends the max-button model as the fifth and last row.
     */
    public final void buildSuggestItems() {
        this.suggestItems = new ArrayList<>();
        VolumeSuggestUiModel model60 = new VolumeSuggestUiModel(R.drawable.volume_suggest_song, StringDecoder.decode(new byte[]{}, new byte[]{}), 60, 0);
        VolumeSuggestUiModel model80 = new VolumeSuggestUiModel(R.drawable.volume_suggest_video, StringDecoder.decode(new byte[]{}, new byte[]{}), 80, 1);
        VolumeSuggestUiModel model20 = new VolumeSuggestUiModel(R.drawable.volume_suggest_work, StringDecoder.decode(new byte[]{}, new byte[]{}), 20, 2);
        VolumeSuggestUiModel model0 = new VolumeSuggestUiModel(R.drawable.volume_suggest_rest, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 3);
        this.suggestItems.add(model60);
        this.suggestItems.add(model80);
        this.suggestItems.add(model20);
        this.suggestItems.add(model0);
        // maxButtonModel must already exist, which is why init calls initVolumeViews before this.
        this.suggestItems.add(this.maxButtonModel);
    }

    public final void setupSuggestList() {
        // With no item animator, refreshLastItem redraws the button without a change animation.
        this.volumeSuggestList.setItemAnimator(null);
        this.volumeSuggestList.setLayoutManager(new LinearLayoutManager(this));
        // Needs suggestItems, so buildSuggestItems must run first.
        this.suggestAdapter = new VolumeAdapter(this.suggestItems);
        this.volumeSuggestList.setAdapter(this.suggestAdapter);
    }

    public final void updateVolumeIcon(int percent) {
        int drawableId = this.isFirstSuggestion(percent) ? R.drawable.volume_icon_mute : R.drawable.volume_icon_on;
        this.volumeImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, drawableId));
    }

    public final void initVolumeViews() {
        this.maxButtonModel=new VolumeMaxButtonUiModel();

        // The listener is registered before the adapter exists, so onVolumeChanged must handle a
        // null adapter.
        this.volumePresenter = new VolumeWatcher(this);
        this.volumePresenter.setListener(this);
        this.volumePresenter.register();

        this.volumeController = new AudioController(this);
        // The label and the progress both start from the volume read at this point; later values
        // arrive through onVolumeChanged.
        this.volumeProgressText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), this.volumeController.getVolumePercent()));
        this.volumeProgress.setCurrentProgress(this.volumeController.getVolumePercent());
        this.refreshButtonState();
    }

    /**
     * Restores the boosted look only when the stored flag agrees with volume at 100, so a flag
     * left set at a lower volume shows the normal state.
     */
    public final void refreshButtonState() {
        if (AppAuthUtils.isVolumeAuthorized(this) && this.volumeController.getVolumePercent() == 100) {
            this.maxButtonModel.setButtonStatus(this.getString(R.string.volume_max_button_boosted));
            this.volumeIncreaseText.setText(this.getString(R.string.volume_increase_boosted));
        } else {
            this.maxButtonModel.setButtonStatus(this.getString(R.string.volume_max_button_normal));
            this.volumeIncreaseText.setText(this.getString(R.string.volume_increase_normal));
        }

        this.updateVolumeIcon(this.volumeController.getVolumePercent());
    }

    public final void initPlaceholder() {
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_volume;
    }

    /**
     * Order matters: volume views create the button model, the list then includes it, and the
     * adapter then wraps the list.
     */
    public final void init() {
        this.initPlaceholder();
        this.initVolumeViews();
        this.buildSuggestItems();
        this.setupSuggestList();
    }

    @Override
    public void initViews() {
        // Matched by unregister in onDestroy; registration must come before any click event can
        // arrive.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        this.showIcon();
        this.setTitleText(this.getString(R.string.volume_title));
        this.init();
    }

    @Override
    public void onVolumeChanged(int percent) {
        this.volumeProgressText.setText(MessageFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent));
        this.volumeProgress.setCurrentProgress(percent);
        this.updateVolumeIcon(percent);
        // Leaving 100 while boosted clears the boost: at 100 lowered to 90, the button turns
        // normal and the flag is cleared. At 100 nothing changes.
        if (AppAuthUtils.isVolumeAuthorized(this) && percent != 100) {
            this.maxButtonModel.setButtonStatus(this.getString(R.string.volume_max_button_normal));
            VolumeAdapter adapter = this.suggestAdapter;
            // A volume change can arrive before setupSuggestList has created the adapter.
            if (adapter != null) {
                adapter.refreshLastItem();
            }

            this.volumeIncreaseText.setText(this.getString(R.string.volume_increase_normal));
            AppAuthUtils.setVolumeAuthorized(this, false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the settings screen opened by onMaxVolumeClick. On return, the
        // toggle runs only if policy access is now granted; otherwise a toast appears. Below
        // Android M nothing happens.
        if (requestCode == 1001) {
            NotificationManager notificationManager = (NotificationManager)this.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    Toast.makeText(this, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                } else {
                    this.toggleVolumeMode();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Null if initViews never reached initVolumeViews; unregistering stops volume callbacks
        // into a destroyed screen.
        if (this.volumePresenter != null) {
            this.volumePresenter.unregister();
        }

        super.onDestroy();
    }

    @Keep
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMaxVolumeClick(IndexedPair<Integer, Integer> data) {
        // Only the max-button event. Without notification policy access, it opens the settings
        // screen for result 1001 instead of toggling at once.
        if (data.getIndex() == 10012) {
            NotificationManager notificationManager = (NotificationManager)this.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    this.startActivityForResult(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})), 1001);
                } else {
                    this.toggleVolumeMode();
                }
            }
        }

    }

    @Keep
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onSuggestItemClick(IndexedPair<Integer, Integer> data) {
        // Only suggestion-row events are handled; each one is tracked as an app click.
        if (data.getIndex() == 10011) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidx.core.util.Pair<Integer, Integer> pair = data.getPair();
            Integer value = pair.first;
            Integer index = pair.second;
            if (value != null && index != null) {
                (index < 0 ? Integer.valueOf(0) : index).intValue();
            }
        }

    }
}

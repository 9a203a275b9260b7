/*
 * Holds three pending-task flags for the life of the view model and combines them with device
 * state, read through the given Context, into the ordered list of eight entries a screen shows.
 * Callers flip the flags through the setters, but setupDataSource reads the virus and CPU flags
 * only when it runs, so a change shows once the list is rebuilt.
 */
package com.welvavio.ql.model.viewmodel;

import android.content.Context;

import app.text.StringDecoder;
import app.files.DeviceChecker;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

import com.welvavio.ql.R;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;

import java.util.Comparator;
import java.util.List;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CleanMoreViewModel extends ViewModel {
    /**
     * All three flags start true, so before any setter runs, the virus and CPU entries are built
     * in their flagged state.
     */
    private boolean todoVirus = true;
    private boolean todoPic = true;
    private boolean todoCpu = true;

    public final boolean getTodoCpu() {
        return this.todoCpu;
    }

    public final boolean getTodoPic() {
        return this.todoPic;
    }

    public final boolean getTodoVirus() {
        return this.todoVirus;
    }

    public final void setTodoCpu(boolean todoCpu) {
        this.todoCpu = todoCpu;
    }

    public final void setTodoPic(boolean todoPic) {
        this.todoPic = todoPic;
    }

    public final void setTodoVirus(boolean todoVirus) {
        this.todoVirus = todoVirus;
    }

    public final List<SecurityEntryItemUiModel> setupDataSource(Context context) {
        // A null context is rejected with an exception here, before any flag or device state is
        // read.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<SecurityEntryItemUiModel> models = CollectionsKt.mutableListOf(new SecurityEntryItemUiModel(R.mipmap.virus_scan_card, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoVirus ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.VIRUS_SCANNER, this.todoVirus, true), new SecurityEntryItemUiModel(R.mipmap.entry_phone_speed, StringDecoder.decode(new byte[]{}, new byte[]{}), (AppAuthUtils.shouldCleanMemory(context) && !DeviceChecker.isMemoryCleanDone(context)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.PHONE_SPEED, AppAuthUtils.shouldCleanMemory(context) && !DeviceChecker.isMemoryCleanDone(context), true), new SecurityEntryItemUiModel(R.mipmap.entry_notification_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), !DeviceChecker.isNotificationEnabled(context) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.NOTIFI_CLEAN, !DeviceChecker.isNotificationEnabled(context), false, 32, null), new SecurityEntryItemUiModel(R.mipmap.entry_tiktok_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.TIKTOK_CLEAN, true, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.entry_cpu_cool, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoCpu ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.CPU_COOL, this.todoCpu, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.entry_wechat_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.WX_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.entry_rubbish_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.RUBBISH_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(R.mipmap.entry_qq_clean, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.QQ_CLEAN, false, false, 32, null));
        // The list built above holds eight entries, so this guard always lets the sort run.
        if (models.size() > 1) {
            CollectionsKt.sortWith(models, new Comparator<SecurityEntryItemUiModel>() {
                @Override // java.util.Comparator
                public final int compare(SecurityEntryItemUiModel first, SecurityEntryItemUiModel second) {
                    // Orders entries by ascending sort index. For indexes 4 and 1, compareValues
                    // returns a positive number, so the second entry moves ahead. The sort is
                    // stable, so entries with equal indexes keep their building order.
                    return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(first.getSortIndex()), Integer.valueOf(second.getSortIndex()));
                }
            });
        }
        return models;
    }
}

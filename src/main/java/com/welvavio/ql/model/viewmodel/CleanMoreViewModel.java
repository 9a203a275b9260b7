package com.welvavio.ql.model.viewmodel;

import android.content.Context;

import app.text.StringDecoder;
import app.files.DeviceChecker;
import app.base.common.util.settings.auth.AppAuthUtils;

import com.welvavio.ql.model.security.SecurityEntryItemUiModel;

import java.util.Comparator;
import java.util.List;

import k.q.l0;

import r.r.h;
import r.w.d.l_2;

public final class CleanMoreViewModel extends l0 {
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
        l_2.f(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        List models = h.g(new SecurityEntryItemUiModel(2131689539, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoVirus ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.VIRUS_SCANNER, this.todoVirus, true), new SecurityEntryItemUiModel(2131689537, StringDecoder.decode(new byte[]{}, new byte[]{}), (AppAuthUtils.isAuthorized(context) && !DeviceChecker.isSpeedLimited(context)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.PHONE_SPEED, AppAuthUtils.isAuthorized(context) && !DeviceChecker.isSpeedLimited(context), true), new SecurityEntryItemUiModel(2131689536, StringDecoder.decode(new byte[]{}, new byte[]{}), !DeviceChecker.isNotificationEnabled(context) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.NOTIFI_CLEAN, !DeviceChecker.isNotificationEnabled(context), false, 32, null), new SecurityEntryItemUiModel(2131689538, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.TIKTOK_CLEAN, true, false, 32, null), new SecurityEntryItemUiModel(2131689503, StringDecoder.decode(new byte[]{}, new byte[]{}), this.todoCpu ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.CPU_COOL, this.todoCpu, false, 32, null), new SecurityEntryItemUiModel(2131689505, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.WX_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(2131689502, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.RUBBISH_CLEAN, false, false, 32, null), new SecurityEntryItemUiModel(2131689504, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), SecurityEntryItemUiModel.SecurityEntryItemType.QQ_CLEAN, false, false, 32, null));
        if (models.size() > 1) {
            r.r.l_2.k(models, new Comparator() {
                @Override // java.util.Comparator
                public final int compare(Object first, Object second) {
                    return r.s.a.a(Integer.valueOf(((SecurityEntryItemUiModel) first).getSortIndex()), Integer.valueOf(((SecurityEntryItemUiModel) second).getSortIndex()));
                }
            });
        }
        return models;
    }
}

/*
 * Builds the fixed list of four tool-chest entries that a screen shows, and sends taps on them to
 * the default EventBus. Companion.initData reads one integer preference and creates the entries in
 * the order CLEAN, QQ, KS, WECHAT, with indexes 0 to 3. It marks an entry as resolved when its
 * index is below that integer. Each entry carries its own click handler. All four handlers post
 * the same event shape: an IndexedPair keyed by 9001 that wraps the entry's ClickType and the
 * tapped position, so subscribers tell the entries apart by the ClickType.
 */
package com.welvavio.ql.model;

import android.content.Context;
import android.view.View;

import androidx.core.util.Pair;

import com.welvavio.ql.R;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

/**
 * Mutable holder for one entry: display strings, an icon resource, a resolved flag and a click
 * handler. Each String field starts empty and each String setter rejects null, so these getters do
 * not return null. clickType has no such guard and stays null until it is set.
 */
public final class ToolChestUIModel {
    /**
     * The single shared Companion instance; initData is reached through it, while the click
     * handlers are static members of the Companion class.
     */
    public static final Companion companion = new Companion(null);
    private String btnColor = "";
    private String btnResolveColor = "";
    private String btnTxt = "";
    private ToolUIModel.ClickType clickType;
    private String contentTitle = "";
    /**
     * Android resource id; it stays 0 until setIcon is called.
     */
    private int icon;
    /**
     * Position of the entry. initData compares it with the stored count to compute isResolve, so
     * it must be assigned before that comparison runs.
     */
    private int index;
    /**
     * Pairs with the *ResolveColor fields; this class stores both sets of colors and does not
     * itself pick between them.
     */
    private boolean isResolve;
    /**
     * Defaults to a handler that does nothing, so an entry built without setOnItemClickListener
     * can still be invoked without a null check.
     */
    private Function2<? super View, ? super Integer, Unit> onItemClickListener = Companion::ignoreItemClick;
    private String stepTitle = "";
    private String strokeColor = "";
    private String strokeResolveColor = "";
    private String textColor = "";
    private String textResolveColor = "";

    public final String getBtnColor() {
        return this.btnColor;
    }

    public final String getBtnResolveColor() {
        return this.btnResolveColor;
    }

    public final String getBtnTxt() {
        return this.btnTxt;
    }

    public final ToolUIModel.ClickType getClickType() {
        return this.clickType;
    }

    public final String getContentTitle() {
        return this.contentTitle;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getIndex() {
        return this.index;
    }

    @SuppressWarnings("unchecked")
    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        return (Function2<View, Integer, Unit>) this.onItemClickListener;
    }

    public final String getStepTitle() {
        return this.stepTitle;
    }

    public final String getStrokeColor() {
        return this.strokeColor;
    }

    public final String getStrokeResolveColor() {
        return this.strokeResolveColor;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getTextResolveColor() {
        return this.textResolveColor;
    }

    public final boolean isResolve() {
        return this.isResolve;
    }

    public final void setBtnColor(String btnColor) {
        // Throws before the field changes if the argument is null, which keeps the field non-null;
        // the same check guards every String setter and the listener setter.
        Intrinsics.checkNotNullParameter(btnColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnColor = btnColor;
    }

    public final void setBtnResolveColor(String btnResolveColor) {
        Intrinsics.checkNotNullParameter(btnResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnResolveColor = btnResolveColor;
    }

    public final void setBtnTxt(String btnTxt) {
        Intrinsics.checkNotNullParameter(btnTxt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.btnTxt = btnTxt;
    }

    /**
     * Unlike the String setters, this setter has no null check, so null is accepted and stored.
     */
    public final void setClickType(ToolUIModel.ClickType clickType) {
        this.clickType = clickType;
    }

    public final void setContentTitle(String contentTitle) {
        Intrinsics.checkNotNullParameter(contentTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.contentTitle = contentTitle;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Replacing the listener discards the do-nothing default, and passing null throws instead of
     * restoring that default.
     */
    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.onItemClickListener = onItemClickListener;
    }

    public final void setResolve(boolean isResolve) {
        this.isResolve = isResolve;
    }

    public final void setStepTitle(String stepTitle) {
        Intrinsics.checkNotNullParameter(stepTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stepTitle = stepTitle;
    }

    public final void setStrokeColor(String strokeColor) {
        Intrinsics.checkNotNullParameter(strokeColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strokeColor = strokeColor;
    }

    public final void setStrokeResolveColor(String strokeResolveColor) {
        Intrinsics.checkNotNullParameter(strokeResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.strokeResolveColor = strokeResolveColor;
    }

    public final void setTextColor(String textColor) {
        Intrinsics.checkNotNullParameter(textColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.textColor = textColor;
    }

    public final void setTextResolveColor(String textResolveColor) {
        Intrinsics.checkNotNullParameter(textResolveColor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.textResolveColor = textResolveColor;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new list on every call, so callers may change it without affecting later
         * calls. The preference must exist and hold an Integer. A null lookup result ends in the
         * NullPointerException at the bottom, and any other type fails the cast with a
         * ClassCastException.
         */
        public final List<ToolChestUIModel> initData(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The lookup passes 0 as its last argument; its result is only known to be non-null or
            // null after the check below.
            Object pref = PrefsHelper.getPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if (pref != null) {
                // items whose index is below the stored value count as resolved
                int resolvedCount = ((Integer) pref).intValue();
                // Worked example: a stored value of 2 makes entries 0 and 1 resolved and entries 2
                // and 3 unresolved. A value of 0 or less resolves none, and 4 or more resolves all
                // four.
                List<ToolChestUIModel> arrayList = new ArrayList<>();
                ToolChestUIModel toolChestUIModel = new ToolChestUIModel();
                toolChestUIModel.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setIndex(0);
                toolChestUIModel.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel.setIcon(R.mipmap.tool_chest_clean);
                // Reads the index set a few lines above, so setIndex must come first. If this line
                // ran before it, every entry would compare the default index 0 and be marked
                // resolved whenever resolvedCount is positive.
                toolChestUIModel.setResolve(toolChestUIModel.getIndex() < resolvedCount);
                toolChestUIModel.setClickType(ToolUIModel.ClickType.CLEAN);
                // This handler posts CLEAN with the tapped position; each of the four entries gets
                // the handler that matches its ClickType.
                toolChestUIModel.setOnItemClickListener(ToolChestUIModel.Companion::onCleanClick);
                arrayList.add(toolChestUIModel);
                // The second entry follows the same recipe with index 1, the QQ type and the QQ
                // handler. In code, only the icon, index, type and handler differ from the first
                // entry.
                ToolChestUIModel toolChestUIModel2 = new ToolChestUIModel();
                toolChestUIModel2.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setIndex(1);
                toolChestUIModel2.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel2.setIcon(R.mipmap.entry_qq_clean);
                toolChestUIModel2.setResolve(toolChestUIModel2.getIndex() < resolvedCount);
                toolChestUIModel2.setClickType(ToolUIModel.ClickType.QQ);
                toolChestUIModel2.setOnItemClickListener(ToolChestUIModel.Companion::onQqClick);
                arrayList.add(toolChestUIModel2);
                // The third entry has index 2 and the KS type; it is resolved only when the stored
                // count is at least 3.
                ToolChestUIModel toolChestUIModel3 = new ToolChestUIModel();
                toolChestUIModel3.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setIndex(2);
                toolChestUIModel3.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel3.setIcon(R.mipmap.tool_chest_ks);
                toolChestUIModel3.setResolve(toolChestUIModel3.getIndex() < resolvedCount);
                toolChestUIModel3.setClickType(ToolUIModel.ClickType.KS);
                toolChestUIModel3.setOnItemClickListener(ToolChestUIModel.Companion::onKsClick);
                arrayList.add(toolChestUIModel3);
                // The fourth and last entry has index 3 and the WECHAT type; it is resolved only
                // when the stored count is at least 4.
                ToolChestUIModel toolChestUIModel4 = new ToolChestUIModel();
                toolChestUIModel4.setStepTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setIndex(3);
                toolChestUIModel4.setContentTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setBtnTxt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setTextColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setTextResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setBtnColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setBtnResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setStrokeResolveColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
                toolChestUIModel4.setIcon(R.mipmap.entry_wechat_clean);
                toolChestUIModel4.setResolve(toolChestUIModel4.getIndex() < resolvedCount);
                toolChestUIModel4.setClickType(ToolUIModel.ClickType.WECHAT);
                toolChestUIModel4.setOnItemClickListener(ToolChestUIModel.Companion::onWechatClick);
                arrayList.add(toolChestUIModel4);
                // Entries are added in index order, so each entry's list position equals its
                // getIndex value.
                return arrayList;
            }
            // Reached only when the preference lookup returned null.
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * The default listener: it checks that the view is non-null, ignores the position and
         * returns without side effects.
         */
        private static final Unit ignoreItemClick(View view, int i) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return Unit.INSTANCE;
        }

        /**
         * Posts a pair keyed by 9001 that holds CLEAN and the position i to the default EventBus.
         * The view is only null-checked, and the event is delivered to whatever subscribers are
         * registered for its type at posting time.
         */
        private static final Unit onCleanClick(View view, int i) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventBus.getDefault().post(new IndexedPair<>(9001, new Pair<>(ToolUIModel.ClickType.CLEAN, Integer.valueOf(i))));
            return Unit.INSTANCE;
        }

        /**
         * Same as onCleanClick but tags the event with QQ, so only the ClickType inside the pair
         * differs.
         */
        private static final Unit onQqClick(View view, int i) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventBus.getDefault().post(new IndexedPair<>(9001, new Pair<>(ToolUIModel.ClickType.QQ, Integer.valueOf(i))));
            return Unit.INSTANCE;
        }

        /**
         * Same as onCleanClick but tags the event with KS.
         */
        private static final Unit onKsClick(View view, int i) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventBus.getDefault().post(new IndexedPair<>(9001, new Pair<>(ToolUIModel.ClickType.KS, Integer.valueOf(i))));
            return Unit.INSTANCE;
        }

        /**
         * Same as onCleanClick but tags the event with WECHAT.
         */
        private static final Unit onWechatClick(View view, int i) {
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            EventBus.getDefault().post(new IndexedPair<>(9001, new Pair<>(ToolUIModel.ClickType.WECHAT, Integer.valueOf(i))));
            return Unit.INSTANCE;
        }
    }
}

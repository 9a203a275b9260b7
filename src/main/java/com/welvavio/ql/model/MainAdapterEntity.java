/*
 * Describes one item in an adapter list: a title, a spanned subtitle, an icon, a badge visibility,
 * button text and colors, and three click callbacks that each receive the hosting Activity. The
 * static initDatas hands off to the Companion, which builds a list holding one card whose row
 * click and button click both log an APP_CLICK event and then open the virus scan screen. Each
 * callback starts as a no-op, so a card can be rendered and clicked before any handler is set.
 */
package com.welvavio.ql.model;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.ui.activity.VirusScanningActivity;

import java.util.ArrayList;
import java.util.List;

import app.text.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainAdapterEntity {

    /**
     * Single holder for the static factory; it is built with null because its public constructor
     * ignores its marker argument.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Holds an Android View visibility constant; initDatas sets View.GONE, and the int default of
     * 0 equals View.VISIBLE.
     */
    private int bubleVisible;
    /**
     * The ? super Activity bound lets a handler written for any Activity supertype be stored; the
     * getters below narrow it to Activity.
     */
    private Function1<? super Activity, Unit> btnClick;
    private Function1<? super Activity, Unit> itemViewClick;
    private Function1<? super Activity, Unit> itemViewClick2;
    /**
     * Starts as an empty builder rather than null, so a subtitle can be read or appended to before
     * setSubTitle runs.
     */
    private SpannableStringBuilder subTitle = new SpannableStringBuilder();
    /**
     * Stays 0 until set; the one card built by initDatas uses 2.
     */
    private int type;
    /**
     * The text and color fields start as empty strings, not null, so reading them before a setter
     * runs gives an empty value.
     */
    private String title = "";
    private int icon = 0;
    private String btnText = "";
    private String btnBgColor = "";
    private String btnStrokeColor = "";
    private String btnTxtColor = "";

    public MainAdapterEntity() {
        // Click handlers do nothing until set.
        itemViewClick = new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                return Unit.INSTANCE;
            }
        };
        // In the card built by initDatas this second row handler keeps its no-op, because only
        // itemViewClick and btnClick are replaced there.
        itemViewClick2 = new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                return Unit.INSTANCE;
            }
        };
        btnClick = new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Static entry point so Java callers need not go through Companion; each call returns a new
     * list.
     */
    public static final List<MainAdapterEntity> initDatas() {
        return Companion.initDatas();
    }

    public final String getBtnBgColor() {
        return this.btnBgColor;
    }

    /**
     * This unchecked cast holds, because a function that accepts any supertype of Activity also
     * accepts an Activity.
     */
    public final Function1<Activity, Unit> getBtnClick() {
        return (Function1<Activity, Unit>) this.btnClick;
    }

    public final String getBtnStrokeColor() {
        return this.btnStrokeColor;
    }

    public final String getBtnText() {
        return this.btnText;
    }

    public final String getBtnTxtColor() {
        return this.btnTxtColor;
    }

    public final int getBubleVisible() {
        return this.bubleVisible;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final Function1<Activity, Unit> getItemViewClick() {
        return (Function1<Activity, Unit>) this.itemViewClick;
    }

    public final Function1<Activity, Unit> getItemViewClick2() {
        return (Function1<Activity, Unit>) this.itemViewClick2;
    }

    public final SpannableStringBuilder getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setBtnBgColor(String btnBgColor) {
        this.btnBgColor = btnBgColor;
    }

    /**
     * Stores the handler as given, with no null check, replacing the constructor's no-op.
     */
    public final void setBtnClick(Function1<? super Activity, Unit> btnClick) {
        this.btnClick = btnClick;
    }

    public final void setBtnStrokeColor(String btnStrokeColor) {
        this.btnStrokeColor = btnStrokeColor;
    }

    public final void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public final void setBtnTxtColor(String btnTxtColor) {
        this.btnTxtColor = btnTxtColor;
    }

    public final void setBubleVisible(int bubleVisible) {
        this.bubleVisible = bubleVisible;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setItemViewClick(Function1<? super Activity, Unit> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    public final void setItemViewClick2(Function1<? super Activity, Unit> itemViewClick2) {
        this.itemViewClick2 = itemViewClick2;
    }

    /**
     * Stores the given builder itself, so later edits the caller makes to that builder show up in
     * this card.
     */
    public final void setSubTitle(SpannableStringBuilder subTitle) {
        this.subTitle = subTitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is never read; it only gives the static field a public way to reach
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh list and entity on every call, so a caller can change the result without
         * affecting later calls.
         */
        public final List<MainAdapterEntity> initDatas() {
            List<MainAdapterEntity> entities = new ArrayList<>();
            MainAdapterEntity mainAdapterEntity = new MainAdapterEntity();
            mainAdapterEntity.setType(2);
            mainAdapterEntity.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mainAdapterEntity.setIcon(R.mipmap.virus_scan_card);
            mainAdapterEntity.setBubleVisible(View.GONE);
            mainAdapterEntity.setSubTitle(SpannableStringBuilder.valueOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The handler is written straight to the private field, which a nested class may do;
            // it logs an APP_CLICK element event first and then starts the virus scan from the
            // same activity.
            mainAdapterEntity.itemViewClick = new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    VirusScanningActivity.startVirusScan(activity);
                    return Unit.INSTANCE;
                }
            };
            // The button repeats the row's tracking and navigation, so either tap leads to the
            // same scan screen.
            mainAdapterEntity.btnClick = new Function1<Activity, Unit>() {
                @Override
                public Unit invoke(Activity activity) {
                    PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    VirusScanningActivity.startVirusScan(activity);
                    return Unit.INSTANCE;
                }
            };
            mainAdapterEntity.setBtnText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mainAdapterEntity.setBtnBgColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mainAdapterEntity.setBtnTxtColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mainAdapterEntity.setBtnStrokeColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The returned list holds only this one card.
            entities.add(mainAdapterEntity);
            return entities;
        }
    }
}

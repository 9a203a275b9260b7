package com.welvavio.ql.adstate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mmkv.MMKV;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import lib.ads.base.BaseAdsControl;
import app.text.StringDecoder;
import app.permission.PermissionDialogHelper;
import app.permission.ReceiveRedPacketDialog;
import app.permission.WallpaperHelper;
import core.tools.base.web.UrlProvider;
import core.utils.permission.PermissionUtil;
import lib.ads.core.api.AdHelper;
import lib.ads.core.api.AdsCallback;
import lib.ads.core.api.AdsListener;
import lib.ads.core.api.MainView;
import lib.ads.core.config.AdsConfig;
import lib.ads.core.util.EventTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.text.StringsKt;

public final class GlobalAdsControl extends BaseAdsControl {
    public static final GlobalAdsControl INSTANCE = new GlobalAdsControl();
    public static AdsConfig config;

    @org.jetbrains.annotations.Nullable
    public static final AdsConfig getConfig() {
        return config;
    }

    @Override
    public void onEvent(@NotNull AdsListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdHelper adHelper = getAdHelper();
        if (adHelper != null) {
            adHelper.onEvent(listener);
        }
    }

    @Override
    public void initialize(@NotNull Application application, @NotNull AdsConfig config, @NotNull AdsCallback callback) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventTracker.tracker.log(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getId()));
        this.config = config;
        UrlProvider.init(application);
        AdHelper adHelper = getAdHelper();
        if (adHelper == null) {
            return;
        }
        adHelper.initialize(application, config, callback);
    }

    public final void checkAndShow(@NotNull MainView activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!isAgreed()) {
            return;
        }
        AdsConfig adsConfig = this.config;
        if (adsConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (StringsKt.contains(adsConfig.getTag(), StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            showStartupDialog(activity);
            registerPermissionDialog(activity);
            return;
        }
        AdsConfig adsConfig2 = this.config;
        if (adsConfig2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (!StringsKt.equals(adsConfig2.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            AdsConfig adsConfig3 = this.config;
            if (adsConfig3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (StringsKt.equals(adsConfig3.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                observeResumeLoad(activity);
            }
        } else {
            observeResumeLoad(activity);
        }
        AdsConfig adsConfig4 = this.config;
        if (adsConfig4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // For these two ids nothing more is shown while an ad is already showing
        if (!StringsKt.equals(adsConfig4.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            AdsConfig adsConfig5 = this.config;
            if (adsConfig5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (StringsKt.equals(adsConfig5.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true) && isAdShowing()) {
                return;
            }
        } else if (isAdShowing()) {
            return;
        }
        AdsConfig adsConfig6 = this.config;
        if (adsConfig6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (!StringsKt.equals(adsConfig6.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            AdsConfig adsConfig7 = this.config;
            if (adsConfig7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (!StringsKt.equals(adsConfig7.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                AdsConfig adsConfig8 = this.config;
                if (adsConfig8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw null;
                }
                if (!StringsKt.equals(adsConfig8.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                    showStartupDialog(activity);
                }
            }
        }
    }

    @org.jetbrains.annotations.Nullable
    public final AdHelper getAdHelper() {
        AdsConfig adsConfig = this.config;
        if (adsConfig != null) {
            return createAdHelper(adsConfig);
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw null;
    }

    public final void showStartupDialog(MainView activity) {
        if (activity instanceof FragmentActivity) {
            PermissionDialogHelper.INSTANCE.requestPermissions((FragmentActivity) activity);
        }
    }

    public final boolean isAgreed() {
        com.tencent.mmkv.MMKV mMKV = MMKV.defaultMMKV();
        if (mMKV == null) {
            return false;
        }
        return mMKV.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public final void observeResumeLoad(final MainView activity) {
        EventTracker.tracker.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    EventTracker.Tracker tracker = EventTracker.tracker;
                    tracker.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (PermissionUtil.hasPermissions((Activity) activity, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        tracker.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        WallpaperHelper.INSTANCE.showWallpaperPreview((Activity) activity);
                    }
                }
            });
        }
    }

    public final void registerPermissionDialog(final MainView activity) {
        AdsConfig adsConfig = this.config;
        if (adsConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        if (!StringsKt.equals(adsConfig.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            AdsConfig adsConfig2 = this.config;
            if (adsConfig2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            if (!StringsKt.equals(adsConfig2.getId(), StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                return;
            }
            // This id only gets the dialog on matching device brands
            String brand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(brand, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String lowerCase = brand.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!StringsKt.contains(lowerCase, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                Intrinsics.checkNotNullExpressionValue(brand, StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lowerCase2 = brand.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringsKt.contains(lowerCase2, StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
                    return;
                }
            }
        }
        EventTracker.tracker.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
                public final void onCreated() {
                    SharedPreferences sharedPreferences = ((FragmentActivity) activity).getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    Boolean bool = sharedPreferences == null ? null : Boolean.valueOf(sharedPreferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    if (bool == null) {
                        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    if (!bool.booleanValue()) {
                        Context context = (Context) activity;
                        AdsConfig config2 = GlobalAdsControl.getConfig();
                        if (config2 != null) {
                            new ReceiveRedPacketDialog(context, config2.getId()).show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            throw null;
                        }
                    }
                }

                @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
                public final void onResume() {
                    if (ReceiveRedPacketDialog.Companion.isClicked()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder((Context) activity);
                        builder.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                SharedPreferences sharedPreferences = ((FragmentActivity) activity).getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                                SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                                if (editor != null) {
                                    SharedPreferences.Editor putBoolean = editor.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                                    if (putBoolean != null) {
                                        putBoolean.apply();
                                    }
                                }
                                ReceiveRedPacketDialog.Companion.setClicked(false);
                                dialog.dismiss();
                            }
                        });
                        // Declining closes the app
                        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), (dialog, which) -> android.os.Process.killProcess(android.os.Process.myPid()));
                        builder.setCancelable(false);
                        builder.show();
                    }
                }
            });
        }
    }
}

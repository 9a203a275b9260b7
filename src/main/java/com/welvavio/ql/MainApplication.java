/*
 * Entry point of the application. In the base class's onInit callback it stores itself in a
 * write-once holder, then starts the global ads controller. The controller gets a config built
 * from manifest metadata, the splash and test activity classes and the debug flag.
 * PropertyRefs.bindCompanion forwards to bindApplication, which stores the instance in OnceValue
 * through a Kotlin property reference. OnceValue throws if it already holds a value, so binding
 * can happen only once per process. The static companion and instanceHolder are created when the
 * class loads, before onInit runs.
 */
package com.welvavio.ql;

import com.welvavio.ql.adstate.GlobalAdsControl;
import com.welvavio.ql.ui.activity.SplashActivity;
import com.welvavio.ql.ui.activity.TestActivity;

import lib.ads.core.config.AdsConfig;
import app.text.StringDecoder;
import app.appinfo.AppMetaReader;
import lib.app.core.base.BaseApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class MainApplication extends BaseApplication {

    public static final PropertyRefs companion = new PropertyRefs(null);

    public static final OnceValue instanceHolder = new OnceValue();

    @Override
    public void onInit(BaseApplication.InitParams base) {
        // Rejects a null InitParams before any setup begins.
        Intrinsics.checkNotNullParameter(base, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stores this application in instanceHolder; a second call in the same process would throw
        // from OnceValue.setValue.
        PropertyRefs.bindCompanion(companion, this);

        GlobalAdsControl adsControl = GlobalAdsControl.INSTANCE;
        String metaData = AppMetaReader.readMetaString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean debug = isDebug();
        String secondMetaData = AppMetaReader.readMetaString(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both metadata reads are null-checked before they go into AdsConfig, so a missing value
        // raises an exception here.
        Intrinsics.checkNotNullExpressionValue(metaData, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullExpressionValue(secondMetaData, StringDecoder.decode(new byte[]{}, new byte[]{}));

        adsControl.initialize(
                this,
                new AdsConfig(
                        metaData,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        SplashActivity.class,
                        TestActivity.class,
                        debug,
                        false,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        secondMetaData,
                        512,
                        null
                ), this
        );
    }

    public static final OnceValue getInstanceHolder() {
        return instanceHolder;
    }

    /**
     * Holds one value that can be assigned only while the field is still null. A later assignment
     * throws IllegalStateException once a non-null value is stored; assigning null leaves the
     * holder open.
     */
    public static final class OnceValue {
        public Object value;

        public void setValue(Object thisRef,
                             KProperty property, Object value) {
            Intrinsics.checkNotNullParameter(property,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (this.value != null) {
                throw new IllegalStateException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.value = value;
        }
    }

    public static final class PropertyRefs {
        /**
         * Kotlin property references built once in the static initializer; only index 0 exists,
         * and it is passed as the property to OnceValue.setValue.
         */
        public static final KProperty<Object>[] properties;

        static {
            MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(
                    PropertyRefs.class,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
            );
            Reflection.mutableProperty1(property);
            properties = new KProperty[]{property};
        }

        public PropertyRefs() {
        }

        public PropertyRefs(DefaultConstructorMarker marker) {
            this();
        }

        public static final void bindCompanion(PropertyRefs $this, MainApplication instance) {
            $this.bindApplication(instance);
        }

        public final void bindApplication(MainApplication instance) {
            MainApplication.getInstanceHolder().setValue(
                    this,
                    properties[0], instance
            );
        }
    }
}

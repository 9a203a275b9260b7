package com.welvavio.ql;

import com.welvavio.ql.adstate.GlobalAdsControl;
import com.welvavio.ql.ui.activity.SplashActivity;
import com.welvavio.ql.ui.activity.TestActivity;

import lib.app.ads.config.AdsConfig;
import app.text.StringDecoder;
import app.util.DeviceInfo;
import lib.app.core.base.BaseApplication;

import r.w.d.g;
import r.w.d.l_2;
import r.w.d.o_2;
import r.w.d.y;
import r.z.h;

public class MainApplication extends BaseApplication {

    public static final PropertyRefs companion = new PropertyRefs(null);

    public static final OnceValue instanceHolder = new OnceValue();

    @Override
    public void onInit(BaseApplication.InitParams base) {
        l_2.f(base, StringDecoder.decode(new byte[]{}, new byte[]{}));

        PropertyRefs.bindCompanion(companion, this);

        GlobalAdsControl adsControl = GlobalAdsControl.instance;
        String metaData = DeviceInfo.readMetaData(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean debug = isDebug();
        String secondMetaData = DeviceInfo.readMetaData(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        l_2.e(metaData, StringDecoder.decode(new byte[]{}, new byte[]{}));
        l_2.e(secondMetaData, StringDecoder.decode(new byte[]{}, new byte[]{}));

        adsControl.init(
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

    public static final class OnceValue {
        public Object value;

        public void setValue(Object thisRef,
                             h property, Object value) {
            l_2.f(property,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (this.value != null) {
                throw new IllegalStateException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            this.value = value;
        }
    }

    public static final class PropertyRefs {
        public static final h<Object>[] properties;

        static {
            o_2 property = new o_2(
                    PropertyRefs.class,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
            );
            y.d(property);
            properties = new h[]{property};
        }

        public PropertyRefs() {
        }

        public PropertyRefs(g marker) {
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

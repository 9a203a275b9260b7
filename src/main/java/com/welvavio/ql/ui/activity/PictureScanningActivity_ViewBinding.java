/*
 * Binds the scanning animation and the progress TextView from the inflated layout when
 * constructed; findRequiredViewAsType throws if imageScanningAnimationView or textScannedSize is
 * absent or of another type, and unbind leaves both fields as they are.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class PictureScanningActivity_ViewBinding implements Unbinder {

    public PictureScanningActivity_ViewBinding(PictureScanningActivity target, View source) {
        target.imageScanningAnimationView = Utils.findRequiredViewAsType(source, R.id.imageScanningAnimationView, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.textScannedSize = Utils.findRequiredViewAsType(source, R.id.textScannedSize, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
    }
}

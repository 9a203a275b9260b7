/*
 * Binds the cooling screen's two Lottie views and the temperature text onto the activity's public
 * fields by id; each required lookup throws if its id is absent from the view, and unbind does
 * nothing.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class CPUCoolActivity_ViewBinding implements Unbinder {
    public CPUCoolActivity_ViewBinding(CPUCoolActivity target, View view) {
        target.windmillAnimView = Utils.findRequiredViewAsType(view, R.id.anim_div, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.thermometerAnimView = Utils.findRequiredViewAsType(view, R.id.lottie_anim_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.textTemperature = Utils.findRequiredViewAsType(view, R.id.anim_text_cpu, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }


    @Override // butterknife.Unbinder
    public void unbind() {
    }
}

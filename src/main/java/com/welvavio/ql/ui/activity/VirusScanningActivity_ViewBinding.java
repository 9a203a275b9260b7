/*
 * Binds the scan screen's three views by looking each id up in the source view and assigning it to
 * the matching @BindView field of the target activity. Butterknife's findRequiredViewAsType throws
 * when a view is missing or of another type, putting the decoded description into its message.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class VirusScanningActivity_ViewBinding implements Unbinder {
    public VirusScanningActivity_ViewBinding(VirusScanningActivity target, View source) {
        target.virusAnimationView = Utils.findRequiredViewAsType(source, R.id.virus_animation_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LottieAnimationView.class);
        target.virusProgress = Utils.findRequiredViewAsType(source, R.id.virus_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), ProgressBar.class);
        target.virusText = Utils.findRequiredViewAsType(source, R.id.virus_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    }

    @Override
    public void unbind() {
    }
}

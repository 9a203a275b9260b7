/*
 * Binds the volume screen's five views after the base binding has bound FullBaseActivity's own
 * views. Each lookup finds the id in the source view and assigns it to the target's field.
 * Butterknife's findRequiredViewAsType throws if a view is missing or of another type, using the
 * decoded description in its message. The base binding's unbind is not overridden here.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.base.FullBaseActivity_ViewBinding;
import com.welvavio.ql.uicomponents.widget.CircularLinesProgress;

import butterknife.internal.Utils;

import app.text.StringDecoder;

public class VolumeActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    public VolumeActivity_ViewBinding(VolumeActivity target, View source) {
        // The base binding runs first, so the shared FullBaseActivity views are set before this
        // screen's own.
        super(target, source);
        target.volumeSuggestList = Utils.findRequiredViewAsType(source, R.id.volume_suggest_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.volumeProgressText = Utils.findRequiredViewAsType(source, R.id.volume_progress_text, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
        target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), CircularLinesProgress.class);
        target.volumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        target.volumeIncreaseText = Utils.findRequiredViewAsType(source, R.id.volume_increase_text, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatTextView.class);
    }
}

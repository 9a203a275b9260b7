/*
 * Shows one suggested volume for a use: its icon, its title and the volume filled into a string
 * resource. bind wires the whole item so that a click posts event 10011 with the suggested volume
 * and the volume type. The caller decides per row whether the divider shows.
 */
package app.cleaner.core.adapter.holder.volume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.volume.VolumeSuggestUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;

/**
 * A suggested volume for a use: its icon, title and volume; a click posts event 10011 with the volume and the use.
 */
public class VolumeSuggestHolder extends RecyclerView.ViewHolder {
    private final ImageView icon;
    private final TextView title;
    private final TextView value;
    private final View divider;

    public VolumeSuggestHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.volume_suggest_icon);
        title = itemView.findViewById(R.id.volume_suggest_title);
        value = itemView.findViewById(R.id.volume_suggest_value);
        divider = itemView.findViewById(R.id.volume_suggest_divider);
    }

    public void bind(VolumeSuggestUiModel model, boolean showDivider) {
        icon.setImageResource(model.getIconRes());
        title.setText(model.getSuggestTitle());
        // The suggested volume is filled into the volume_suggest_value format string.
        value.setText(itemView.getContext().getString(R.string.volume_suggest_value, model.getSuggestVolume()));
        // GONE rather than INVISIBLE, so a hidden divider takes up no height.
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // Every bind replaces the listener, and the lambda captures the current model. A recycled
        // holder therefore posts the values of the last model bound to it.
        itemView.setOnClickListener(view ->
                EventBus.getDefault().post(new IndexedPair<>(10011, new Pair<>(model.getSuggestVolume(), model.getVolumeType()))));
    }
}

/*
 * Holds the volume button, which posts event 10012 when clicked. bind sets its label from the
 * model.
 */
package app.cleaner.core.adapter.holder.volume;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.volume.VolumeMaxButtonUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;

/**
 * The button that raises every volume to the maximum or puts it back; a click posts event 10012.
 */
public class VolumeMaxHolder extends RecyclerView.ViewHolder {
    private final TextView button;

    public VolumeMaxHolder(View itemView) {
        super(itemView);
        button = itemView.findViewById(R.id.volume_max_button);
        // The listener is set once in the constructor and posts a null payload, so subscribers
        // receive only the code and must know the current volume state themselves.
        button.setOnClickListener(view -> EventBus.getDefault().post(new IndexedPair<Integer, Integer>(10012, null)));
    }

    public void bind(VolumeMaxButtonUiModel model) {
        // The label comes entirely from the model's status, so it is correct only after each bind.
        button.setText(model.getButtonStatus());
    }
}

/*
 * Shows one more row than there are volume models. Every model but the last becomes a suggestion
 * row, the last model becomes a max button, and a trailing action row follows. getItemViewType
 * picks the row kind from the position, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder casts the model to the subtype each holder expects. Action holders are unbound
 * when their view detaches from the window.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.cleaner.core.adapter.holder.volume.VolumeActionHolder;
import app.cleaner.core.adapter.holder.volume.VolumeMaxHolder;
import app.cleaner.core.adapter.holder.volume.VolumeSuggestHolder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.volume.VolumeMaxButtonUiModel;
import com.welvavio.ql.model.volume.VolumeSuggestUiModel;
import com.welvavio.ql.model.volume.VolumeUiModel;

import java.util.List;

public class VolumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<VolumeUiModel> volumes;

    public VolumeAdapter(List<VolumeUiModel> volumes) {
        this.volumes = volumes;
    }

    public void refreshLastItem() {
        // Targets the max-button row, which holds the last model, not the trailing action row.
        // With an empty list it notifies position -1.
        notifyItemChanged(this.volumes.size() - 1);
    }

    @Override
    public int getItemCount() {
        // The extra slot is the action row, which has no model behind it.
        return this.volumes.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 4 models: positions 0 to 2 give 0, 3 gives 1 and 4 gives 2. With no models,
        // position 0 equals the size and gives 2.
        if (position < this.volumes.size() - 1) {
            return 0;
        } else if (position == this.volumes.size() - 1) {
            return 1;
        } else if (position == this.volumes.size()) {
            return 2;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Models at suggestion and max positions must be VolumeSuggestUiModel and
        // VolumeMaxButtonUiModel; any other subtype throws ClassCastException.
        if (holder instanceof VolumeSuggestHolder) {
            ((VolumeSuggestHolder) holder).bind((VolumeSuggestUiModel) this.volumes.get(position), position != this.volumes.size() - 1);
        }
        if (holder instanceof VolumeMaxHolder) {
            ((VolumeMaxHolder) holder).bind((VolumeMaxButtonUiModel) this.volumes.get(position));
        }
        if (holder instanceof VolumeActionHolder) {
            ((VolumeActionHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 0:
                return new VolumeSuggestHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_scroll, parent, false));
            case 1:
                return new VolumeMaxHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_max, parent, false));
            case 2:
                return new VolumeActionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_action, parent, false));
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + type);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // After the base class handles the detach, action holders get unbind called.
        if (holder instanceof VolumeActionHolder) {
            ((VolumeActionHolder) holder).unbind();
        }
    }
}

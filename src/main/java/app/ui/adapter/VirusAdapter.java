/*
 * Shows virus models in three row styles, choosing the style from each model's getVirusType: 0
 * card, 1 row, 2 banner. onBindViewHolder binds nothing, so row content is not set by this
 * adapter. Stable ids are turned on and taken from each model's hashCode.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.cleaner.core.adapter.holder.VirusBannerHolder;
import app.cleaner.core.adapter.holder.VirusCardHolder;
import app.cleaner.core.adapter.holder.VirusRowHolder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.VirusUiModel;

import java.util.List;

public class VirusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VirusUiModel> viruses;

    public VirusAdapter(List<VirusUiModel> viruses) {
        // Ids come from hashCode, so models with equal hashes share an id, and a model whose
        // hashCode changes gets a new id.
        setHasStableIds(true);
        this.viruses = viruses;
    }

    /**
     * Removes without notifying the adapter, so the caller must send the matching notify call. A
     * negative position passes the check, and List.remove throws.
     */
    public void removeAt(int position) {
        if (!this.viruses.isEmpty() && position < this.viruses.size()) {
            this.viruses.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        return this.viruses.size();
    }

    @Override
    public long getItemId(int position) {
        return this.viruses.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viruses.get(position).getVirusType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 0:
                return new VirusCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virus_card, parent, false));
            case 1:
                return new VirusRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virus_row, parent, false));
            case 2:
                return new VirusBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virus_banner, parent, false));
            default:
                // Any type other than 0, 1 or 2 fails here with a decoded message.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        }
    }
}

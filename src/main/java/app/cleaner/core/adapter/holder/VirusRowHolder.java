/*
 * A list row whose button posts event 2002 with the holder's adapter position and the NETWORK
 * type.
 */
package app.cleaner.core.adapter.holder;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.VirusUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;

/**
 * The network risk row: its button posts event 2002 with the card's row in the list.
 */
public class VirusRowHolder extends RecyclerView.ViewHolder {

    public VirusRowHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.virus_row_action).setOnClickListener(view ->
                EventBus.getDefault().post(new IndexedPair<>(2002, new Pair<>(getAdapterPosition(), VirusUiModel.VirusType.NETWORK))));
    }
}

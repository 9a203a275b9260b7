/*
 * A list card whose button posts event 2001 with the holder's adapter position and the PRIVACY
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
 * The privacy risk card: its button posts event 2001 with the card's row in the list.
 */
public class VirusCardHolder extends RecyclerView.ViewHolder {

    public VirusCardHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.virus_card_action).setOnClickListener(view ->
                EventBus.getDefault().post(new IndexedPair<>(2001, new Pair<>(getAdapterPosition(), VirusUiModel.VirusType.PRIVACY))));
    }
}

package app.cleaner.core.adapter.holder;

import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.VirusUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;

/**
 * The banner asking to turn the protection service on: its button posts event 2003 with the card's row in the list.
 */
public class VirusBannerHolder extends RecyclerView.ViewHolder {

    public VirusBannerHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.virus_banner_action).setOnClickListener(view ->
                EventBus.getDefault().post(new IndexedPair<>(2003, new Pair<>(getAdapterPosition(), VirusUiModel.VirusType.SECURITY))));
    }
}

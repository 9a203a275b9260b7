/*
 * A list banner that shows the protection state and reports a click on its button. Clicking posts
 * event 2003 with the holder's adapter position and the SECURITY type. The holder subscribes to
 * the default EventBus as it is built, so it can follow events that change its text. When the
 * hosting activity is destroyed, it runs onPageDestroy.
 */
package app.cleaner.core.adapter.holder;

import android.view.View;

import androidx.core.util.Pair;

import com.welvavio.ql.R;
import com.welvavio.ql.adapter.holder.VirusKillingViewHolder;
import com.welvavio.ql.model.VirusUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;
import app.ui.base.BaseActivity;

/**
 * The protection banner of the kill screen: shows how many protections are on and follows the events that change
 * them; its button posts event 2003 with the card's row in the list.
 */
public class VirusBannerHolder extends VirusKillingViewHolder {

    public VirusBannerHolder(View itemView) {
        // The cast requires the item view to be inflated with a BaseActivity context; any other
        // context throws ClassCastException here.
        super((BaseActivity) itemView.getContext(), itemView);
        titleText = itemView.findViewById(R.id.virus_banner_title);
        actionText = itemView.findViewById(R.id.virus_banner_action);
        actionText.setOnClickListener(view ->
                EventBus.getDefault().post(new IndexedPair<>(2003, new Pair<>(getAdapterPosition(), VirusUiModel.VirusType.SECURITY))));
        // Each holder that is created registers once, here in the constructor.
        EventBus.getDefault().register(this);
        // Runs after both views are found, so the banner has text before any event arrives.
        updateText();
    }

    /** The kill screen is an activity: its end is the end of the banner's page. */
    @Override
    public void onLifecycleDestroy() {
        onPageDestroy();
    }
}

/*
 * Drives the main screen list from the entities that MainAdapterEntity.initDatas returns at
 * construction, choosing a banner, card or shortcut layout by each entity's type. Cards take their
 * texts, colors, icon and bubble visibility from the entity and pass clicks to the entity's own
 * callbacks. The shortcut row wires four fixed entries that log a click event and open a feature
 * screen. Every click handler looks up the host activity through the fragment at click time, and
 * the banner row gets a position tag only under the meta-value and time condition below.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.appinfo.AppMetaReader;
import app.cleaner.core.util.storage.auth.AppAuthUtils;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.MainAdapterEntity;
import com.welvavio.ql.ui.activity.BatteryOptimizationActivity;
import com.welvavio.ql.ui.activity.CompleteActivity;
import com.welvavio.ql.ui.activity.MemoryCleanActivity;
import com.welvavio.ql.ui.activity.VibrateActivity;
import com.welvavio.ql.ui.activity.VirusScanningActivity;
import com.welvavio.ql.ui.fragment.MainFragment;
import com.welvavio.ql.views.linear.GradientTextView;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    /**
     * Filled in the constructor; its order is the on-screen order and each entry's type picks the
     * row layout.
     */
    public List<MainAdapterEntity> entities = new ArrayList<>();
    public final MainFragment fragment;

    public MainAdapter(MainFragment fragment, Context context) {
        this.context = context;
        this.fragment = fragment;
        entities.addAll(MainAdapterEntity.initDatas());
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot rather than an entity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity type goes straight to onCreateViewHolder: 1 gives a banner, 0 a card and any
        // other value the shortcut row.
        return entities.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardHolder) {
            MainAdapterEntity item = entities.get(position);
            CardHolder viewHolder = (CardHolder) holder;
            viewHolder.cardTitle.setText(item.getTitle());
            viewHolder.cardButton.setText(item.getBtnText());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each entity's button colors must be valid strings such as #FF0000.
            viewHolder.cardButton.setTextColor(Color.parseColor(item.getBtnTxtColor()));
            viewHolder.cardButton.setStrokeColor(Color.parseColor(item.getBtnStrokeColor()));
            viewHolder.cardButton.setStrokeWidth(0);
            viewHolder.cardIcon.setImageResource(item.getIcon());
            viewHolder.cardBubble.setVisibility(item.getBubleVisible());
            viewHolder.cardSubtitle.setText(item.getSubTitle());
            // Listeners capture this bind's item and rebinding replaces them, so a recycled holder
            // never fires the previous entity's callback.
            viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));

            viewHolder.cardButton.setOnClickListener(v -> onButtonClick(item, v));

            int itemCount = getItemCount();
            // The container's layout params are edited and set again so the new bottom margin, 30
            // pixels for every card, is applied on the next layout.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.cardContainer.getLayoutParams();
            if (position == itemCount - 1) {
                lp.bottomMargin = 30;
                viewHolder.cardContainer.setLayoutParams(lp);
            } else {
                lp.bottomMargin = 30;
                viewHolder.cardContainer.setLayoutParams(lp);
            }
        } else if (holder instanceof ShortcutHolder) {
            MainAdapterEntity item = entities.get(position);
            ShortcutHolder viewHolder = (ShortcutHolder) holder;
            // The four entries use fixed handlers, so the entity at this position does not change
            // what they do.
            viewHolder.virusItem.setOnClickListener(this::onVirusScanClick);
            viewHolder.batteryItem.setOnClickListener(this::onBatteryClick);
            viewHolder.vibrateItem.setOnClickListener(this::onVibrateClick);
            viewHolder.memoryItem.setOnClickListener(this::onMemoryCleanClick);
        } else if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;

            RelativeLayout bannerView = bannerHolder.bannerView;

            // def is the decoded value the meta entry is compared with, and data is the string
            // read from the app's metadata under a decoded key.
            String def = StringDecoder.decode(new byte[]{}, new byte[]{});

            String data = AppMetaReader.readMetaString(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // tag the banner unless the meta value matches and the cutoff time has not passed yet
            if(!def.equals(data) || System.currentTimeMillis() >= 1635602400000L) {
                // When the condition fails no tag is set, so a recycled banner view keeps whatever
                // tag an earlier bind gave it.
                setPositionTag(position, bannerView);
            }
        }
    }

    private void onItemClick(MainAdapterEntity item, View view) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached, so
        // clicks must arrive while the fragment is hosted.
        FragmentActivity host = fragment.requireActivity();
        item.getItemViewClick().invoke(host);
    }

    private void onButtonClick(MainAdapterEntity item, View view) {
        FragmentActivity host = fragment.requireActivity();
        item.getBtnClick().invoke(host);
    }

    private void onVirusScanClick(View view) {
        FragmentActivity host = fragment.requireActivity();
        // Each shortcut logs an APP_CLICK event with its own decoded element name before opening
        // its screen.
        PageTrackUtils.trackElement(host, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        VirusScanningActivity.startVirusScan(host);
    }

    private void onBatteryClick(View view) {
        FragmentActivity host = fragment.requireActivity();
        PageTrackUtils.trackElement(host, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        BatteryOptimizationActivity.launch(host);
    }

    private void onVibrateClick(View view) {
        FragmentActivity host = fragment.requireActivity();
        PageTrackUtils.trackElement(host, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        VibrateActivity.launcher.launchVibrate(host);
    }

    private void onMemoryCleanClick(View view) {
        FragmentActivity host = fragment.requireActivity();
        PageTrackUtils.trackElement(host, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // The state flag is stored before either screen starts and records which path this click
        // took: true before the memory clean screen, false before the completion screen with ads.
        if (AppAuthUtils.shouldCleanMemory(host)) {
            AppAuthUtils.setMemoryCleanState(host, true);
            MemoryCleanActivity.launch(host);
        } else {
            AppAuthUtils.setMemoryCleanState(host, false);
            CompleteActivity.startWithAds(host, StringDecoder.decode(new byte[]{},
                    new byte[]{}), false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types come from getItemViewType, and an unknown type falls through to the shortcut
        // layout rather than failing.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_card, parent, false);
            return new CardHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_shortcut, parent, false);
            return new ShortcutHolder(view);
        }
    }

    public final void setPositionTag(int position, RelativeLayout bannerView) {
        // The position is boxed into an Integer tag, so a reader of the tag gets the adapter
        // position at bind time, which goes stale if rows move without a rebind.
        bannerView.setTag(position);
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {

        public RelativeLayout bannerView;

        public BannerHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner_view);
        }
    }

    public static class ShortcutHolder extends RecyclerView.ViewHolder {

        public RelativeLayout virusItem;
        public RelativeLayout batteryItem;
        public RelativeLayout vibrateItem;
        public RelativeLayout memoryItem;

        public ShortcutHolder(View itemView) {
            super(itemView);
            virusItem = itemView.findViewById(R.id.shortcut_virus_scanning);
            batteryItem = itemView.findViewById(R.id.shortcut_battery_optimization);
            vibrateItem = itemView.findViewById(R.id.shortcut_vibrate);
            memoryItem = itemView.findViewById(R.id.shortcut_memory_clean);
        }
    }

    /**
     * Views are looked up once per holder, so each bind only sets values.
     */
    public static class CardHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout cardContainer;
        public ImageView cardIcon;
        public TextView cardTitle;
        public TextView cardSubtitle;
        public GradientTextView cardButton;
        public TextView cardBubble;

        public CardHolder(View itemView) {
            super(itemView);

            cardContainer = itemView.findViewById(R.id.main_card_container);
            cardIcon = itemView.findViewById(R.id.main_card_icon);
            cardTitle = itemView.findViewById(R.id.main_card_title);
            cardSubtitle = itemView.findViewById(R.id.main_card_subtitle);
            cardButton = itemView.findViewById(R.id.main_card_button);
            cardBubble = itemView.findViewById(R.id.main_card_bubble);
        }
    }
}

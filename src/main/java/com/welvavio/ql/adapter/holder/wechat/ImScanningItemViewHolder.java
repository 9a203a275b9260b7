/*
 * Binds one category row of a scan result list: icon, category name, formatted size and an
 * optional divider, and keeps that size in step with deletions. Each holder registers with the
 * default EventBus when built and unregisters in onLifecycleDestroy. Tapping the action button
 * posts an event with index 3001 that carries the adapter position and the shown title. When an
 * event with index 4009 or 4010 names this row's type, the carried amount is subtracted from the
 * model and the size text is redrawn. bind must run before any such event arrives, since the
 * handler reads model.
 */
package com.welvavio.ql.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.welvavio.ql.R;
import com.welvavio.ql.base.BaseViewHolder;
import com.welvavio.ql.model.DeepCleanUiModel;

import androidx.core.util.Pair;

import com.bumptech.glide.RequestBuilder;

import app.text.StringDecoder;
import app.pair.IndexedPair;
import app.cleaner.junk.SizeFormatter;
import app.ui.base.BaseActivity;
import app.util.ClickThrottle;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImScanningItemViewHolder extends BaseViewHolder {

    public DeepCleanUiModel model;
    /**
     * Built with 500L; onActionClick posts only when isThrottled returns false, which damps
     * repeated taps.
     */
    public final ClickThrottle clickGuard = new ClickThrottle(500L);
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView sizeView;
    public final View dividerView;

    public ImScanningItemViewHolder(BaseActivity context, View view) {
        super(context, view);

        // Pairs with the unregister in onLifecycleDestroy; without that unregister, EventBus would
        // keep the holder reachable after its page is gone.
        EventBus.getDefault().register(this);
        iconView = view.findViewById(R.id.im_item_icon);
        titleView = view.findViewById(R.id.im_item_title);
        sizeView = view.findViewById(R.id.im_item_size);

        Button deleteButton = view.findViewById(R.id.im_item_action);
        dividerView = view.findViewById(R.id.im_item_divider);

        deleteButton.setOnClickListener(this::onActionClick);
    }

    @Override
    public void onLifecycleDestroy() {
        EventBus.getDefault().unregister(this);
        super.onLifecycleDestroy();
    }

    /**
     * Picks the icon source by matching type against five fixed category strings. The first two
     * load the model's image path, or a category drawable when the path is empty. The other three
     * always load a fixed drawable. An unmatched type throws IllegalArgumentException with the
     * type appended.
     */
    public void bind(DeepCleanUiModel model, boolean showDivider) {
        this.model = model;
        String type = model.getType();
        com.bumptech.glide.request.BaseRequestOptions request;
        ColorDrawable placeholder;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(model.getImagePath()) ? Integer.valueOf(R.drawable.category_media_icon) : model.getImagePath());
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.image_placeholder));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(model.getImagePath()) ? Integer.valueOf(R.drawable.category_document_icon) : model.getImagePath());
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.image_placeholder));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.category_archive_icon));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.image_placeholder));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.category_residual_icon));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.image_placeholder));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.file_type_other));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.image_placeholder));
        } else {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type
            );
        }
        ((RequestBuilder) ((RequestBuilder) request.placeholder(placeholder)).error(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.image_load_error))).into(iconView);

        // The title shows the raw type string, which onActionClick later reads back and posts as
        // the row's identifier.
        titleView.setText(type);
        // The size text comes from SizeFormatter with one fixed substring replaced by a space; the
        // same replacement is used after deletions, so both renderings match.
        sizeView.setText(
                SizeFormatter.formatSize(model.getSize().longValue())
                        .replace(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                " "
                        )
        );

        dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public final void onActionClick(View view) {

        // Only an unthrottled tap posts the 3001 event; the pair's first item is the adapter
        // position and the second is the title text.
        if (!clickGuard.isThrottled()) {
            EventBus.getDefault().post(
                    new IndexedPair<>(
                            3001,
                            new Pair<>(getAdapterPosition(), titleView.getText().toString())
                    )
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemDeleted(IndexedPair<String, Long> event) {
        if (event.getIndex() == 4009
                || event.getIndex() == 4010
        ) {
            Pair<String, Long> eventData = event.getPair();
            String type = eventData.first;
            Long subtract = eventData.second;
            // An empty type is ignored. The type match is case-insensitive, and each registered
            // holder whose model matches subtracts from its own model.
            if (!TextUtils.isEmpty(type)) {
                if (model.getType().equalsIgnoreCase(type)) {
                    // Example: a size of 1000 and a subtract of 300 leave 700, which is written
                    // back to the model so the stored size and the displayed text agree.
                    final long newSize = model.getSize() - subtract;
                    model.setSize(newSize);

                    sizeView.setText(
                            SizeFormatter.formatSize(newSize)
                                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            " "
                                    )
                    );
                }
            }
        }
    }
}

package com.welvavio.ql.adapter.holder.wechat;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;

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
    public final ClickThrottle clickGuard = new ClickThrottle(500L);
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView sizeView;
    public final View dividerView;

    public ImScanningItemViewHolder(BaseActivity context, View view) {
        super(context, view);

        EventBus.getDefault().register(this);
        iconView = view.findViewById(2131362649);
        titleView = view.findViewById(2131362651);
        sizeView = view.findViewById(2131362650);

        Button deleteButton = view.findViewById(2131362248);
        dividerView = view.findViewById(2131362129);

        deleteButton.setOnClickListener(this::onActionClick);
    }

    @Override
    public void onLifecycleDestroy() {
        EventBus.getDefault().unregister(this);
        super.onLifecycleDestroy();
    }

    public void bind(DeepCleanUiModel model, boolean showDivider) {
        this.model = model;
        String type = model.getType();
        com.bumptech.glide.request.BaseRequestOptions request;
        ColorDrawable placeholder;
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(model.getImagePath()) ? Integer.valueOf(2131231122) : model.getImagePath());
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099967));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(TextUtils.isEmpty(model.getImagePath()) ? Integer.valueOf(2131231152) : model.getImagePath());
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099967));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), 2131231088));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099967));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), 2131231156));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099967));
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            request = com.bumptech.glide.Glide.with(itemView.getContext())
                    .load(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), 2131231090));
            placeholder = new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), 2131099967));
        } else {
            throw new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type
            );
        }
        ((RequestBuilder) ((RequestBuilder) request.placeholder(placeholder)).error(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), 2131231099))).into(iconView);

        titleView.setText(type);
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
            if (!TextUtils.isEmpty(type)) {
                if (model.getType().equalsIgnoreCase(type)) {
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

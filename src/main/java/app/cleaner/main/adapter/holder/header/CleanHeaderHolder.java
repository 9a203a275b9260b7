/*
 * Shows one clean-up item in a row and keeps the item's selection in step with the check box. A
 * change made by the user updates the model and posts event code 6003 with the row's adapter
 * position.
 */
package app.cleaner.main.adapter.holder.header;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.CleanUpUiModel;

import org.greenrobot.eventbus.EventBus;

import app.pair.IndexedPair;

/**
 * A row of the clean-up list shown by its type icon and size, with a check box to select it.
 */
public class CleanHeaderHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView sizeView;
    public final CheckBox selectedBox;
    public CleanUpUiModel item;

    public CleanHeaderHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.item_image);
        sizeView = itemView.findViewById(R.id.item_size);
        selectedBox = itemView.findViewById(R.id.checkbox);
        itemView.findViewById(R.id.message_view).setVisibility(View.GONE);
        // The menu button forwards its taps to the check box, so one listener handles both.
        itemView.findViewById(R.id.menu_button).setOnClickListener(v -> selectedBox.performClick());
        selectedBox.setOnCheckedChangeListener((button, isChecked) -> {
            // Comparing with isSelected stops bind's setChecked from posting an event, since the
            // model already holds that value; item is null before the first bind.
            if (item != null && item.isSelected() != isChecked) {
                item.setSelected(isChecked);
                EventBus.getDefault().post(new IndexedPair<>(6003, new Pair<>(getAdapterPosition(), "")));
            }
        });
    }

    /**
     * The item is set before setChecked, so the listener sees the new item and not the previous
     * one.
     */
    public void bind(CleanUpUiModel item) {
        this.item = item;
        thumbnail.setImageResource(item.getDefaultDrawable());
        sizeView.setText(Formatter.formatShortFileSize(itemView.getContext(), item.getFileSize()).toUpperCase());
        selectedBox.setChecked(item.isSelected());
    }
}

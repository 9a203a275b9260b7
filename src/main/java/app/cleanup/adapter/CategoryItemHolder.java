/*
 * Binds one clean-up entry to a list row holding a thumbnail, size label, message view and check
 * box, with the row's behaviour chosen by the fileType string given at creation. bind stores the
 * model and matches fileType against decoded type strings. That either shows the content group
 * with a thumbnail from the file path, or hides it and shows a fixed message over the model's
 * default drawable. Check box changes write back to the stored model and post event 6003. Row
 * clicks may open a preview and then post event 5001.
 */
package app.cleanup.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.CleanUpUiModel;
import com.welvavio.ql.ui.activity.ViewPreviewActivity;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.text.StringDecoder;
import app.cleaner.junk.SizeFormatter;
import app.pair.IndexedPair;

import org.greenrobot.eventbus.EventBus;

/**
 * 分类列表项的 ViewHolder
 */
public class CategoryItemHolder extends RecyclerView.ViewHolder {
    public final View contentView;
    public final ImageView thumbnail;
    public final TextView sizeView;
    public final CheckBox selectedBox;
    public final TextView messageView;
    /**
     * Model from the last bind call; every listener reads or updates it, so it stays null until
     * the first bind.
     */
    public CleanUpUiModel item;

    /**
     * Fixed per holder; bind and onItemClick compare it against the same decoded strings and throw
     * IllegalArgumentException for an unmatched one.
     */
    public String fileType;

    public CategoryItemHolder(View itemView, String fileType) {
        super(itemView);
        this.fileType = fileType;
        thumbnail = itemView.findViewById(R.id.item_image);
        sizeView = itemView.findViewById(R.id.item_size);
        selectedBox = itemView.findViewById(R.id.checkbox);
        messageView = itemView.findViewById(R.id.message_view);
        contentView = itemView.findViewById(R.id.layout_group);
        View menuItemBtn = itemView.findViewById(R.id.menu_button);
        // Listeners are attached once here, not in bind, so a recycled holder keeps them and they
        // act on whatever item bind stored last.
        itemView.setOnClickListener(this::onItemClick);
        menuItemBtn.setOnClickListener(this::onMoreClick);
        selectedBox.setOnCheckedChangeListener(this::onSelectionChanged);
    }

    public void bind(CleanUpUiModel item) {
        this.item = item;
        // 加载缩略图
        RequestBuilder<Drawable> image;
        // The first three type strings get a thumbnail loaded from the file path, while the next
        // two hide the content group and show a fixed message with the default drawable.
        if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            messageView.setVisibility(View.GONE);
            this.contentView.setVisibility(View.VISIBLE);
            image = Glide.with(itemView.getContext())
                    .load(item.getFilePath());
        } else if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.contentView.setVisibility(View.GONE);
            messageView.setText(R.string.cleaner_clean_even_not_sync);
            messageView.setVisibility(View.VISIBLE);
            image = Glide.with(itemView.getContext())
                    .load(item.getDefaultDrawable());
        } else if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            this.contentView.setVisibility(View.GONE);
            messageView.setText(R.string.used_for_saving_phone_memory);
            messageView.setVisibility(View.VISIBLE);
            image = Glide.with(itemView.getContext())
                    .load(item.getDefaultDrawable());
        } else {
            // An unmatched fileType fails before anything is loaded, with the type appended to the
            // message.
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + fileType);
        }
        // The color drawable shows while Glide loads, and the local resource icon replaces it if
        // loading fails.
        image.placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.errorColor)))
                .error(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_cleaner_resource_local))
                .into(thumbnail);
        // 显示文件占用的存储空间
        sizeView.setText(SizeFormatter.formatSize(item.getFileSize())
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        // Runs after item is set; if the recycled box's state differs, this fires
        // onSelectionChanged, which writes the same value back and posts 6003.
        selectedBox.setChecked(item.isSelected());
    }

    /**
     * Posts code 6003 with the pair (adapter position, empty string); getAdapterPosition returns
     * RecyclerView.NO_POSITION (-1) while the holder has no position.
     */
    public final void onSelectionChanged(CompoundButton ignoredButton, boolean isChecked) {
        item.setSelected(isChecked);
        // 通知选中状态变化
        EventBus.getDefault().post(new IndexedPair<>(6003, new Pair<>(getAdapterPosition(), "")));
    }

    /**
     * Only the three thumbnail types open ViewPreviewActivity, the two message types go straight
     * to the 5001 post, and any other type throws so no event is posted.
     */
    public final void onItemClick(View ignoredView) {
        if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ViewPreviewActivity.launch(itemView.getContext(), item.getFilePath(), fileType);
        } else if (!fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + fileType);
        }
        // 通知列表项被点击
        EventBus.getDefault().post(new IndexedPair<>(5001, new Pair<>(getAdapterPosition(), "")));
    }

    public final void onMoreClick(View ignoredView) {
        // performClick toggles the box, so the menu button follows the same onSelectionChanged
        // path as a direct tap.
        selectedBox.performClick();
    }
}

/*
 * Binds one clean-up entry to a list row showing thumbnail, extension, name, modification date,
 * size, divider and check box, with behaviour chosen by the fileType string given at creation.
 * bind stores the model, picks the thumbnail source by matching fileType against decoded type
 * strings, and fills the text views from the model. The check box writes selection back to the
 * stored model and posts event 6003. A row click may open a preview before posting event 5001.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.core.util.Pair;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.text.StringDecoder;
import app.files.FileTypes;
import app.cleaner.junk.SizeFormatter;
import app.pair.IndexedPair;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件列表项的 ViewHolder
 */
public class FileItemHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView nameView;
    public final TextView pathView;
    public final TextView dateView;
    public final TextView sizeView;
    public final CheckBox selectedBox;
    public final View divider;
    /**
     * Model from the last bind call; the listeners read and update it, so it is null until the
     * first bind.
     */
    public CleanUpUiModel item;

    /**
     * Fixed per holder and compared in both bind and onItemClick; an unmatched value makes either
     * one throw IllegalArgumentException.
     */
    public String fileType;

    public FileItemHolder(View itemView, String fileType) {
        super(itemView);
        this.fileType = fileType;
        thumbnail = itemView.findViewById(R.id.item_image);
        nameView = itemView.findViewById(R.id.item_name);
        pathView = itemView.findViewById(R.id.item_path);
        dateView = itemView.findViewById(R.id.item_detail);
        sizeView = itemView.findViewById(R.id.item_size);
        selectedBox = itemView.findViewById(R.id.checkbox);
        divider = itemView.findViewById(R.id.item_divider);
        // Attached once here, so after recycling the listeners act on whatever item bind stored
        // last.
        itemView.setOnClickListener(this::onItemClick);
        selectedBox.setOnCheckedChangeListener(this::onSelectionChanged);
    }

    public void bind(CleanUpUiModel item, boolean hasDivider) {
        this.item = item;
        // 加载缩略图
        RequestBuilder<Drawable> image;
        // Three type strings load the thumbnail from the file path and two others use the model's
        // default drawable; these sets differ from the ones used in onItemClick.
        if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            image = Glide.with(itemView.getContext())
                    .load(item.getFilePath());
        } else if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            image = Glide.with(itemView.getContext())
                    .load(item.getDefaultDrawable());
        } else {
            // An unmatched fileType fails before any view is filled, with the type appended to the
            // message.
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + fileType);
        }
        // The color drawable shows while Glide loads, and the local resource icon replaces it if
        // loading fails.
        image.placeholder(new ColorDrawable(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.errorColor)))
                .error(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_cleaner_resource_local))
                .into(thumbnail);
        // 显示文件名和后缀
        pathView.setText(FileTypes.getExtension(item.getFilePath()));
        nameView.setText(item.getFileName());
        // A new formatter is built on each bind from a decoded pattern and the default locale, and
        // applied to getLastModified as epoch milliseconds.
        String formattedDate =
                new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault())
                        .format(new Date(item.getLastModified()));
        dateView.setText(formattedDate);
        // 显示文件占用的存储空间
        sizeView.setText(SizeFormatter.formatSize(item.getFileSize())
                .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
        // The caller decides per position whether the divider shows; GONE also removes its space
        // from the layout.
        divider.setVisibility(hasDivider ? View.VISIBLE : View.GONE);
        // Runs last; if the recycled box's state differs, this fires onSelectionChanged, which
        // writes the same value back and posts 6003.
        selectedBox.setChecked(item.isSelected());
    }

    /**
     * Posts code 6003 with (adapter position, empty string); the position is
     * RecyclerView.NO_POSITION (-1) while the holder has no position.
     */
    public final void onSelectionChanged(CompoundButton ignoredButton, boolean isChecked) {
        item.setSelected(isChecked);
        // 通知选中状态变化
        EventBus.getDefault().post(new IndexedPair<>(6003, new Pair<>(getAdapterPosition(), "")));
    }

    /**
     * Two types open ViewPreviewActivity, three others skip straight to the 5001 post, and any
     * other type throws before an event is posted.
     */
    public final void onItemClick(View ignoredView) {
        if (fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ViewPreviewActivity.launch(itemView.getContext(), item.getFilePath(), fileType);
        } else if (!fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !fileType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + fileType);
        }
        // 通知列表项被点击
        EventBus.getDefault().post(new IndexedPair<>(5001, new Pair<>(getAdapterPosition(), "")));
    }
}

/*
 * Binds a list of AppFileModel rows to the file_item layout: icon, name, install and last-use
 * dates, the formatted cache-plus-data size and a select mark. The caller owns the list and hands
 * it over through setFiles or the public field. The adapter only reads it while binding.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.cleaner.junk.SizeFormatter;

import com.welvavio.ql.R;
import com.welvavio.ql.model.AppFileModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be set before the RecyclerView asks for the item count, because getItemCount reads its
     * size.
     */
    public List<AppFileModel> files;

    public List<AppFileModel> getFiles() {
        return files;
    }

    public void setFiles(List<AppFileModel> files) {
        // Doesn't notify the RecyclerView; after swapping the list the caller has to call a notify
        // method.
        this.files = files;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppFileModel item = files.get(position);
        // Always true here, because onCreateViewHolder only creates FileHolders.
        if (holder instanceof FileHolder) {
            FileHolder fileHolder = (FileHolder) holder;
            fileHolder.fileIcon.setImageDrawable(item.getIcon());
            fileHolder.fileName.setText(item.getName());
            // The date pattern is decoded on every bind and used for both timestamps, which are
            // read as milliseconds since the epoch.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String installDate = sdf.format(new Date(item.getFirstInstall()));
            String recentUseDate = sdf.format(new Date(item.getRecentUse()));
            // Each date is shown after a decoded label prefix.
            fileHolder.installDate.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + installDate);
            fileHolder.recentUseDate.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + recentUseDate);
            // The size is the cache bytes plus the data bytes; one decoded substring is then
            // removed from the formatted text.
            fileHolder.fileSize.setText(SizeFormatter.formatSize(item.getCache() + item.getData()).replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ""));
            fileHolder.selectIcon.setImageResource(item.isSelect() ? R.drawable.ic_item_select_on : R.drawable.ic_item_select_off);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used: every row inflates the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        return new FileHolder(view);
    }

    public class FileHolder extends RecyclerView.ViewHolder {

        public ImageView fileIcon;
        public TextView fileName;
        public TextView installDate;
        public TextView recentUseDate;
        public TextView fileSize;
        public ImageView selectIcon;

        public FileHolder(View itemView) {
            super(itemView);
            fileIcon = itemView.findViewById(R.id.file_item_icon);
            fileName = itemView.findViewById(R.id.file_item_name);
            installDate = itemView.findViewById(R.id.file_item_install_date);
            recentUseDate = itemView.findViewById(R.id.file_item_recent_use_date);
            fileSize = itemView.findViewById(R.id.file_item_size);
            selectIcon = itemView.findViewById(R.id.file_item_check);
        }
    }
}

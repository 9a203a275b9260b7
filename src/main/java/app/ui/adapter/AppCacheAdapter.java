/*
 * Binds each app record to a row showing its icon, name, first-install and recent-use times, and
 * the combined cache and data size. The caller hands a list in through setApps. RecyclerView then
 * calls getItemCount, onCreateViewHolder and onBindViewHolder against that same list. Each
 * position reports itself as its view type, so every row gets its own holder pool and holders are
 * never reused across positions.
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

public class AppCacheAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Must be set before the RecyclerView lays out, since getItemCount reads its size directly.
     */
    public List<AppFileModel> apps;

    public List<AppFileModel> getApps() {
        return apps;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for visible rows to change.
     */
    public void setApps(List<AppFileModel> apps) {
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppFileModel item = apps.get(position);

        if (holder instanceof AppCacheViewHolder) {

            AppCacheViewHolder aHolder = (AppCacheViewHolder) holder;
            aHolder.icon.setImageDrawable(item.getIcon());
            aHolder.name.setText(item.getName());
            String mask =StringDecoder.decode(new byte[]{}, new byte[]{});
            // A new formatter is built on every bind from the decoded pattern, so each row formats
            // on its own.
            final SimpleDateFormat sdf = new SimpleDateFormat(mask);
            // Both values are passed to Date, which reads them as milliseconds since the epoch.
            String first = sdf.format(new Date(item.getFirstInstall()));
            String last = sdf.format(new Date(item.getRecentUse()));
            aHolder.firstInstallText.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{})+first);
            aHolder.recentUseText.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{})+last);
            // The shown size is the sum of getCache and getData, with one decoded substring
            // removed from the formatted text.
            aHolder.cacheText.
                    setText(SizeFormatter.
                            formatSize(item.getCache() + item.getData())
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));


        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_cache_layout, parent, false);
        return new AppCacheViewHolder(view);
    }


    public class AppCacheViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name, firstInstallText, recentUseText, cacheText;

        public AppCacheViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.name);
            firstInstallText = itemView.findViewById(R.id.firstInstallText);
            recentUseText = itemView.findViewById(R.id.recentUseText);
            cacheText = itemView.findViewById(R.id.cacheText);
            ImageView checkIcon = itemView.findViewById(R.id.appCheckIcon);
        }
    }
}

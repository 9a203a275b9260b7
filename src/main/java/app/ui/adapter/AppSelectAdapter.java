/*
 * Renders a list of apps, each row showing an icon, a name and a checked or unchecked mark taken
 * from the model's isSelect flag. No click handling lives here, so selection changes must be made
 * on the models by other code and followed by a notify call before the marks update. Returning the
 * position as the view type gives every row its own holder pool.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.AppFileModel;

import java.util.List;

public class AppSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Read directly by getItemCount, so it must be set before the list is laid out.
     */
    public List<AppFileModel> apps;

    public List<AppFileModel> getApps() {
        return apps;
    }

    public void setApps(List<AppFileModel> apps) {
        // Swaps the reference without notifying; visible rows keep their old data until the caller
        // triggers a refresh.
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
        if (holder instanceof AppSelectViewHolder) {
            AppSelectViewHolder aHolder = (AppSelectViewHolder) holder;
            aHolder.icon.setImageDrawable(item.getIcon());
            aHolder.name.setText(item.getName());
            aHolder.checkIcon.setImageResource(item.isSelect() ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_select_layout, parent, false);
        return new AppSelectViewHolder(view);
    }


    public class AppSelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public ImageView checkIcon;

        public AppSelectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.name);
            checkIcon = itemView.findViewById(R.id.appCheckIcon);
        }
    }
}

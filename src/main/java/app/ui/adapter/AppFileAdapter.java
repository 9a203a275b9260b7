/*
 * Shows a list of AppFileModel entries, each as an icon, a name and a checkbox image picked from
 * the entry's select flag. setItems swaps the list without notifying the RecyclerView, so the
 * caller has to refresh it after a swap. items must be set before the first layout pass because
 * getItemCount reads it directly.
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

public class AppFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<AppFileModel> items;

  public List<AppFileModel> getItems() {
    return items;
  }

  public void setItems(List<AppFileModel> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Using the position as the view type gives each row its own type, so a holder is only ever
    // reused for the same position.
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    AppFileModel data = items.get(position);
    if (holder instanceof AppFileViewHolder) {
      AppFileViewHolder viewHolder = (AppFileViewHolder) holder;
      viewHolder.icon.setImageDrawable(data.getIcon());
      viewHolder.name.setText(data.getName());
      // The checkbox image is set again on every bind, so flipping isSelect and rebinding that row
      // is enough to update it.
      viewHolder.selectIcon.setImageResource(data.isSelect() ? R.drawable.selected_checkbox : R.drawable.default_checkbox);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appfile_item, parent, false);
    return new AppFileViewHolder(view);
  }

  public static class AppFileViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name;
    public ImageView selectIcon;

    public AppFileViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.iv_icon);
      name = view.findViewById(R.id.tv_name);
      selectIcon = view.findViewById(R.id.iv_select);
    }
  }
}

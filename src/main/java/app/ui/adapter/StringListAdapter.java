/*
 * Shows a list of strings, each bound to a PathViewHolder inflated from the path_item layout.
 * items starts null, so setItems must be called before the adapter is attached. setItems then
 * redraws every row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.main.adapter.holder.path.PathViewHolder;

import com.welvavio.ql.R;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<String> items;

  public void setItems(List<String> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so holders are reused only for the same position.
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof PathViewHolder) {
      ((PathViewHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PathViewHolder(LayoutInflater.from(parent.getContext()).inflate(
        R.layout.path_item, parent, false));
  }
}

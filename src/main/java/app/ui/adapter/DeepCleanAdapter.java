/*
 * Shows DeepCleanUiModel rows, all with ImScanningItemViewHolder, and each holder is built with
 * the BaseActivity passed in as scanListener. Stable ids come from the models' hash codes, and
 * each position is its own view type.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.adapter.holder.wechat.ImScanningItemViewHolder;
import com.welvavio.ql.model.DeepCleanUiModel;

import java.util.List;

import app.ui.base.BaseActivity;

public class DeepCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<DeepCleanUiModel> items;
  public final BaseActivity scanListener;

  public DeepCleanAdapter(
      BaseActivity scanListener,
      List<DeepCleanUiModel> items
  ) {
    // setHasStableIds is called in the constructor, before any observer is registered, as
    // RecyclerView requires.
    setHasStableIds(true);
    this.scanListener = scanListener;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ImScanningItemViewHolder scanningHolder = (ImScanningItemViewHolder) holder;
    // The second argument is false only at position 4 and true everywhere else, whatever the list
    // size. With five items, position 4 is the last row.
    scanningHolder.bind(items.get(position), position != 4);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ImScanningItemViewHolder(scanListener, LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_scanning_item_im, parent, false));
  }
}

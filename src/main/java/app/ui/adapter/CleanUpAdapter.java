/*
 * Lists CleanUpUiModel rows using one holder class for the whole list, chosen from the type string
 * given at construction: CategoryItemHolder, FileItemHolder or CleanHeaderHolder. getItemViewType
 * turns that string into a number, onCreateViewHolder turns the number into a holder, and
 * onBindViewHolder hands each row's model to it. Stable ids are on, so ids come from the models'
 * hash codes.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.cleanup.adapter.CategoryItemHolder;
import app.cleanup.adapter.FileItemHolder;
import app.cleaner.main.adapter.holder.header.CleanHeaderHolder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.CleanUpUiModel;

import java.util.List;

public class CleanUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public List<CleanUpUiModel> items;
  public final String type;

  public CleanUpAdapter(List<CleanUpUiModel> items, String type) {
    this.items = items;
    this.type = type;
    setHasStableIds(true);
  }

  public void setItems(List<CleanUpUiModel> items) {
    this.items = items;
    // Unlike the constructor, replacing the list here refreshes every row.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    // Two models with equal hash codes get the same id, and under stable ids RecyclerView treats
    // them as the same item.
    return items.get(position).hashCode();
  }

  @Override
  public int getItemViewType(int position) {
    // Maps the cleanup type to the view type handled in onCreateViewHolder
    int viewType = 0;
    // The result depends only on type and never on position, so all rows share one view type. A
    // type matching none of the checks stays 0.
    if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      viewType = 1;
    } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      viewType = 2;
    } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      viewType = 3;
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CategoryItemHolder) {
      ((CategoryItemHolder) holder).bind(items.get(position));
    }

    // FileItemHolder gets true for every row but the last. For example, with five items only
    // position 4 gets false.
    if (holder instanceof FileItemHolder) {
      ((FileItemHolder) holder).bind(
          items.get(position),
          position != getItemCount() - 1
      );
    }

    if (holder instanceof CleanHeaderHolder) {
      ((CleanHeaderHolder) holder).bind(items.get(position));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    switch (viewType) {
      case 1:
        vh = new CategoryItemHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false), type);
        break;
      case 2:
        vh = new FileItemHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.category_child_item, parent, false), type);
        break;
      case 3:
        vh = new CleanHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.category_item, parent, false));
        break;
      // View type 0, which comes from an unmatched type string, reaches this branch and throws
      // with the view type appended to the message.
      default:
        throw new IllegalArgumentException(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) + viewType);
    }
    return vh;
  }
}

/*
 * Shows security entries, each with a title, text, image, action button, divider and optional
 * recommend tag. The adapter owns its list: setItems copies the given entries into it and
 * refreshes all rows, and getItems returns that same list rather than a copy. Clicks on an action
 * are passed to the optional listener as the row position. The listener field is read at click
 * time, so setListener also affects rows already bound.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;

import java.util.ArrayList;
import java.util.List;

public final class SecurityEntryAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Starts empty rather than null, so the adapter can be attached before setItems is called.
   */
  public List<SecurityEntryItemUiModel> items = new ArrayList<>();

  @Nullable
  public SecurityEntryAdapter.OnItemClickListener listener;

  @SuppressLint("UseCompatLoadingForDrawables")
  @Override
  public void onBindViewHolder(
      @NonNull RecyclerView.ViewHolder holder,
      int position
  ) {
    SecurityEntryAdapter.SecurityViewHolder viewHolder = (SecurityEntryAdapter.SecurityViewHolder) holder;
    SecurityEntryItemUiModel item = this.items.get(position);
    viewHolder.getTitle().setText(item.getSecurityTitle());
    viewHolder.getContent().setText(item.getSecurityContent());
    // getSecurityImageRes must be a drawable resource id, which ContextCompat loads with the row's
    // own context.
    viewHolder.getImage().setImageDrawable(
        ContextCompat.getDrawable(
            viewHolder.itemView.getContext(),
            item.getSecurityImageRes()
        )
    );
    viewHolder.getAction()
        .setText(item.getSecurityActionText());
    // The divider is hidden only on the last row: with three entries, positions 0 and 1 show it
    // and position 2 does not.
    viewHolder.getDivider()
        .setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    viewHolder.getTag()
        .setVisibility(item.getRecommendTag() ? View.VISIBLE : View.GONE);
    // The action label is replaced depending on whether the entry still needs handling
    viewHolder.getAction().setText(
        item.getNeedTodo() ? StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) : StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        )
    );
    // The lambda captures the position at bind time. setItems rebinds the rows through
    // notifyDataSetChanged, so the handlers then get the new positions.
    viewHolder.getAction().setOnClickListener((v) -> {
      SecurityEntryAdapter.OnItemClickListener current = this.listener;
      // If no listener is set, a click does nothing.
      if (current != null) {
        current.onItemClick(position);
      }

    });
  }

  public final List<SecurityEntryItemUiModel> getItems() {
    return this.items;
  }

  public final SecurityEntryItemUiModel getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  public final void setListener(@NonNull SecurityEntryAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  @SuppressLint({"NotifyDataSetChanged"})
  public final void setItems(@NonNull List<SecurityEntryItemUiModel> items) {
    // Clearing and refilling keeps this.items as the same list object, so references obtained
    // earlier from getItems see the new contents.
    this.items.clear();
    this.items.addAll(items);
    this.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_security_entry, parent, false);
    return new SecurityEntryAdapter.SecurityViewHolder(view);
  }

  public interface OnItemClickListener {

    void onItemClick(int position);
  }

  /**
   * Finds all six views once, at creation, and binding then only reads them through the getters.
   */
  public static final class SecurityViewHolder
      extends RecyclerView.ViewHolder {

    public TextView title;
    public TextView content;
    public ImageFilterView image;
    public AppCompatTextView action;
    public View divider;
    public TextView tag;

    public final TextView getTitle() {
      return this.title;
    }

    public final TextView getContent() {
      return this.content;
    }

    public final ImageFilterView getImage() {
      return this.image;
    }

    public final AppCompatTextView getAction() {
      return this.action;
    }

    public final View getDivider() {
      return this.divider;
    }

    public final TextView getTag() {
      return this.tag;
    }

    public SecurityViewHolder(View item) {
      super(item);
      this.title = item.findViewById(R.id.entry_title);
      this.content = item.findViewById(R.id.entry_content);
      this.image = item.findViewById(R.id.entry_image);
      this.action = item.findViewById(R.id.entry_action);
      this.divider = item.findViewById(R.id.entry_divider);
      this.tag = item.findViewById(R.id.entry_tag);
    }
  }
}

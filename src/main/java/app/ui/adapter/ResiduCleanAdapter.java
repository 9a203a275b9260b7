/*
 * Shows a list of ResiduCleanModel rows, each with a title, content, an icon and either a progress
 * bar or a check image. When showCheck is true the progress bar is visible and the check image is
 * gone; when it is false the reverse holds. updateItems replaces the list contents in place and
 * redraws everything. Row taps go through dispatchClick to the optional OnItemClickListener along
 * with the bound position.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ResiduCleanModel;

import java.util.List;

public final class ResiduCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and changed in place by updateItems, so it must be mutable and the caller
     * sees every change. Passing getItems() itself to updateItems leaves it empty, because clear
     * runs before addAll.
     */
    public final List<ResiduCleanModel> items;
    public OnItemClickListener listener;
    /**
     * Starts as true, so rows first show the progress bar until updateItems passes false.
     */
    public boolean showCheck;
    public ResiduCleanAdapter(final List<ResiduCleanModel> items) {
        super();
        this.items = items;
        this.showCheck = true;
    }

    public final List<ResiduCleanModel> getItems() {
        return this.items;
    }

    public final void updateItems(List<ResiduCleanModel> list, boolean showCheck) {
        this.items.clear();
        this.items.addAll(list);
        this.showCheck = showCheck;
        // A full refresh rebinds every row, which also renews the position captured by each click
        // lambda.
        this.notifyDataSetChanged();
    }

    public final void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getItemCount() {
        return items.size();
    }

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ResiduViewHolder) {
            ResiduViewHolder holder = (ResiduViewHolder) viewHolder;
            ResiduCleanModel model = getItems().get(position);
            holder.getTitleView().setText(model.getTitle());
            holder.getContentView().setText(model.getContent());
            holder.getIconView().setImageResource(model.getDrawableResource());
            // The drawable is chosen from getChecked even while the check image is hidden, so it
            // is already correct when showCheck turns false.
            holder.getCheckView().setImageResource(model.getChecked() ? R.drawable.checkbox_pressed : R.drawable.checkbox_enabled);
            holder.getProgressBar().setVisibility(showCheck ? View.VISIBLE : View.GONE);
            holder.getCheckView().setVisibility(showCheck ? View.GONE : View.VISIBLE);
            // The position is captured at bind time; it stays current because every list change
            // goes through the full refresh in updateItems.
            holder.getContainer().setOnClickListener((view) -> dispatchClick(this, position, view));
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_residu_clean, parent, false);
        return new ResiduViewHolder(view);
    }

    /**
     * The listener is read at click time, so one set after binding still gets clicks. With no
     * listener the tap does nothing.
     */
    public static final void dispatchClick(final ResiduCleanAdapter adapter, final int position, final View view) {
        final ResiduCleanAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, final int position);
    }

    /**
     * Static nested holder that finds its six views by id once in the constructor and exposes them
     * through getters.
     */
    public static final class ResiduViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView titleView;
        @NonNull
        public final TextView contentView;
        @NonNull
        public final ImageView iconView;
        @NonNull
        public final ImageView checkView;
        @NonNull
        public final ProgressBar progressBar;
        @NonNull
        public final ConstraintLayout container;

        @NonNull
        public final ImageView getCheckView() {
            return this.checkView;
        }

        @NonNull
        public final ImageView getIconView() {
            return this.iconView;
        }

        @NonNull
        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        @NonNull
        public final ConstraintLayout getContainer() {
            return this.container;
        }

        @NonNull
        public final TextView getTitleView() {
            return this.titleView;
        }

        @NonNull
        public final TextView getContentView() {
            return this.contentView;
        }

        public ResiduViewHolder(@NonNull final View view) {
            super(view);
            this.contentView = view.findViewById(R.id.cleanItemContentTxt);
            this.titleView = view.findViewById(R.id.cleanItemTitleTxt);
            this.iconView = view.findViewById(R.id.cleanItemIconImg);
            this.checkView = view.findViewById(R.id.cleanItemCheckImg);
            this.progressBar = view.findViewById(R.id.cleanItemProgressBar);
            this.container = view.findViewById(R.id.cleanItemContainerLayout);
        }
    }
}

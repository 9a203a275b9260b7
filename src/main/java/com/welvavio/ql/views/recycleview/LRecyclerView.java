/*
 * Wraps whatever adapter it is given in RowAdapter, which puts the header views ahead of the
 * items. A row position is the item position plus the number of headers, both when binding and
 * when the wrapped adapter reports changes. Header rows use view types counted up from
 * Integer.MIN_VALUE, and each one holds its header inside a FrameLayout. The notify methods all
 * end in a full refresh of the wrapper and do nothing until an adapter is set.
 */
package com.welvavio.ql.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.common.widget.recycler.OnItemClickListener;

/**
 * A RecyclerView whose rows are its header views followed by the items of the adapter it is given.
 */
public class LRecyclerView extends RecyclerView {
    /**
     * The header at index 2 gets type MIN_VALUE + 2; onCreateViewHolder subtracts this base to get
     * the index back.
     */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

    private final List<View> headers = new ArrayList<>();
    private RowAdapter rowAdapter;
    private OnItemClickListener onItemClickListener;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Passing null also drops the wrapper, so the notify methods have nothing to act on.
        rowAdapter = adapter == null ? null : new RowAdapter(adapter);
        super.setAdapter(rowAdapter);
    }

    public void addHeaderView(View header) {
        // Adding the same view again changes nothing, but the list is still refreshed.
        if (!headers.contains(header)) {
            headers.add(header);
        }
        notifyDataChanged();
    }

    public void addDecoration(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addDivider(ItemDecoration divider) {
        addItemDecoration(divider);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Takes a row (headers counted) off the list once its item has left the adapter. */
    public void removeRow(int row) {
        if (rowAdapter != null) {
            // Positions count the headers: with two headers, item 0 is row 2.
            rowAdapter.notifyItemRemoved(row);
        }
    }

    /** Shows the rows again in the given load state. */
    public void updateState(int state) {
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (rowAdapter != null) {
            rowAdapter.notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    public void finishLoading() {
        notifyDataChanged();
    }

    public void refreshData() {
        notifyDataChanged();
    }

    private class RowAdapter extends Adapter<ViewHolder> {
        /**
         * The caller's adapter; the unchecked cast lets its view holders pass through this
         * wrapper's ViewHolder-typed methods.
         */
        private final Adapter<ViewHolder> items;

        @SuppressWarnings("unchecked")
        RowAdapter(Adapter<? extends ViewHolder> items) {
            this.items = (Adapter<ViewHolder>) items;
            // Changes in the wrapped adapter are passed on with their positions moved past the
            // headers. With three headers, an insert at item 0 is announced at row 3. Moves are
            // sent on as a full refresh.
            items.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Headers come first, then every item of the wrapped adapter.
            return headers.size() + items.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE_BASE + position;
            }
            return items.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // For an item type the subtraction wraps around: type 3 minus MIN_VALUE overflows to a
            // negative number, and type -1 gives MAX_VALUE. Both fall outside the header range and
            // go to the wrapped adapter.
            int header = viewType - HEADER_TYPE_BASE;
            if (header >= 0 && header < headers.size()) {
                // Each header row gets an empty full-width frame; the header itself is put in at
                // bind time.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(frame) {
                };
            }
            return items.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < headers.size()) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                View header = headers.get(position);
                // A view can have only one parent, so a header still held by an old frame is taken
                // out of it first. The frame is emptied so that it never holds two headers.
                if (header.getParent() != frame) {
                    if (header.getParent() != null) {
                        ((ViewGroup) header.getParent()).removeView(header);
                    }
                    frame.removeAllViews();
                    frame.addView(header);
                }
                return;
            }
            int itemPosition = position - headers.size();
            items.onBindViewHolder(holder, itemPosition);
            // The listener is read at bind time, so a listener set later reaches only the rows
            // bound after that.
            if (onItemClickListener != null) {
                // The position is read when the click happens, not when the row is bound, so it
                // stays right after rows shift; taking off the headers gives the item index.
                holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(view, holder.getAdapterPosition() - headers.size()));
            }
        }
    }
}

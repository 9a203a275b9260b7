package ui.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.ToolBoxItem;
import com.welvavio.ql.ui.activity.ToolsBoxActivity;

import java.util.List;

import app.core.base.sdk.InterstitialManager;

public final class ToolBoxAdapter extends RecyclerView.Adapter<ToolBoxAdapter.ToolBoxViewHolder> {

    public List<ToolBoxItem> items;
    public Context context;

    public ToolBoxAdapter(List<ToolBoxItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ToolBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for each item in the RecyclerView
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tool_box, parent, false);

        // Return a new ViewHolder with the inflated view
        return new ToolBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ToolBoxViewHolder holder, int position) {
        // Retrieve the item for the given position
        ToolBoxItem item = getItem(position);
        if (item != null) {
            // Set the title and icon for the item
            holder.getTitle().setText(item.getItemName());
            holder.getIcon().setImageResource(item.getItemResource());

            // Dynamically set the background based on the position
            switch (position) {
                case 0:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item1);
                    break;
                case 1:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item2);
                    break;
                case 2:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item3);
                    break;
                case 3:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item4);
                    break;
                case 4:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item1);
                    break;
                case 5:
                    holder.getContainer().setBackgroundResource(R.drawable.bg_tool_box_item2);
                    break;
            }

            // Set an OnClickListener on the item view
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onItemClick(ToolBoxAdapter.this, item, v);
                }
            });
        }
    }

    public final ToolBoxItem getItem(int position) {
        // Get item from the list if it's not empty, otherwise return null
        return items == null || items.isEmpty() ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        // Return the size of the items list
        return items.size();
    }

    // Handle item click event
    public static final void onItemClick(ToolBoxAdapter adapter,
                                          ToolBoxItem item, View v) {
        adapter.showInterstitial();
        adapter.openToolsBox(item.getItemName());
    }

    // Custom ViewHolder class
    public final class ToolBoxViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView icon;
        public final TextView title;
        public final ConstraintLayout container;

        public ToolBoxViewHolder(View view) {
            super(view);
            // Find and assign the icon, title, and container from the view
            this.icon = view.findViewById(R.id.tool_box_icon);

            this.title = view.findViewById(R.id.tool_box_name);

            this.container = view.findViewById(R.id.tool_box_item);
        }

        public final AppCompatImageView getIcon() {
            return icon;
        }

        public final ConstraintLayout getContainer() {
            return container;
        }

        public final TextView getTitle() {
            return title;
        }
    }

    public final void showInterstitial() {
        InterstitialManager.INSTANCE
                .show((Activity) context,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        new ToolBoxCallback(), null);
    }

    public final void openToolsBox(String name) {
        // Open the ToolsBoxActivity
        Intent intent = new Intent(context, ToolsBoxActivity.class);
        intent.putExtra(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), name);
        context.startActivity(intent);
    }
}

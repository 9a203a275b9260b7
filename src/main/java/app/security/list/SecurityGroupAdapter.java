/*
 * Shows each security entry as a titled card that holds its own nested list of rows. Each
 * GroupHolder builds its inner RecyclerView and SecurityEntryAdapter once. Binding only swaps the
 * rows and the click listener, and a tapped row becomes an EventBus post for any subscriber.
 */
package app.security.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.security.SecurityEntryItemUiModel;
import com.welvavio.ql.model.security.SecurityEntryUiModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.pair.IndexedPair;
import app.ui.adapter.SecurityEntryAdapter;

/**
 * The security check's groups of rows. A tapped row posts event 10021 with its type and its place in the group.
 */
public class SecurityGroupAdapter extends RecyclerView.Adapter<SecurityGroupAdapter.GroupHolder> {
    private final List<SecurityEntryUiModel> entries = new ArrayList<>();

    public void setEntries(List<SecurityEntryUiModel> entries) {
        // The caller's list is copied, so later changes to it don't reach the adapter until
        // setEntries is called again.
        this.entries.clear();
        this.entries.addAll(entries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_security_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        SecurityEntryUiModel entry = entries.get(position);
        holder.title.setText(entry.getTitle());
        List<SecurityEntryItemUiModel> items = entry.getItemUiModelList();
        holder.rows.setItems(items);
        // The listener is replaced on every bind because holders are recycled. It captures this
        // entry's items, so a tap on row 2 of a group posts that row's item type with the index 2.
        holder.rows.setListener(row -> EventBus.getDefault().post(
                new IndexedPair<>(10021, new Pair<>(items.get(row).getSecurityEntryItemType(), row))));
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        /**
         * Each holder owns one inner adapter, which serves whichever card the holder shows at the
         * moment.
         */
        final SecurityEntryAdapter rows = new SecurityEntryAdapter();

        GroupHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.security_group_title);
            RecyclerView list = itemView.findViewById(R.id.security_group_list);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            list.setAdapter(rows);
        }
    }
}

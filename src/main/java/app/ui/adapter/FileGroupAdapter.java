/*
 * Shows two fixed rows, each inflated as a GroupHolder with a title and a nested vertical list
 * that an AppListAdapter fills with app file models. The constructor takes a pair of lists: row 0
 * shows the pair's second list and row 1 its first, and a row whose list is null or empty is left
 * unbound. Each bind builds a new layout manager and a new adapter for the nested list, but adds a
 * divider only once per nested list.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.core.common.widget.recycler.decoration.DividerDecoration;

import com.welvavio.ql.R;
import com.welvavio.ql.model.AppFileModel;
import com.welvavio.ql.views.recycleview.FixRecyclerView;

import java.util.List;

public class FileGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the pair's first element and shown in the lower row, position 1.
     */
    public List<AppFileModel> firstList;
    /**
     * Taken from the pair's second element and shown in the top row, position 0.
     */
    public List<AppFileModel> secondList;
    public Context context;

    public FileGroupAdapter(Context context, Pair<List<AppFileModel>, List<AppFileModel>> files) {
        this.context = context;
        firstList = files.first;
        secondList = files.second;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two whatever the lists hold, so both rows exist even when a list
        // is empty.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so the view pool never hands
        // the row-0 holder to row 1 or the other way round.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof GroupHolder) {
                if (secondList != null && secondList.size() > 0) {
                    GroupHolder groupHolder = (GroupHolder) holder;
                    groupHolder.groupTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    groupHolder.groupList.setLayoutManager(linearLayoutManager);
                    // Holders are rebound on scroll or refresh, and the count check keeps repeated
                    // binds from stacking a second divider on the same nested list.
                    if (groupHolder.groupList.getItemDecorationCount() == 0) {
                        groupHolder.groupList.addItemDecoration(new DividerDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1}));
                    }
                    AppListAdapter appListAdapter = new AppListAdapter(context);
                    appListAdapter.setAppFiles(secondList);
                    groupHolder.groupList.setAdapter(appListAdapter);
                    groupHolder.groupList.setFocusableInTouchMode(false);
                }
            }
        }

        if (position == 1) {
            if (firstList != null && firstList.size() > 0) {
                // The cast needs no instanceof check because onCreateViewHolder returns a
                // GroupHolder for every view type.
                GroupHolder groupHolder = (GroupHolder) holder;
                groupHolder.groupTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                groupHolder.groupList.setLayoutManager(linearLayoutManager);
                if (groupHolder.groupList.getItemDecorationCount() == 0) {
                    groupHolder.groupList.addItemDecoration(new DividerDecoration(context, RecyclerView.VERTICAL, new int[]{1, 1}));
                }
                AppListAdapter appListAdapter = new AppListAdapter(context);
                appListAdapter.setAppFiles(firstList);
                groupHolder.groupList.setAdapter(appListAdapter);
                groupHolder.groupList.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_group, parent, false);
        return new GroupHolder(view);
    }

    public class GroupHolder extends RecyclerView.ViewHolder {

        public TextView groupTitle;
        public FixRecyclerView groupList;

        public GroupHolder(View itemView) {
            super(itemView);
            groupTitle = itemView.findViewById(R.id.file_group_title);
            groupList = itemView.findViewById(R.id.file_group_list);
        }
    }
}

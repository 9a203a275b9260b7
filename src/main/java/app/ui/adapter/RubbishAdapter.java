/*
 * Shows groups as expandable headers, each holding a nested file list driven by its own
 * RubbishFileAdapter. Ticking a file, or tapping a group's toggle row, flips file statuses and
 * recomputes the group's tri-state (1 all selected, 2 partial, 3 none). It then redraws the header
 * icon, hands the child adapter a new list, writes the list and state into snapshot, and posts an
 * EventBus IndexedPair. models drives what is displayed, while snapshot, exposed through getItems,
 * is where selection results are recorded.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.pair.IndexedPair;
import app.cleaner.junk.SizeFormatter;

import com.welvavio.ql.R;
import com.welvavio.ql.model.RubbishFileModel;
import com.welvavio.ql.model.RubbishUiModel;
import com.welvavio.ql.views.recycleview.FixRecyclerView;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.ArrayList;

public class RubbishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Displayed groups; null counts as empty, since getItemCount returns 0 for it.
     */
    public ArrayList<RubbishUiModel> models;
    public Context context;
    /**
     * Separate list holding the same group objects as models, so setters called through it change
     * the displayed models too.
     */
    public ArrayList<RubbishUiModel> snapshot = new ArrayList<>();

    public ArrayList<RubbishUiModel> getItems() {
        return snapshot;
    }

    /**
     * Only the context is kept; it is used later to build each child list's layout manager. The
     * recyclerView argument is not stored.
     */
    public RubbishAdapter(Context context, LRecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout header;
        public TextView title, sizeText;
        public ImageView arrowIcon, stateIcon;
        public RelativeLayout toggleRow;
        public FixRecyclerView fileList;

        public GroupViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            title = itemView.findViewById(R.id.title);
            arrowIcon = itemView.findViewById(R.id.arrowIcon);
            sizeText = itemView.findViewById(R.id.sizeText);
            stateIcon = itemView.findViewById(R.id.stateIcon);
            toggleRow = itemView.findViewById(R.id.toggleRow);
            fileList = itemView.findViewById(R.id.fileList);
        }
    }

    /**
     * items must be non-null, because addAll throws on null. snapshot is refilled with the same
     * element references, so later additions or removals on the caller's list, which models
     * shares, do not reach snapshot.
     */
    public void setItems(ArrayList<RubbishUiModel> items) {
        this.models = items;
        notifyDataSetChanged();
        snapshot.clear();
        snapshot.addAll(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // for group
        if (holder instanceof GroupViewHolder) {
            final RubbishUiModel itemUi = models.get(position);
            final GroupViewHolder gHolder = (GroupViewHolder) holder;

            gHolder.title.setText(itemUi.getText());
            // The formatted group size has one decoded substring replaced by a space.
            gHolder.sizeText.setText(SizeFormatter.formatSize(itemUi.getMb()).replace(StringDecoder.decode(new byte[]{-49}, new byte[]{}), " "));
            // The model's isStatus flag decides whether the group is shown expanded on bind, and
            // the arrow icon matches it.
            gHolder.fileList.setVisibility(itemUi.isStatus() ? View.VISIBLE : View.GONE);
            gHolder.arrowIcon.setImageResource(itemUi.isStatus() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);

            // ícone seleção do grupo
            setStateIcon(itemUi.getType(), gHolder);

            // expand/collapse
            bindExpandToggle(gHolder);

            // lista filha
            bindFileList(itemUi, gHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_layout, parent, false);
        return new GroupViewHolder(view);
    }

    // ================= UI HELPERS =================

    public final void bindExpandToggle(final GroupViewHolder holder) {
        // Tapping the header flips only the views; the model's isStatus is left as is, so a later
        // rebind shows the state stored in the model again.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean visible = holder.fileList.getVisibility() == View.VISIBLE;
                holder.fileList.setVisibility(visible ? View.GONE : View.VISIBLE);
                holder.arrowIcon.setImageResource(visible ? R.drawable.ic_arrow_down : R.drawable.ic_arrow_up);
            }
        });
    }

    /**
     * Builds a new layout manager and child adapter on each bind, and installs the two listeners
     * that keep the header icon, the child list and snapshot in step. position is captured at bind
     * time and later used to index snapshot.
     */
    public final void bindFileList(final RubbishUiModel group, final GroupViewHolder holder, final int position) {
        ArrayList<RubbishFileModel> list = group.getList();
        // With a null or empty list nothing is attached: no layout manager, no adapter and no
        // toggle-row listener.
        if (list == null || list.size() <= 0) return;

        LinearLayoutManager ll = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.fileList.setLayoutManager(ll);

        final RubbishFileAdapter fileAdapter = new RubbishFileAdapter(context);
        fileAdapter.setListener(new RubbishFileAdapter.OnItemCheckListener() {
            @Override
            public void onItemChecked(int index, boolean checked) {
                // 1) Atualiza item
                ArrayList<RubbishFileModel> files = fileAdapter.getFiles();
                // The clicked file's model is changed in place; RubbishFileAdapter only reports
                // the new value.
                files.get(index).setStatus(checked);

                // 2) Recalcula estado agregado usando a LISTA QUE BATE (files)
                int state = selectionState(files);

                // 3) Atualiza UI do cabeçalho
                setStateIcon(state, holder);

                // 4) Atualiza o MODELO
                ArrayList<RubbishFileModel> newFiles = new ArrayList<>();
                newFiles.clear();
                for (int i = 0; i < files.size(); i++) {
                    newFiles.add(files.get(i));
                }
                // setFiles calls notifyDataSetChanged, rebinding every child row so check icons
                // and the positions captured by click listeners refresh. The new ArrayList holds
                // the same file objects.
                fileAdapter.setFiles(newFiles);
                
                // If snapshot has no entry at the bind-time position, the exception is caught and
                // printed and the event is not posted. The header icon and child rows have already
                // changed by then.
                try {
                    // Atualiza o modelo na posição correta
                    snapshot.get(position).setList(newFiles);
                    snapshot.get(position).setType(state);
                    // Posts an IndexedPair of 1017 and a Pair of 1 and 1 on the default EventBus,
                    // only after snapshot holds the new list and state.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1017, new androidx.core.util.Pair<>(1, 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.fileList.setAdapter(fileAdapter);

        fileAdapter.setFiles(list);

        // Click no cabeçalho → marca/desmarca todos
        holder.toggleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Use a lista que já tem os dados
                ArrayList<RubbishFileModel> files = fileAdapter.getFiles();

                // Example: three files with two ticked give state 2, so next is 3 and every file
                // is unticked. Three unticked files give 3, so next is 1 and all are ticked.
                int current = selectionState(files);
                int next = nextState(current); // 1 ou 3

                // UI do cabeçalho
                setStateIcon(next, holder);

                // Atualiza status dos filhos
                ArrayList<RubbishFileModel> newFiles = new ArrayList<>();
                newFiles.clear();
                for (int i = 0; i < files.size(); i++) {
                    RubbishFileModel f = files.get(i);
                    f.setStatus(next == 1); // 1 -> tudo marcado, 3 -> tudo desmarcado
                    newFiles.add(f);
                }
                // As in the single-file path, this rebinds the child rows and puts the same file
                // objects into a new list.
                fileAdapter.setFiles(newFiles);
                
                try {
                    // Atualiza o modelo na posição correta
                    snapshot.get(position).setList(newFiles);
                    // The group's stored type becomes next, matching the icon just set.
                    snapshot.get(position).setType(next);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedPair<>(1017, new androidx.core.util.Pair<>(1, 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Atualiza o ícone de estado
     */
    public final void setStateIcon(int state, GroupViewHolder holder) {
        // Values outside 1 to 3 leave the current image unchanged.
        if (state == 1) {
            holder.stateIcon.setImageResource(R.drawable.ic_rubbish_selected);
        } else if (state == 2) {
            holder.stateIcon.setImageResource(R.drawable.ic_rubbish_normal);
        } else if (state == 3) {
            holder.stateIcon.setImageResource(R.drawable.ic_rubbish_unselect);
        }
    }

    // Retorna o PRÓXIMO estado a ser aplicado ao clicar no cabeçalho
    // 1 (tudo marcado) -> 3; 2 (parcial) -> 3; 3 (tudo desmarcado) -> 1
    public final int nextState(int current) {
        if (current == 1) return 3;   // tudo marcado -> desmarca tudo
        if (current == 2) return 3;   // parcial -> desmarca tudo
        if (current == 3) return 1;   // desmarcado -> marca tudo
        // Not reachable through selectionState, which returns only 1, 2 or 3. A -1 would leave the
        // icon unchanged and untick every file.
        return -1;
    }

    // Calcula estado atual a partir da MESMA lista exibida no filho
    // 1 = todos marcados, 3 = todos desmarcados, 2 = parcial
    public final int selectionState(ArrayList<RubbishFileModel> list) {
        // An empty list counts as all selected, because allSelected is checked first and returns
        // true when there is nothing to check.
        if (allSelected(list)) return 1;
        if (noneSelected(list)) return 3;
        return 2;
    }

    public final boolean allSelected(ArrayList<RubbishFileModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isStatus()) return false;
        }
        return true;
    }

    public final boolean noneSelected(ArrayList<RubbishFileModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus()) return false;
        }
        return true;
    }
}

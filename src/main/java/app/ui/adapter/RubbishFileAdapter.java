/*
 * Lists the files inside one group, each row showing an icon, a name, a formatted size and a
 * ticked or unticked icon from the file's isStatus. A tap does not change the model. It computes
 * the inverted status and reports it, with the row position, to the registered listener. The
 * listener is expected to update the file and call setFiles so the rows rebind.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;
import app.cleaner.junk.SizeFormatter;

import com.welvavio.ql.R;
import com.welvavio.ql.model.RubbishFileModel;

import java.util.ArrayList;

public class RubbishFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be set before the list lays
     * out. The group adapter calls setFiles right after attaching this adapter, within the same
     * bind.
     */
    public ArrayList<RubbishFileModel> files;
    public OnItemCheckListener listener;

    public ArrayList<RubbishFileModel> getFiles() {
        return files;
    }

    public interface OnItemCheckListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    /**
     * The context argument is not stored.
     */
    public RubbishFileAdapter(Context context) {

    }

    public void setFiles(ArrayList<RubbishFileModel> files) {
        this.files = files;
        // Every call rebinds all rows, which also refreshes the positions captured by the click
        // listeners.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FileViewHolder) {
            final RubbishFileModel file = files.get(position);
            FileViewHolder fHolder = (FileViewHolder) holder;
            fHolder.icon.setImageDrawable(file.getIcon());
            fHolder.name.setText(file.getName());
            // One decoded substring in the formatted size is replaced by a space.
            fHolder.sizeText.setText(SizeFormatter.formatSize(file.getSize()).replace(StringDecoder.decode(new byte[]{-33}, new byte[]{-14, 45}), " "));
            fHolder.checkIcon.setImageResource(
                    file.isStatus() ?
                     R.drawable.ic_rubbish_selected : R.drawable.ic_rubbish_unselect);
            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: a ticked file reports false and an unticked one reports
                            // true. With no listener set, the tap has no effect.
                            boolean newStatus = !file.isStatus();
                            if (listener != null) {
                                listener.onItemChecked(position, newStatus);
                            }
                        }
                    }
            );

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_layout, parent, false);
        return new FileViewHolder(view);
    }


    public class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name, sizeText;
        public ImageView checkIcon;

        public FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.title);
            sizeText = itemView.findViewById(R.id.sizeText);
            checkIcon = itemView.findViewById(R.id.checkIcon);
        }
    }
}

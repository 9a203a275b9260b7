/*
 * Keeps the path_text view of a row, so bind can set its text without looking it up again.
 */
package app.cleaner.main.adapter.holder.path;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;

/**
 * A row of path_item showing one line of text, such as a file path.
 */
public class PathViewHolder extends RecyclerView.ViewHolder {
    public final TextView pathText;

    public PathViewHolder(View itemView) {
        super(itemView);
        pathText = itemView.findViewById(R.id.path_text);
    }

    public void bind(String path) {
        pathText.setText(path);
    }
}

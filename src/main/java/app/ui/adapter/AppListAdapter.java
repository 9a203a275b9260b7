/*
 * Displays one row per AppFileModel with the installed app's icon, its name and a check image that
 * reflects the model's select flag. Tapping a row flips that flag, rebinds the whole list, and
 * then edits a JSON array of package names. That array is kept in preferences through PrefsHelper
 * under a key produced by StringDecoder, and each change ends with a toast. setAppFiles must run
 * before the RecyclerView asks for the item count, because getItemCount dereferences the list.
 * Icons come from PackageManager and fall back to a default drawable.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.files.PrefsHelper;
import app.text.StringDecoder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.AppFileModel;

import java.util.List;

import org.json.JSONArray;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the icon lookup in getAppIcon and for the toasts shown after a preference change.
     */
    public Context context;

    public AppListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stays null until setAppFiles assigns the caller's list. Rows are read from it by position.
     */
    public List<AppFileModel> appFiles;

    /**
     * Does not notify the adapter, so rows change only on a later refresh or when the adapter is
     * first attached.
     */
    public void setAppFiles(List<AppFileModel> appFiles) {
        this.appFiles = appFiles;
    }

    @Override
    public int getItemCount() {
        return appFiles.size();
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AppFileModel model = appFiles.get(position);
        if (holder instanceof AppViewHolder) {
            String pkg = model.getPkg();
            final AppViewHolder appHolder = (AppViewHolder) holder;
            appHolder.icon.setImageDrawable(getAppIcon(context, pkg));
            appHolder.title.setText(model.getName());
            // The listener reads this snapshot rather than the model. That works because
            // notifyDataSetChanged rebinds the row and installs a new listener holding the fresh
            // value.
            final boolean isSelect = model.isSelect();
            appHolder.checkBox.setImageResource(isSelect ? R.drawable.bt_upgrade_app_chk : R.drawable.bt_upgrade_app_normal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The flag flips and the list redraws before any preference work, so the
                        // check image changes even if that work returns early or throws.
                        model.setSelect(!isSelect);
                        notifyDataSetChanged();
                        String pkg = model.getPkg();
                        // Newly selected: drop the package from the stored list; otherwise add it
                        if (!isSelect) {
                            JSONArray array;
                            // An empty stored string means no list exists yet, so the method
                            // returns without writing anything or showing a toast.
                            String jsonStr = (String) PrefsHelper.getPref(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            if (!TextUtils.isEmpty(jsonStr)) {
                                array = new JSONArray(jsonStr);
                            } else {
                                return;
                            }
                            if (array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // After a removal, i-- makes the loop look again at the
                                    // element that shifted into slot i. For example, removing "b"
                                    // from ["a","b","b"] removes index 1, rechecks index 1 and
                                    // removes it again, leaving ["a"].
                                    if (array.get(i).equals(pkg)) {
                                        array.remove(i--);
                                    }
                                }
                            } else return;
                            // The array is written back even when no entry matched.
                            PrefsHelper.putPref(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), array.toString());
                            Toast.makeText(context, model.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        } else {
                            JSONArray array;
                            String jsonStr = (String) PrefsHelper.getPref(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                            // With no stored string, a fresh array is started. put appends without
                            // checking whether the package is already present.
                            array = TextUtils.isEmpty(jsonStr) ? new JSONArray() : new JSONArray(jsonStr);
                            array.put(pkg);
                            PrefsHelper.putPref(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), array.toString());
                            Toast.makeText(context, model.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ignored) {

                    }
                }
            });
        }
    }

    /**
     * Any exception, such as a package that is not installed, and a null PackageInfo both give the
     * default logo. Flags 0 request only basic package data.
     */
    public final Drawable getAppIcon(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info != null) {
                return info.applicationInfo.loadIcon(packageManager);
            }
        } catch (Exception e) {
            return context.getResources().getDrawable(R.drawable.ic_defaultlogo);
        }
        return context.getResources().getDrawable(R.drawable.ic_defaultlogo);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_upgrade, parent, false);
        return new AppViewHolder(view);
    }


    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkBox;
        public ImageView icon;
        public TextView title;

        /**
         * The three child views are looked up once here, so binding does not repeat findViewById.
         */
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.avatar);
            title = itemView.findViewById(R.id.name);
            checkBox = itemView.findViewById(R.id.bt_upgrade);
        }
    }
}

/*
 * Lists notification records, each row showing the posting app's icon, the title, the text and a
 * formatted time. The list comes in through setNotifications and must be set before the adapter is
 * attached, because getItemCount reads its size. Icons come from the installed package through
 * PackageManager. When that lookup fails, a fallback is picked by comparing the package name
 * against fixed decoded names.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.StringDecoder;

import com.welvavio.ql.R;
import com.welvavio.ql.model.NotificationUIModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<NotificationUIModel> notifications;

    public NotificationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException until setNotifications has supplied a list.
        return notifications.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder made for one row is only reused for that same
        // row, so each row inflates its own view.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationUIModel item = notifications.get(position);

        if (holder instanceof NotificationHolder) {
            String pkg = item.getPkg();
            NotificationHolder notificationHolder = (NotificationHolder) holder;
            notificationHolder.appIcon.setImageDrawable(loadAppIcon(context, pkg));
            notificationHolder.notificationTitle.setText(item.getTitle());
            notificationHolder.notificationText.setText(item.getText());

            // A new formatter is built on each bind from a decoded pattern, and getTime is read as
            // epoch milliseconds, the unit Date expects.
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String time = sdf.format(new Date(item.getTime()));
            notificationHolder.notificationTime.setText(time);
        }
    }

    public final Drawable loadAppIcon(Context ctx, String pkg) {
        try {
            PackageManager pm = ctx.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // catch turns that, and any other failure, into the fallback below.
            PackageInfo info = pm.getPackageInfo(pkg, 0);
            if (info != null) {
                return info.applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached when the lookup threw or returned null.
        return defaultIcon(ctx, pkg);
    }

    // fallback icon chosen by package name
    public final Drawable defaultIcon(Context ctx, String pkg) {
        // Two decoded names share each of the first two fallback icons and one name maps to each
        // of the next two; any package that matches none of them gets the app's own launcher icon.
        int defaultIcon;
        if (pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            defaultIcon = R.drawable.notification_fallback_icon_1;
        } else if (pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            defaultIcon = R.drawable.notification_fallback_icon_2;
        } else if (pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            defaultIcon = R.drawable.notification_fallback_icon_3;
        } else if (pkg.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            defaultIcon = R.drawable.notification_fallback_icon_4;
        } else {
            defaultIcon = R.mipmap.ic_launcher;
        }
        // The chosen id is resolved against the context's resources and is always one of the five
        // set above.
        return ctx.getResources().getDrawable(defaultIcon);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationHolder(view);
    }

    public void setNotifications(List<NotificationUIModel> notifications) {
        // Stores the caller's list as given without notifying the view, so callers must set it
        // before attaching or trigger a notify call themselves.
        this.notifications = notifications;
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {
        public ImageView appIcon;
        public TextView notificationTitle;
        public TextView notificationText;
        public TextView notificationTime;

        public NotificationHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.notification_item_app_icon);
            notificationTitle = itemView.findViewById(R.id.notification_item_title);
            notificationText = itemView.findViewById(R.id.notification_item_text);
            notificationTime = itemView.findViewById(R.id.notification_item_time);
        }
    }
}

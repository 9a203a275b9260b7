/*
 * Shows one app icon per package name, looked up through the PackageManager, and then one extra
 * row with a fixed drawable. setData replaces the name list without notifying. The list must be
 * set before the adapter is measured because getItemCount adds one to its size.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;

import java.util.List;

public class AppIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  public List<String> packageNames;

  public AppIconAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    // One more than the list: with three packages, positions 0 to 2 show app icons and position 3
    // shows the fixed drawable.
    return packageNames.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Only the index equal to the list size, which is the extra last row, skips the package
    // lookup.
    if (position != packageNames.size()) {
      PackageManager packageManager = context.getPackageManager();
      Drawable drawable = null;
      try {
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageNames.get(position), 0);
        drawable = packageManager.getApplicationIcon(applicationInfo);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }

      if (drawable != null) {
        ((AppIconViewHolder) holder).icon.setImageDrawable(drawable);
      }
    } else {
      // The extra last item shows a fixed placeholder icon
      ((AppIconViewHolder) holder).icon.setImageDrawable(context.getResources().getDrawable(R.drawable.default_checkbox));
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appicon_item, parent, false);
    return new AppIconViewHolder(view);
  }

  public void setData(List<String> data) {
    this.packageNames = data;
  }

  public static class AppIconViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;

    public AppIconViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.iv_icon);
    }
  }
}

/*
 * Shows rows with a title and size text in one of two looks, chosen by the model's status. Status
 * 0 shows a spinning indicator and hides the size and done icon. Status 1 shows the size and done
 * icon and stops the spinner. A status change appears only after setItems or another notify call
 * triggers a rebind. Every position is its own view type, so each row keeps a dedicated holder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.TikTokUIModel;

import java.util.ArrayList;

public class TikTokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public ArrayList<TikTokUIModel> items;

    /**
     * The context argument is not stored.
     */
    public TikTokAdapter(Context context) {

    }

    public void setItems(ArrayList<TikTokUIModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be set through setItems before the list lays out, since its size is read
        // directly.
        return items.size();
    }

    public class TikTokViewHolder extends RecyclerView.ViewHolder {

        public TextView title, sizeText;

        public ImageView spinner, doneIcon;

        public TikTokViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            sizeText = itemView.findViewById(R.id.sizeText);
            spinner = itemView.findViewById(R.id.spinner);
            doneIcon = itemView.findViewById(R.id.doneIcon);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TikTokViewHolder) {
            final TikTokUIModel itemUi = items.get(position);
            final TikTokViewHolder gHolder = (TikTokViewHolder) holder;

            gHolder.title.setText(itemUi.getText());
            gHolder.sizeText.setText(itemUi.getMb());
            // Statuses other than 0 and 1 change nothing, leaving the views as the layout or an
            // earlier bind set them.
            if (itemUi.getStatus() == 0) {
                gHolder.sizeText.setVisibility(View.GONE);
                gHolder.spinner.setVisibility(View.VISIBLE);
                gHolder.doneIcon.setVisibility(View.GONE);
                // Pivots at the view's centre and turns 1080 degrees, three full turns, per 1000
                // ms cycle, repeating forever at constant speed.
                RotateAnimation rotateAnimation = new RotateAnimation(
                        0, 1080,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotateAnimation.setDuration(1000);
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setRepeatMode(Animation.RESTART);
                rotateAnimation.setInterpolator(new LinearInterpolator());

                gHolder.spinner.setAnimation(rotateAnimation);
            } else if (itemUi.getStatus() == 1) {
                gHolder.sizeText.setVisibility(View.VISIBLE);
                gHolder.spinner.setVisibility(View.GONE);
                gHolder.doneIcon.setVisibility(View.VISIBLE);
                // Clearing the animation stops the endless rotation set up by status 0.
                gHolder.spinner.clearAnimation();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_tiktok_layout, parent, false);
        return new TikTokViewHolder(view);
    }
}

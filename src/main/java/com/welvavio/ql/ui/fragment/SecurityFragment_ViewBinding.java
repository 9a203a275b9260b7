/*
 * Looks up four required views by id in the inflated source and assigns them into
 * SecurityFragment's risk count text, subtitle, star image and recycler view fields.
 */
package com.welvavio.ql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class SecurityFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if its view is missing or of the wrong class, so the layout must contain
     * all four ids with matching types.
     */
    public SecurityFragment_ViewBinding(SecurityFragment target, View source) {


        target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskCountSubtitle = Utils.findRequiredViewAsType(source, R.id.risk_count_subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskDoneStar = Utils.findRequiredViewAsType(source, R.id.risk_done_star, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.privacy_scan_recycler_view, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    }

    @Override
    public void unbind() {
        // 没有需要释放的点击监听
    }
}

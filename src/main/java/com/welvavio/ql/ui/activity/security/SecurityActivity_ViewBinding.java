/*
 * Fills SecurityActivity's view fields from an inflated layout: the risk count text and subtitle,
 * a completion star image, the entry list, the top background image, and the toolbar with its
 * title and back icon. No listeners are set here, so any click handling for these views, the
 * toolbar back icon included, has to be attached by the activity itself. Every lookup is required,
 * so the layout must contain all eight ids.
 */
package com.welvavio.ql.ui.activity.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class SecurityActivity_ViewBinding implements Unbinder
{


    public SecurityActivity_ViewBinding(SecurityActivity target, View source)
    {
        // Each call finds the view by id and casts it to the named class, raising an error
        // described by the string argument if the id is absent or the type does not match.
        target.riskCountText = Utils.findRequiredViewAsType(source, R.id.risk_count_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskCountSubtitle = Utils.findRequiredViewAsType(source, R.id.risk_count_subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskDoneStar = Utils.findRequiredViewAsType(source, R.id.risk_done_star, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.entry_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.mTopBg = Utils.findRequiredViewAsType(source, R.id.security_top_image, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        // The androidx Toolbar class requested here must match the class used in the layout, or
        // the cast fails at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.page_toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.page_toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.page_toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {


    }


}

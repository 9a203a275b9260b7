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

import app.text.StringDecoder;

public class SecurityActivity_ViewBinding implements Unbinder
{


    public SecurityActivity_ViewBinding(SecurityActivity target, View source)
    {
        target.riskCountText = Utils.findRequiredViewAsType(source, 2131362681, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskCountSubtitle = Utils.findRequiredViewAsType(source, 2131362680, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.riskDoneStar = Utils.findRequiredViewAsType(source, 2131362682, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131362655, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
        target.mTopBg = Utils.findRequiredViewAsType(source, 2131362942, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131362925, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131362931, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, 2131362928, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {


    }


}

/*
 * Fills the five view fields of CleanMoreActivity from a root view by resource id and checks each
 * view's type as it does so.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public final class CleanMoreActivity_ViewBinding implements Unbinder {
   /**
    * Each lookup throws rather than leaving a field null when the id is missing or the view has
    * another type, so after a successful bind the activity's getters find filled fields; the
    * decoded strings serve as descriptions in those failure messages.
    */
   public CleanMoreActivity_ViewBinding(final CleanMoreActivity target, View source) {
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.entry_list, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
      target.txtTitle = Utils.findRequiredViewAsType(source, R.id.score_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.page_toolbar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.page_toolbar_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
      target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.page_toolbar_back, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatImageView.class);
   }

   @Override
   public void unbind() {
   }
}

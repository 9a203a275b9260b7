/*
 * Wires the fragment's views from the inflated layout into its public fields, and routes clicks on
 * the save and delete views to onBottomClick. Each lookup is a required one, so a missing id or
 * wrong view type fails while this object is built rather than leaving a null field. The two
 * clickable views are kept so that unbind can detach their listeners.
 */
package com.welvavio.ql.ui.fragment.cleanup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.text.StringDecoder;

import com.welvavio.ql.R;

public class BaseCleanFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear this view's listener.
   */
  public View saveToView;

  public View deleteButtonView;

  public BaseCleanFragment_ViewBinding(final BaseCleanFragment target, View source) {
    target.fileList = Utils.findRequiredViewAsType(source,R.id.fileList, StringDecoder.decode(new byte[]{},new byte[]{}), RecyclerView.class);
    target.noContentContainer = Utils.findRequiredViewAsType(source,R.id.noContentContainer, StringDecoder.decode(new byte[]{},new byte[]{}), LinearLayout.class);
    target.bottomActionContainer = Utils.findRequiredViewAsType(source,R.id.bottomActionContainer, StringDecoder.decode(new byte[]{},new byte[]{}), LinearLayout.class);
    target.deleteSuggest = Utils.findRequiredViewAsType(source,R.id.delete_suggest, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.saveTo, StringDecoder.decode(new byte[]{},new byte[]{}));
    target.saveTo = Utils.castView(view,R.id.saveTo, StringDecoder.decode(new byte[]{},new byte[]{}), TextView.class);
    saveToView = view;
    // Butterknife's debouncing listener drops a repeat tap that comes before the previous click
    // has been handled, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBottomClick(clicked);
      }
    });
    view = Utils.findRequiredView(source,R.id.delete_button, StringDecoder.decode(new byte[]{},new byte[]{}));
    target.deleteButton = Utils.castView(view,R.id.delete_button, StringDecoder.decode(new byte[]{},new byte[]{}), Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBottomClick(clicked);
      }
    });
    // The select-all box gets no listener here; initView attaches its own.
    target.selectAll = Utils.findRequiredViewAsType(source,R.id.select_all, StringDecoder.decode(new byte[]{},new byte[]{}), CheckBox.class);
  }

  /**
   * Clears the listeners and the held views; the target's view fields keep their references.
   */
  @Override
  public void unbind() {
    saveToView.setOnClickListener(null);
    saveToView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}

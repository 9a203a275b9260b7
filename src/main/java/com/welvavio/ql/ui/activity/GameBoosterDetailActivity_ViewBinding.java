/*
 * Binds the activity's list field to the view with id rv_game_list with a type check, failing at
 * bind time if the view is absent. unbind does nothing, so the field keeps its reference.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.welvavio.ql.R;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;

import butterknife.internal.Utils;

public class GameBoosterDetailActivity_ViewBinding implements Unbinder {
  public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target, View source) {
    target.rvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list,
            StringDecoder.decode(new byte[] {}, new byte[] {}), LRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}

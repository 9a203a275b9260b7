/*
 * Binds GameBoosterActivity's fields to its layout views and connects three clickable views. The
 * booster button calls gameBooster, and both the selected-game container and the select-game
 * button call selectGame. Each clickable view is looked up untyped, cast when the target also
 * keeps it as a field, and remembered here so unbind can remove its listener. The remaining views
 * are looked up and typed in one step. unbind needs the constructor to have run and must not be
 * called twice.
 */
package com.welvavio.ql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvavio.ql.R;

import app.text.StringDecoder;

public class GameBoosterActivity_ViewBinding implements Unbinder {
  public View btnBoosterView;

  public View selectGameView;

  /**
   * The select-game button has no field on the target, so this reference is the only one kept to
   * it.
   */
  public View selectGameButtonView;

  public GameBoosterActivity_ViewBinding(GameBoosterActivity target, View source) {
    View field;
    field = Utils.findRequiredView(source, R.id.btn_booster, StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.btnBooster = Utils.castView(field, R.id.btn_booster, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
    btnBoosterView = field;
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.gameBooster();
      }
    });
    target.rvSelectedGameList = Utils.findRequiredViewAsType(source, R.id.rv_selected_game_list, StringDecoder.decode(new byte[] {}, new byte[] {}), RecyclerView.class);
    target.llAddGameContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_game_container, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
    field = Utils.findRequiredView(source, R.id.ll_selected_game_container, StringDecoder.decode(new byte[] {}, new byte[] {}));
    target.llSelectedGameContainer = Utils.castView(field, R.id.ll_selected_game_container, StringDecoder.decode(new byte[] {}, new byte[] {}), LinearLayout.class);
    selectGameView = field;
    // Tapping the filled selection container reopens the selection, the same as the dedicated
    // button.
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.selectGame();
      }
    });
    target.tvAddGameTips = Utils.findRequiredViewAsType(source, R.id.tv_add_game_tips, StringDecoder.decode(new byte[] {}, new byte[] {}), android.widget.TextView.class);
    target.tvSelectedGameTips = Utils.findRequiredViewAsType(source, R.id.tv_selected_game_tips, StringDecoder.decode(new byte[] {}, new byte[] {}), android.widget.TextView.class);
    target.rlGameSpeedAds = Utils.findRequiredViewAsType(source, R.id.rl_game_speed_ads, StringDecoder.decode(new byte[] {}, new byte[] {}), android.widget.RelativeLayout.class);
    target.tvDoubleSpeedUp = Utils.findRequiredViewAsType(source, R.id.tv_double_speed_up, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    target.tvFreeUse = Utils.findRequiredViewAsType(source, R.id.tv_free_use, StringDecoder.decode(new byte[] {}, new byte[] {}), TextView.class);
    field = Utils.findRequiredView(source, R.id.rl_select_game_button, StringDecoder.decode(new byte[] {}, new byte[] {}));
    selectGameButtonView = field;
    field.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.selectGame();
      }
    });
  }

  @Override
  public void unbind() {
    // Removing each listener means the views no longer hold the activity through them.
    btnBoosterView.setOnClickListener(null);
    btnBoosterView = null;

    selectGameView.setOnClickListener(null);
    selectGameView = null;

    selectGameButtonView.setOnClickListener(null);
    selectGameButtonView = null;
  }

}

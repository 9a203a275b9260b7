/*
 * Supplies the screen the permission library shows when a permission is missing, using its own
 * layout and sending both the confirm and settings buttons to the inherited onClick handler.
 */
package com.welvavio.ql.ui.activity;

import android.os.Bundle;

import com.custom.permission.ui.LackPermissionActivity;
import com.welvavio.ql.R;

import app.text.StringDecoder;

public class DefaultPermissionActivity extends LackPermissionActivity {

  static {
    StringDecoder.decode(new byte[] {}, new byte[] {});
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_default_permission);
    findViewById(R.id.dialog_confirm).setOnClickListener(this::onClick);
    findViewById(R.id.dialog_setting).setOnClickListener(this::onClick);
  }
}

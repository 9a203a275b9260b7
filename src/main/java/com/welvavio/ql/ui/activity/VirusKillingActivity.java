package com.welvavio.ql.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.adsstatebaidupit.temp.IAccessibilityService;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;
import com.welvavio.ql.model.VirusUiModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;
import com.welvavio.ql.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pair;

import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import app.dynamic.permission.check.PermissionChecker;

import app.text.StringDecoder;
import app.ui.adapter.VirusAdapter;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.cleaner.core.util.storage.auth.AppAuthUtils;
import app.tool.core.widget.list.divider.ListDivider;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VirusKillingActivity extends BaseActivity {
   public VirusAdapter adapter;
   public TextView countText;
   @BindView(R.id.virus_result_list)
   public LRecyclerView virusResultList;
   public Integer waitVirusType;
   public final Handler handler = new Handler();

   private void onDealAllGranted(List permissions) {
      this.check();
      EventBus.getDefault().post(new IndexedPair<>(1006, new Pair<>("", "")));
   }

   private void onDealAllDenied(List permissions) {
      FinishAnimationActivity.start(this, StringDecoder.decode(new byte[0], new byte[0]));
      this.finish();
   }

   private void requestPermissionForDealAll() {
      this.hideLoading();
      PermissionBuilder builder = PermissionHelper.with(this);
      builder.setType(PermissionType.DIALOG);
      builder.setDefaultActivity(DefaultPermissionActivity.class);
      builder.setFinishOnDeny(true);
      builder.onGranted(permissions -> this.onDealAllGranted(permissions));
      builder.onDenied(permissions -> this.onDealAllDenied(permissions));
      builder.start();
   }

   private void clearSecondAndContinue() {
      AppAuthUtils.clearSecondVirus(this.getApplicationContext());
      this.refresh(1);
      handler.postDelayed(() -> this.requestPermissionForDealAll(), 1000L);
   }

   private void clearFirstAndContinue() {
      AppAuthUtils.clearFirstVirus(this.getApplicationContext());
      this.refresh(1);
      handler.postDelayed(() -> this.clearSecondAndContinue(), 1000L);
   }

   private void onItemPermissionGranted(List permissions) {
      this.check();
      EventBus.getDefault().post(new IndexedPair<>(1006, new Pair<>("", "")));
   }

   private void onItemPermissionDenied(List permissions) {
      FinishAnimationActivity.start(this, StringDecoder.decode(new byte[0], new byte[0]));
      this.finish();
   }

   public final void refresh(int type) {
      this.adapter.removeAt(type - 1);
      this.virusResultList.removeRow(type);
      EventBus.getDefault().post(new IndexedPair<>(1002, new Pair<>("", "")));
      this.countText.setText(this.getString(R.string.virus_risk_count, new Object[]{String.valueOf(AppAuthUtils.getVirusCount(this.getApplicationContext()))}));
   }

   public final void check() {
      PrefsHelper.putPref(this, StringDecoder.decode(new byte[0], new byte[0]), System.currentTimeMillis());
      AppAuthUtils.clearAllVirus(this.getApplicationContext());
      EventBus.getDefault().post(new IndexedPair<>(1002, new Pair<>("", "")));
      FinishAnimationActivity.start(this, StringDecoder.decode(new byte[0], new byte[0]));
      this.finish();
   }

   @Override
   public int getBodyLayoutId() {
      return R.layout.activity_virus_killing;
   }

   @Override
   public void initViews() {
      EventBus.getDefault().register(this);
      this.showIcon();
      this.setTitleText(this.getString(R.string.virus_scan_title));
      StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
      this.virusResultList.setLayoutManager(manager);
      this.virusResultList.addDivider(new ListDivider(this));
      ArrayList<VirusUiModel> models = new ArrayList<>();
      if (AppAuthUtils.hasFirstVirus(this.getApplicationContext())) {
         models.add((new VirusUiModel()).setVirusType(0));
      }

      if (AppAuthUtils.hasSecondVirus(this.getApplicationContext())) {
         models.add((new VirusUiModel()).setVirusType(1));
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionChecker.isAccessibilityServiceEnabled(this, IAccessibilityService.class)) {
         models.add((new VirusUiModel()).setVirusType(2));
      }

      this.adapter = new VirusAdapter(models);
      this.virusResultList.setAdapter(this.adapter);
      View view = LayoutInflater.from(this).inflate(R.layout.layout_virus_header, null);
      this.countText = view.findViewById(R.id.virus_count_text);
      this.countText.setText(this.getString(R.string.virus_risk_count, new Object[]{String.valueOf(AppAuthUtils.getVirusCount(this.getApplicationContext()))}));
      this.virusResultList.addHeaderView(view);
   }

   @OnClick
   public void onDealAllClick() {
      PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[0], new byte[0]));
      this.showLoading();
      // Clears the items one after another, a second apart, then asks for the remaining permission
      handler.postDelayed(() -> this.clearFirstAndContinue(), 1000L);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      handler.removeCallbacksAndMessages(null);
      EventBus.getDefault().unregister(this);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   @Keep
   public void onItemClick(IndexedPair event) {
      EventBus bus;
      if (event.getIndex() == 2001 || event.getIndex() == 2002 || event.getIndex() == 2003) {
         this.waitVirusType = (Integer)event.getPair().first;
      }

      switch(event.getIndex()) {
      case 2001:
         AppAuthUtils.clearFirstVirus(this.getApplicationContext());
         bus = EventBus.getDefault();
         IndexedPair firstEvent = new IndexedPair<>(1004, new Pair<>("", ""));
         bus.post(firstEvent);
         this.refresh(this.waitVirusType);
         break;
      case 2002:
         AppAuthUtils.clearSecondVirus(this.getApplicationContext());
         bus = EventBus.getDefault();
         IndexedPair secondEvent = new IndexedPair<>(1005, new Pair<>("", ""));
         bus.post(secondEvent);
         this.refresh(this.waitVirusType);
         break;
      case 2003:
         PermissionBuilder builder = PermissionHelper.with(this);
         builder.setType(PermissionType.DIALOG);
         builder.setDefaultActivity(DefaultPermissionActivity.class);
         builder.setFinishOnDeny(true);
         builder.onGranted(permissions -> this.onItemPermissionGranted(permissions));
         builder.onDenied(permissions -> this.onItemPermissionDenied(permissions));
         builder.start();
      }

   }
}

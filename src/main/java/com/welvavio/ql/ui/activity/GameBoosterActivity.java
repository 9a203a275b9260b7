/*
 * Lets the user pick games to boost and shows them as a grid of icons. launch goes straight to
 * CompleteActivity when DeviceChecker reports support and opens this screen otherwise. Tapping the
 * selection area asks for permission through PermissionHelper. A grant opens
 * GameBoosterDetailActivity for a result, and on return refreshUi reloads the saved selection from
 * preferences and switches between the empty layout and the selected layout. The booster button is
 * enabled, recoloured and pulsing only while a selection exists, and its click only records a
 * tracking event.
 */
package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.page.PageClickType;
import com.welvavio.ql.bi.track.page.PageTrackUtils;

import java.util.Arrays;
import java.util.List;

import modules.permission.core.PermissionHelper;
import modules.permission.core.request.PermissionBuilder;
import modules.permission.core.type.PermissionType;
import app.core.common.widget.recycler.decoration.DividerDecoration;

import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.text.StringDecoder;
import app.ui.adapter.AppIconAdapter;
import app.ui.base.BaseActivity;

public class GameBoosterActivity extends BaseActivity {
    @BindView(R.id.btn_booster)
    public LinearLayout btnBooster;
    @BindView(R.id.rv_selected_game_list)
    public RecyclerView rvSelectedGameList;
    @BindView(R.id.ll_add_game_container)
    public LinearLayout llAddGameContainer;
    @BindView(R.id.ll_selected_game_container)
    public LinearLayout llSelectedGameContainer;
    @BindView(R.id.tv_add_game_tips)
    public TextView tvAddGameTips;
    @BindView(R.id.tv_selected_game_tips)
    public TextView tvSelectedGameTips;
    @BindView(R.id.rl_game_speed_ads)
    public RelativeLayout rlGameSpeedAds;
    @BindView(R.id.tv_double_speed_up)
    public TextView tvDoubleSpeedUp;
    @BindView(R.id.tv_free_use)
    public TextView tvFreeUse;
    public static final String selectedGamesKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Cached copy of the cleaned preference string; refreshUi reloads it every time, so
     * preferences stay the source of the selection.
     */
    public String selectedGames;
    /**
     * Request code that onActivityResult uses to recognise the detail page's result.
     */
    public int requestCode = 1024;

    public static void launch(Context context) {
        if (DeviceChecker.isSupported(context)) {
            // When the check passes, this screen is skipped and CompleteActivity is started with
            // its flag set to false.
            CompleteActivity.startWithAds(context,StringDecoder.decode(new byte[] {}, new byte[] {}),false);
        } else {
            Intent intent = new Intent(context, GameBoosterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a reload, so backing out of the detail
        // page still refreshes the grid.
        if (requestCode == this.requestCode) {
            selectedGames = loadSelectedGames();
            refreshUi();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_game_booster;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.game_booster));
        // Draws the starting state from whatever selection an earlier visit saved.
        refreshUi();
    }

    @OnClick({R.id.ll_selected_game_container, R.id.rl_select_game_button})
    public void selectGame() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        showAddGameDialog();
    }

    public final void showAddGameDialog() {
        PermissionBuilder builder = PermissionHelper.with(this);
        builder.setType(PermissionType.DIALOG);
        builder.setDefaultActivity(DefaultPermissionActivity.class);
        builder.setMessage(StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.setCancelable(false);
        builder.setFinishOnDeny(true);
        builder.onGranted((list) -> {
            GameBoosterActivity.this.onPermissionGranted(list);
        });
        builder.onDenied((list) -> {
            // A denial ends in onPermissionDenied, which finishes this screen, so the user cannot
            // stay here without the permission.
            GameBoosterActivity.this.onPermissionDenied(list);
        });
        builder.start();
    }

    /**
     * The granted list is ignored; any grant opens the detail page.
     */
    private void onPermissionGranted(List list) {
        openDetailPage();
    }

    private void onPermissionDenied(List list) {
        finish();
    }

    public final void openDetailPage() {
        Intent intent = new Intent(this, GameBoosterDetailActivity.class);
        // Started for a result so onActivityResult can reload the selection when the detail page
        // closes.
        startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.btn_booster)
    public void gameBooster() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public final String loadSelectedGames() {
        // A missing key gives the empty-string default, which refreshUi treats as no selection.
        String selectedGames = (String) PrefsHelper.getPref(this, selectedGamesKey, "");
        if (!TextUtils.isEmpty(selectedGames)) {
            // Removes two fixed substrings and every space from the stored text so that refreshUi
            // can split what remains into entries.
            selectedGames =
                    selectedGames.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").replace(" ", "");
        }
        return selectedGames;
    }

    public final void refreshUi() {
        selectedGames = loadSelectedGames();
        if (!TextUtils.isEmpty(selectedGames)) {
            llAddGameContainer.setVisibility(View.GONE);
            llSelectedGameContainer.setVisibility(View.VISIBLE);
            String tips = StringDecoder.decode(new byte[] {}, new byte[] {});
            tvSelectedGameTips.setText(Html.fromHtml(tips));
            // Six icons per row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            rvSelectedGameList.setLayoutManager(layoutManager);
            // The divider is added only once, because refreshUi runs on every return from the
            // detail page and would otherwise stack another decoration each time.
            if (rvSelectedGameList.getItemDecorationCount() == 0) {
                rvSelectedGameList.addItemDecoration(new DividerDecoration(this, 1, new int[] {1, 1}));
            }
            String[] arr = selectedGames.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Arrays.asList gives a fixed-size list backed by the array, which is handed to a new
            // adapter on every refresh.
            List<String> selectedGamesList = Arrays.asList(arr);
            AppIconAdapter iconAdapter = new AppIconAdapter(this);
            iconAdapter.setData(selectedGamesList);
            rvSelectedGameList.setAdapter(iconAdapter);
            btnBooster.setBackground(getResources().getDrawable(R.drawable.shape_booster_button));
            // updateBoosterAnimation reads this enabled state, so it must be set before the call
            // at the end of the method.
            btnBooster.setEnabled(true);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(R.color.blue_01));
            tvFreeUse.setTextColor(getResources().getColor(R.color.blue_01));
        } else {
            llAddGameContainer.setVisibility(View.VISIBLE);
            llSelectedGameContainer.setVisibility(View.GONE);
            String tips = StringDecoder.decode(new byte[] {}, new byte[] {});
            tvAddGameTips.setText(Html.fromHtml(tips));
            btnBooster.setBackground(getResources().getDrawable(R.drawable.shape_can_booster_button));
            // Disabling here makes updateBoosterAnimation clear any pulse left from a previous
            // selection.
            btnBooster.setEnabled(false);
            tvDoubleSpeedUp.setTextColor(getResources().getColor(R.color.white));
            tvFreeUse.setTextColor(getResources().getColor(R.color.white));
        }
        updateBoosterAnimation(btnBooster);
    }


    public final void updateBoosterAnimation(LinearLayout linearLayout) {
        if (linearLayout.isEnabled()) {
            // Scales around the centre from full size down to 80% and back. With REVERSE repeat,
            // each half takes 500 ms, so one pulse lasts one second and repeats without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            // setAnimation schedules the animation for the view's next draw instead of starting it
            // at once.
            btnBooster.setAnimation(scaleAnimation);
        } else {
            btnBooster.clearAnimation();
        }
    }
}

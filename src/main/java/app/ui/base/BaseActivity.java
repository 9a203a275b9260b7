/*
 * Base screen that builds a shared layout and lets subclasses plug into it. onCreate sets the
 * whole-screen layout, shows the top bar, installs the toolbar as the action bar, inflates the
 * body, binds ButterKnife and then calls initViews. The title and home-icon helpers, the loading
 * spinner and the warning dialog all cope with layouts that lack the views they expect.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.wang.avi.AVLoadingIndicatorView;
import com.welvavio.ql.R;

import app.dialog.ConfirmDialogs;

/**
 * A screen with a title bar over a body: getContentLayoutId() is the whole screen, getBodyLayoutId() the part
 * that goes into its contentContainer.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public DynamicDialogFragment dialogFragment;
    public AVLoadingIndicatorView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: every findViewById below searches this layout.
        setContentView(getContentLayoutId());
        View topBar = findViewById(R.id.topBar);
        if (topBar != null) {
            topBar.setVisibility(View.VISIBLE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ViewGroup contentContainer = findViewById(R.id.contentContainer);
        // A body id of 0 means no body, and a layout without contentContainer also skips this
        // step.
        if (contentContainer != null && getBodyLayoutId() != 0) {
            getLayoutInflater().inflate(getBodyLayoutId(), contentContainer);
        }
        loadingView = findViewById(R.id.perfectLoading);
        // Binds after the body is inflated, so views from getBodyLayoutId are found too, and
        // before initViews, which may use them.
        ButterKnife.bind(this);
        initViews();
    }

    public int getContentLayoutId() {
        return R.layout.activity_base;
    }

    public int getBodyLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void setTitleText(String title) {
        // Null when there is no action bar, for instance when the layout has no toolbar; hence the
        // checks here and in showIcon.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void showIcon() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void showIconResource(int iconRes) {
        showIcon();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(iconRes);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Subclasses override goBack to change what the home arrow does; by default it calls
            // finish().
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void goBack() {
        finish();
    }

    public void launchActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /** Asks whether to stop the job that is still running; stopping closes the screen. */
    public void showLoadingDialog() {
        // The reference is kept so dismissDialog can close the dialog. A second call replaces it,
        // and only the newer dialog stays reachable.
        dialogFragment = ConfirmDialogs.showFromResources(this,
                R.string.title_warning,
                R.string.desc_warning_keep_working,
                R.string.action_continue_working,
                R.string.action_stop_working,
                null);
        dialogFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    public void dismissDialog() {
        if (dialogFragment != null) {
            // Allowing state loss lets this run after onSaveInstanceState, and clearing the field
            // makes repeated calls do nothing.
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
    }
}

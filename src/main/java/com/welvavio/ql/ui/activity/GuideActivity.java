/*
 * Guide screen that plays a repeating PAG animation from the app's assets under a title, with a
 * close control. onCreate inflates the layout, finds the container, close area and title, and
 * picks one of two decoded title strings depending on DeviceInfo.isLegacyVendor. The PAGView is
 * created in code, sized to fill its RelativeLayout container and added there before the
 * composition is set and play starts. Clicking the close area finishes the activity. The
 * registered animation listener has empty bodies, so no animation event changes anything.
 */
package com.welvavio.ql.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.text.StringDecoder;
import app.util.DeviceInfo;

import com.welvavio.ql.R;

import androidx.appcompat.app.AppCompatActivity;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class GuideActivity extends AppCompatActivity {

    public PAGView pagView;
    public RelativeLayout container;
    public RelativeLayout closeLayout;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_qalp);

        container = findViewById(R.id.gd_container);
        closeLayout = findViewById(R.id.gd_close_layout);
        titleView = findViewById(R.id.gd_tv_title);

        closeLayout.setOnClickListener(this::onCloseClick);
        titleView.setText(DeviceInfo.isLegacyVendor()
                ? StringDecoder.decode(new byte[] {}, new byte[] {})
                : StringDecoder.decode(new byte[] {}, new byte[] {}));

        // Built in code rather than inflated, so it must be added to container to appear; the
        // MATCH_PARENT params make it cover the whole container.
        pagView = new PAGView(GuideActivity.this);
        pagView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
        container.addView(pagView);
        pagView.setRepeatCount(-1);
        pagView.setComposition(PAGFile.Load(getAssets(), StringDecoder.decode(new byte[] {}, new byte[] {})));
        pagView.play();
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {

            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
    }

    /**
     * Bound as a method reference in onCreate; it closes only this activity.
     */
    private void onCloseClick(View v) {
        finish();
    }
}

/*
 * Base for permission guide screens: onCreate shows the subclass's layout, then starts its
 * animation, then lets the subclass set up its views, so getAnimationView and initViews can
 * already find views of that layout. A subclass that returns null from getAnimationView gets no
 * animation.
 */
package modules.permission.core.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

/**
 * Guide page a request opens over a settings screen: shows the subclass's layout and loops its animation.
 */
public abstract class PermissionBaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onLayoutReady();
        initViews();
    }

    public abstract int getLayoutId();

    public abstract LottieAnimationView getAnimationView();

    /** Starts the guide animation once the layout is in place. */
    public void onLayoutReady() {
        LottieAnimationView animationView = getAnimationView();
        if (animationView != null) {
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        }
    }

    public abstract void initViews();
}

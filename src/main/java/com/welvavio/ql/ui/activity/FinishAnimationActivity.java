/*
 * Plays a finishing Lottie animation. When it ends normally, the activity records a timestamp in
 * preferences for the current result type, opens CompleteActivity with that type and closes
 * itself. start stores the type both in the static resultType and as an intent extra. initViews
 * then reads the extra back into resultType, so the value used comes from the launching intent.
 */
package com.welvavio.ql.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import app.text.StringDecoder;
import app.ui.base.BaseActivity;
import app.files.PrefsHelper;

public class FinishAnimationActivity extends BaseActivity {
    @BindView(R.id.clean_Animation)
    public LottieAnimationView cleanAnimation;

    public static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so it is shared by every instance; start writes it and initViews overwrites it from
     * the intent extra.
     */
    public static String resultType = "";

    public static void start(Context context, String type) {
        resultType = type;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(extraKey, type);
        // NEW_TASK lets start be called from a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * A type that matches none of the compared values writes no timestamp but still moves on to
     * CompleteActivity.
     */
    public final void recordAndFinish() {
        // Store the finish time under the key that belongs to the result type
        if (resultType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else if (resultType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || resultType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || resultType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            PrefsHelper.putPref(this, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        CompleteActivity.start(this, resultType);
        finish();
    }

    public static void finishFromAnimation(FinishAnimationActivity activity) {
        activity.recordAndFinish();
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_clean_finsh;
    }

    @Override
    public void initViews() {
        resultType = getIntent().getStringExtra(extraKey);
        setTitleText("");
        cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a normal end moves on; the empty cancel callback leaves the activity open.
                FinishAnimationActivity.finishFromAnimation(FinishAnimationActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
    }
}

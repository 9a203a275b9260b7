package com.welvavio.ql.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.welvavio.ql.R;

import java.util.LinkedHashMap;

import androidx.appcompat.app.AppCompatActivity;

import app.text.StringDecoder;
import app.ui.base.immersive.StatusBarHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VibrateActivity extends AppCompatActivity implements View.OnClickListener {
   public static final VibrateActivity.Launcher launcher = new VibrateActivity.Launcher((DefaultConstructorMarker)null);
   public MediaPlayer mediaPlayer;
   public Vibrator vibrator;
   public boolean paused;
   @BindView(R.id.vibrate_animation_view)
   public LottieAnimationView cleanLoading;
   @BindView(R.id.vibrate_percent)
   public TextView percent;
   @BindView(R.id.page_toolbar_back)
   public View toolbarBack;
   public ValueAnimator animator;
   public final Handler handler = new Handler(Looper.getMainLooper());
   // Vibrates once and schedules the next run
   public final Runnable vibrateRunnable = new Runnable() {
      @Override
      public final void run() {
         Vibrator currentVibrator = VibrateActivity.this.vibrator;
         if (currentVibrator != null) {
            currentVibrator.vibrate(1000L);
         }

         VibrateActivity.this.scheduleVibrate();
      }
   };

   public VibrateActivity() {
      new LinkedHashMap<>();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_vibrate);
      ButterKnife.bind(this);
      View backView = this.toolbarBack;
      byte[] data = new byte[0];
      byte[] key = new byte[0];
      if (backView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(data, key));
         throw null;
      } else {
         backView.setOnClickListener(this);
         this.startMusic();
         this.startAnimator();
         this.initVibrator();
      }
   }

   @Override
   public void onDestroy() {
      ValueAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.removeAllListeners();
         currentAnimator.end();
      }

      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.release();
      }

      Vibrator currentVibrator = this.vibrator;
      if (currentVibrator != null) {
         currentVibrator.cancel();
      }

      this.vibrator = null;
      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.pause();
      }

      this.paused = true;
      ValueAnimator currentAnimator = this.animator;
      if (currentAnimator != null) {
         currentAnimator.pause();
      }

      this.handler.removeCallbacks(this.vibrateRunnable);
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.paused) {
         MediaPlayer player = this.mediaPlayer;
         if (player != null) {
            player.start();
         }

         this.paused = false;
      }

      ValueAnimator currentAnimator = this.animator;
      boolean stopped;
      if (currentAnimator != null) {
         stopped = currentAnimator.isRunning();
         stopped ^= true;
      } else {
         stopped = false;
      }

      if (!stopped) {
         currentAnimator = this.animator;
         if (currentAnimator != null) {
            currentAnimator.resume();
         }
      }

      this.scheduleVibrate();
   }

   @Override
   public void onStart() {
      StatusBarHelper.setTransparentStatusBar(this);
      super.onStart();
   }

   public final TextView getPercent() {
      TextView percentView = this.percent;
      if (percentView == null) {
         byte[] data = new byte[0];
         byte[] key = new byte[0];
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(data, key));
         throw null;
      }

      return percentView;
   }

   public final View getToolbarBack() {
      View backView = this.toolbarBack;
      if (backView == null) {
         byte[] data = new byte[0];
         byte[] key = new byte[0];
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(data, key));
         throw null;
      }

      return backView;
   }

   public final Vibrator getVibrator() {
      return this.vibrator;
   }

   public final void setToolbarBack(View toolbarBack) {
      Intrinsics.checkNotNullParameter(toolbarBack, StringDecoder.decode(new byte[0], new byte[0]));
      this.toolbarBack = toolbarBack;
   }

   public final void startMusic() {
      this.mediaPlayer = MediaPlayer.create(this, R.raw.vibrate_music);
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         player.setLooping(true);
      }

      player = this.mediaPlayer;
      if (player != null) {
         player.start();
      }

   }

   public final void startAnimator() {
      ValueAnimator newAnimator = ValueAnimator.ofInt(new int[]{0, 100});
      newAnimator.setDuration(20000L);
      newAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         @Override
         public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            TextView percentView = VibrateActivity.this.getPercent();
            byte[] data = new byte[0];
            byte[] key = new byte[0];
            Intrinsics.checkNotNullParameter(valueAnimator, StringDecoder.decode(data, key));
            Object value = valueAnimator.getAnimatedValue();
            if (value == null) {
               throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]));
            } else {
               percentView.setText(String.valueOf(((Integer)value).intValue()));
            }
         }
      });
      this.animator = newAnimator;
      newAnimator = this.animator;
      if (newAnimator != null) {
         newAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
               Vibrator currentVibrator = VibrateActivity.this.getVibrator();
               if (currentVibrator != null) {
                  currentVibrator.cancel();
               }

               MediaPlayer player = VibrateActivity.this.mediaPlayer;
               if (player != null) {
                  player.stop();
               }

               if (!VibrateActivity.this.isFinishing()) {
                  CompleteActivity.startWithAds(VibrateActivity.this, StringDecoder.decode(new byte[0], new byte[0]), true);
                  VibrateActivity.this.finish();
               }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
            }

            @Override
            public void onAnimationStart(Animator animation) {
               Intrinsics.checkNotNullParameter(animation, StringDecoder.decode(new byte[0], new byte[0]));
            }
         });
      }

      newAnimator = this.animator;
      if (newAnimator != null) {
         newAnimator.start();
      }

   }

   public final void scheduleVibrate() {
      this.handler.postDelayed(this.vibrateRunnable, 1200L);
   }

   public final void initVibrator() {
      if (this.vibrator == null) {
         Object service = this.getSystemService(StringDecoder.decode(new byte[0], new byte[0]));
         if (service == null) {
            byte[] data = new byte[0];
            byte[] key = new byte[0];
            throw new NullPointerException(StringDecoder.decode(data, key));
         }

         this.vibrator = (Vibrator)service;
      }

   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, StringDecoder.decode(new byte[0], new byte[0]));
      if (v.getId() == R.id.page_toolbar_back) {
         this.finish();
      }

   }

   public static final class Launcher {
      public Launcher() {
      }

      public final void launchVibrate(Context context) {
         Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
         context.startActivity(new Intent(context, VibrateActivity.class));
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }
   }
}

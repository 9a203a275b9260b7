/*
 * Animates water filling a circle: two sine waves, offset against each other, rise from the bottom
 * until they reach a height set by keepPercent, with an optional gradient ring and rising
 * translucent bubbles. onMeasure stores width, height and the center, onSizeChanged builds the
 * circular clip and puts the water at the bottom, and onAttachedToWindow starts WaveLoop on the
 * executor. WaveLoop runs on a worker thread and sleeps frameDelay between frames. Each frame it
 * lowers waterLevel, advances wavePhase and calls postInvalidate, so that onDraw rebuilds both
 * wave paths from those shared fields. Once the level passes its target, pause() switches the loop
 * to moving the phase only, so the waves keep moving at a fixed height.
 */
package com.welvavio.ql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class WaterView extends View {

    static {
        StringDecoder.decode(new byte[]{11, -4, -72, -16, -117, -32, 7, -11, -37, 39, 57, 56, -92, -77, -42, 25, -60, -29, -8, -13, 94, -88, -9, -16, -77}, new byte[]{89, -112, -44, -97, -75, -40, 71, -92, -71, 64, 105, 103, -34, -44, -25, 71, -16, -46, -116, -7, 88, -127, -49, -42, -99});
    }

    public int width; // 组件的宽
    public int height; // 组件的高
    /**
     * Set in onMeasure from the integer halves of width and height, so width 417 gives centerX
     * 208.0.
     */
    public float centerX; // x轴中心点
    public float centerY; // y轴中心点
    /**
     * Receives a circle of radius height/2 in onSizeChanged; onDraw clips to it first, so waves,
     * ring and bubbles never paint outside the circle.
     */
    public Path clipPath = new Path();

    // ====勿动 开始====
    public Path frontWavePath = new Path();
    public Path backWavePath = new Path();
    /**
     * Radians per pixel of x, so one full wave spans about 2π/0.01 ≈ 628 px.
     */
    public float waveFrequency = 0.01f; // 波的频率，此值越大，则水波越密集

    public WaveLoop loopTask; // 波浪循环任务
    public boolean attached = true; // WaterView与window绑定
    /**
     * paused false means the loop raises the water; paused and resetting both true (set by pause)
     * means only the phase moves.
     */
    public boolean paused = false; // 是否暂停
    public boolean resetting = false; //重置中
    public float wavePhase = 0.0f; // 波相
    /**
     * A y coordinate measured downward from the top, so the water rises as this value shrinks; it
     * starts at height, which means empty.
     */
    public float waterLevel = 0.0f; // 水位高度
    /**
     * These initial colors are replaced in the constructor before the paints read them.
     */
    public int backWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{114, -107, 100, 14, Byte.MIN_VALUE}, new byte[]{23, -39, 17, 107, -21, 79, Byte.MAX_VALUE, 101, 76}));
    public int frontWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{-4, -24, 115, -110, -17}, new byte[]{-106, -109, 22, -27, -123, 58, -54, 86, -61}));

    /**
     * Pixels above and below waterLevel, so a crest reaches waterLevel - 30 and a trough reaches
     * waterLevel + 30.
     */
    public int waveAmplitude = 30; // 波的振幅，值越大，波浪越高

    /**
     * Radians added each frame; with the constructor's 150 ms delay that is about 2.7 rad per
     * second.
     */
    public float phaseSpeed = 1f / 2.5f; // 波相速，此值越大，则波浪移动越快

    /**
     * Pixels the level moves each frame; the constructor sets 10, so climbing 300 px takes 30
     * frames, about 4.5 s.
     */
    public int riseSpeed = 5; // 潮涨的速度，此值越大，则升的越快

    public int frameDelay = 100; // 帧的延迟时间，此值越大，波浪越抖，反之则越平滑

    public Paint frontPaint;
    public Paint backPaint;

    /**
     * Fraction of the height at which rising stops: the loop pauses once waterLevel < height * (1
     * - keepPercent).
     */
    public float keepPercent = 0.5f;//保持0.5 不升了
    // ====勿动 结束====


    // ====边框 开始====
    public float borderWidth;// 边框宽度，0代表无边框
    /**
     * Index 0 is the color at the bottom of the ring and index 1 the color at the top.
     */
    public int[] gradientColors = new int[2]; // 渐变色数组
    public boolean borderEnabled; // 是否显示边框
    public Paint borderPaint;
    // ====边框 结束====


    // ====气泡 开始====
    public boolean invalidated = false; // 是否刷新
    public boolean bubblesEnabled = true; // 是否启用气泡
    /**
     * Synchronized because spawn threads add to it while the UI thread steps and removes bubbles.
     */
    public List<Bubble> bubbles = Collections.synchronizedList(new ArrayList<>()); // 气泡集合
    /**
     * Counts drawn frames from 0 to 24 and then wraps; a bubble can spawn only when it equals 1,
     * so at most one bubble per 25 frames.
     */
    public int frameCounter = 0; // 记录帧数，当其满足条件后才出气泡
    public Random random = new Random(); // 用来产生气泡
    public ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(30);

    /**
     * Position in view pixels; speed is pixels moved upward per frame and drift is pixels moved
     * sideways per frame.
     */
    public class Bubble {
        public int radius;
        public float x;
        public float y;
        public float speed;
        public float drift;

        public int getRadius() {
            return radius;
        }

        public float getDrift() {
            return drift;
        }

        public float getSpeed() {
            return speed;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public void setDrift(float drift) {
            this.drift = drift;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
    // ====气泡 结束====


    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Several fields are assigned twice, and the later values win: amplitude 30, riseSpeed 10,
     * frameDelay 150, and the colors from the second pair of assignments.
     */
    public WaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        backWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{61, -104, -126, 95, 5}, new byte[]{78, -24, -95, 40, 104, 116, 90, -124, 99}));
        frontWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{28, 13, -6, 94, -20}, new byte[]{-35, 102, -108, 54, -100, -32, -123, 17, 10}));
        waveAmplitude = 20;
        phaseSpeed = 1f / 2.5f;
        riseSpeed = 5;
        frameDelay = 150;
        Color.parseColor(StringDecoder.decode(new byte[]{43, 59, 117, -123, 71}, new byte[]{90, 74, 28, -32, 45, 18, -88, -124, -104}));
        gradientColors[0] = Color.parseColor(StringDecoder.decode(new byte[]{117, 49, -4, 51, -116}, new byte[]{30, 92, -126, 86, -27, 103, -87, -114, -92}));
        gradientColors[1] = Color.parseColor(StringDecoder.decode(new byte[]{47, 6, 36, -108, -125}, new byte[]{70, 99, 84, -29, -21, -6, 83, -31, -27}));
        // Rounded by dpToPx, so 7 dp at density 2 gives 14 px.
        borderWidth = dpToPx(context, 7);
        borderEnabled = false;
        frontWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{-46, 65, -65, -22, 19}, new byte[]{-79, 2, -47, -119, Byte.MAX_VALUE, 56, -62, 109, 71}));
        backWaveColor = Color.parseColor(StringDecoder.decode(new byte[]{73, -27, -62, -54, -72}, new byte[]{Byte.MIN_VALUE, -126, -87, -17, -38, 35, -102, 94, 84}));
        waveAmplitude = 30;
        phaseSpeed = 1f / 2.5f;
        riseSpeed = 10;
        frameDelay = 150;
        Color.parseColor(StringDecoder.decode(new byte[]{3, 11, 74, -19, -29}, new byte[]{98, 40, 41, -114, -111, 58, -26, 84, -94}));
        borderEnabled = true;
        // The ring is drawn only when there is a stroke width to draw with.
        if (borderWidth == 0) {
            borderEnabled = false;
        }
        // The paints copy the color values at this point, so changing frontWaveColor or
        // backWaveColor later does not recolor the waves.
        frontPaint = new Paint();
        frontPaint.setColor(frontWaveColor);
        frontPaint.setAntiAlias(true); // 设置抗锯齿

        backPaint = new Paint();
        backPaint.setColor(backWaveColor);
        backPaint.setAntiAlias(true); // 设置抗锯齿

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE); // 描边
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        startWave();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopWave();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping comes first so that every later draw call in this frame is confined to the
        // circle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        if (attached) { // 如果与window已绑定
            // The back wave is drawn first so the front wave overlaps it.
            canvas.drawPath(buildBackWave(), backPaint); //绘制后面的水波
            canvas.drawPath(buildFrontWave(), frontPaint); //绘制前面的水波
        }
        if (borderEnabled) { // 边框若开启
            // A new shader is built each frame from the current size, running from the bottom
            // (gradientColors[0]) to the top.
            Shader mShader = new LinearGradient(width / 2, height, width / 2, 0, gradientColors[0],
                    gradientColors[1], Shader.TileMode.CLAMP);
            borderPaint.setShader(mShader); // 设置渐变色
            // The radius is pulled in by half the stroke so the ring sits just inside the clip
            // circle: height 400 and stroke 14 give radius 193, with the stroke covering 186 to
            // 200.
            canvas.drawCircle(centerX, centerY, (height / 2) - (borderWidth / 2), borderPaint); // 绘制边框
        }
        if (attached && bubblesEnabled) {
            drawBubbles(canvas); // 绘制气泡

            // Advances only on frames that draw bubbles, so the spawn timing depends on the bubble
            // frames alone.
            frameCounter += 1;
            if (25 == frameCounter) { // 防溢出
                frameCounter = 0;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽度设置
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Any mode other than EXACTLY, including AT_MOST, falls back to 208 dp regardless of the
        // parent's limit.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = dpToPx(getContext(), 208);
        }

        // 高度设置
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = dpToPx(getContext(), 208);
        }

        centerX = width / 2; // 中心点x坐标
        centerY = height / 2; // 中心点y坐标
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 坐标原点为左上角，X轴正方向水平向右，Y轴正方向竖直向下(注意不是数学中的坐标系，Y轴正方向是向下的)
        waterLevel = height; // 初始水位高度
        // Radius height/2 assumes a square view; in a wider view the circle fits the height.
        clipPath.addCircle(centerX, centerY, height / 2, Path.Direction.CCW); //绘制校正路径
        // reset also sets waterLevel back to height and triggers a redraw.
        reset(); // 重置所有参数
    }

    // 构造水波路径
    public final Path buildFrontWave() {
        // 此值越大，则绘制的频度越大，计算开销越大
        float step = 1;
        // 每个空间点
        frontWavePath.reset();
        frontWavePath.moveTo(0, height); // 左下角为起点
        float wx = 0;
        while (wx <= width) {
            float	wy = (float) (waveAmplitude * Math.sin(waveFrequency * wx + wavePhase + 40)) + waterLevel;
            frontWavePath.lineTo(wx, wy); // 波线
            wx += step;
        }
        frontWavePath.lineTo(width, height);
        frontWavePath.lineTo(0, height);
        frontWavePath.close();
        return frontWavePath;
    }

    // 构造水波路径
    public final Path buildBackWave() {
        // 此值越大，则绘制的频度越大，计算开销越大
        float step = 1;
        // 每个空间点
        backWavePath.reset();
        // Same construction as the front wave, but without the phase offset.
        backWavePath.moveTo(0, height); // 左下角为起点
        float wx = 0;
        while (wx <= width) {
            float wy = (float) (waveAmplitude * Math.sin(waveFrequency * wx + wavePhase))
                    + waterLevel;
            backWavePath.lineTo(wx, wy); // 波线
            wx += step;
        }
        backWavePath.lineTo(width, height);
        backWavePath.lineTo(0, height);
        backWavePath.close();
        return backWavePath;
    }

    // 开始波浪
    public void startWave() {
        attached = true;
        paused = false;
        // A shut-down executor rejects new tasks, so one left shut down by stopWave is replaced
        // before the loop is submitted.
        if (executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(30);
        }

        // 启动线程定时绘制WaterView
        loopTask = new WaveLoop();
        // The loop occupies one pool thread until attached becomes false.
        executor.execute(loopTask);
    }

    // 停止波浪
    public void stopWave() {
       // remove only drops a task that is still queued; a loop that is already running ends
       // because attached is set to false below.
       executor.remove(loopTask);
        executor.shutdown();

        attached = false;
        paused = true;
        resetting = false;
    }

    // 重置波浪
    public void reset() {
        // A loop that is already running is not stopped here; because paused becomes false, it
        // resumes raising the water from the bottom.
        executor.remove(loopTask);

        paused = false;
        resetting = false;
        waterLevel = height;
        wavePhase = 0;
        invalidate();
    }

    public void pause() {
        // Holds the water at its current level while the loop keeps moving the waves.
        paused = true;
        resetting = true;
    }

    public void setListener(OnWaterListener listener) {
    }

    public interface OnWaterListener {
    }

    public class WaveLoop implements Runnable {
        @Override
        public void run() {
            // Runs until stopWave clears attached, or until the early return below.
            while (attached) {
                if (paused) {
                    if (resetting) {
                        try {
                            Thread.sleep(frameDelay);

                            // In the held state only the phase moves, so the waves keep moving
                            // sideways at a fixed height.
                            wavePhase += phaseSpeed;
                            postInvalidate();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        Thread.sleep(frameDelay);

                        // Decreasing y raises the water on screen.
                        waterLevel -= riseSpeed;
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String levelLog = StringDecoder.decode(new byte[]{71, 7, -74}, new byte[]{45, 107, -49, -47, 23, -74, 93, -84}) + waterLevel;
                        wavePhase += phaseSpeed;

                        // The level can overshoot by up to riseSpeed: with height 600 and
                        // keepPercent 0.5 the target is 300, so 310 becomes 300 (not below it) and
                        // the next frame reaches 290, which pauses.
                        if (waterLevel < (height * (1 - keepPercent))) {
                            pause();
                        }

                        // Safe to call from this worker thread; the redraw runs later on the UI
                        // thread.
                        postInvalidate();

                        // Exits when even the troughs are above the top, which happens only if the
                        // target is above the top. With height 600 and keepPercent 1.2 the target
                        // is -120, and at level -40 the check gives -10 < 0, so the loop returns.
                        if (!(waterLevel + waveAmplitude >= 0)) { //水没了
                            return;
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Rounds half up: 7 dp at density 2.75 gives 19.25 + 0.5, truncated to 19.
     */
    public int dpToPx(Context ctx, float dpValue) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * The loop reads this every frame, but once it has paused, raising the value does not restart
     * the rise until reset.
     */
    public void setKeepPercent(float keepPercent) {
        this.keepPercent = keepPercent;
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        // Marks that a redraw was requested after this frame's drawBubbles began, which suppresses
        // spawning in that frame's thread.
        invalidated = true;
    }

    /**
     * Each call starts a thread that may add one bubble, then moves and draws the existing
     * bubbles. The thread runs alongside the drawing, so a new bubble usually first appears on a
     * later frame.
     */
    public final void drawBubbles(Canvas canvas) {
        invalidated = false; // 标志位
        new Thread() {
            @Override
            public void run() {
                StringDecoder.decode(new byte[]{79, -33, 123}, new byte[]{14, 23, 9, -101, 110, -26, -15, 50});
                String frameLog = StringDecoder.decode(new byte[]{22, -5, -106, -109, -31, -36, -29, 55, -84, 8, -63, -93, -40, -82, -26, 116, -35, -72, -41, 29, -120, -55, 69, -12, 55, -68}, new byte[]{98, -112, -12, -17, -59, -95, -49, 4, 16, 106, 92, 81, 95, 69, 0, -87, 32, 58, 29, 89, (byte) 129, 86, -110, 123, -86, -37}) + frameCounter;

                if (!invalidated && frameCounter == 1) { //  相对简单粗暴限制舒服一点？
                    StringDecoder.decode(new byte[]{91, 69, -55}, new byte[]{-86, 120, -84, 25, 109, -45, -115, -83});
                    String spawnLog = StringDecoder.decode(new byte[]{30, 30, -48, -116, 112, 55, 90, -11, -84, 24, 13, -13, 79, -53, -44, 116, -51, 101, 90, 102, -55, 64, 23, -113, 121, -9, 105}, new byte[]{-11, -71, -96, -3, -112, -122, -63, 0, 0, -63, -53, -17, -34, -3, 60, 117, -24, 42, -45, 21, 35, -65, -105, 27, 26, -40, -61}) + frameCounter;
                    WaterView.Bubble bubble = new Bubble();

                    // Gives a radius from 10 to 19 px.
                    int bubbleRadius = random.nextInt(10) + 10;  // 半径大小设置
                    while (bubbleRadius == 0) {
                        bubbleRadius = random.nextInt(10) + 10;
                    }

                    // Resampled until it is at least 1, so the speed falls in [1, 5) px per frame.
                    float bubbleSpeed = random.nextFloat() * 5; // 气泡速度设置
                    while (bubbleSpeed < 1) {
                        bubbleSpeed = random.nextFloat() * 5;
                    }

                    // A nonzero value in [-0.5, 0.5), doubled below to [-1, 1) px per frame.
                    float bubbleDrift = random.nextFloat() - 0.5f; // 水平漂移量(向左，居中，或向右)
                    while (bubbleDrift == 0) {
                        bubbleDrift = random.nextFloat() - 0.5f;
                    }

                    bubble.setRadius(bubbleRadius);
                    bubble.setSpeed(bubbleSpeed);
                    bubble.setX(width / 2); // 此气泡出生时水平位置
                    // The bubble starts at the horizontal center, two border widths above the
                    // bottom edge.
                    bubble.setY(height - (2 * borderWidth)); // 垂直位置放到恰好水面下
                    bubble.setDrift(bubbleDrift * 2); // 漂移量按照控制在一个相对较小范围内
                    bubbles.add(bubble);
                }
            }
        }.start();

        Paint p = new Paint();
        p.setColor(Color.TRANSPARENT);
        canvas.drawRect(0, 0, width, height, p);
        p.reset();
        p.setColor(Color.WHITE);
        // Alpha 100 of 255 makes the bubbles translucent white.
        p.setAlpha(100);

        // Iterating a copy lets bubbles be removed inside the loop and keeps additions from spawn
        // threads from disturbing the iteration.
        List<Bubble> bubblesCopy = new ArrayList<>(bubbles);//为了在循环中不出错，遍历副本

        for (Bubble bubble : bubblesCopy) {
            float _y = bubble.getY() + bubble.getSpeed();
            // A bubble is dropped once its y is below -speed, that is, once it has gone past the
            // top edge.
            if (_y < 0) { // 如果气泡check完毕，就移除,注意坐标系左上角为原点
                bubbles.remove(bubble);
            } else { //根据速度，漂移量来计算更新气泡的位置
                int index = bubbles.indexOf(bubble);
                float _x; // 目地位置
                // Keeps the whole circle inside the view: with radius 15, x 16 and drift -1.5, the
                // result 14.5 is at most 15, so x becomes 15.
                if (bubble.getX() + bubble.getDrift() <= bubble.getRadius()) { // 若之后越界
                    _x = bubble.getRadius(); // 将其位置置于左边界
                } else if (bubble.getX() + bubble.getDrift() >= width - bubble.getRadius()) { // 若之后越界
                    _x = width - bubble.getRadius();// 将其位置置于右边界
                } else {
                    _x = bubble.getX() + bubble.getDrift(); // 结果未超出左右边界，即为所求
                }
                bubble.setX(_x);
                // Moves the bubble upward by its speed, because y grows downward.
                _y = bubble.getY() - bubble.getSpeed();
                bubble.setY(_y);
                bubbles.set(index, bubble);
                canvas.drawCircle(bubble.getX(), bubble.getY(), bubble.getRadius(), p);
            }
        }
    }
}

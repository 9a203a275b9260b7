/*
 * Runs a network test in three chained stages on the IntentService worker: ping, then download,
 * then upload. Progress and results go out through EventBus as IndexedPair events keyed by integer
 * indices. start sends an intent with ACTION limited to this package, and onHandleIntent calls
 * runSpeedTest only for that action. runSpeedTest puts a fresh SpeedResult in the shared result
 * field; the download and upload listeners fill it in, and the download's completion starts the
 * upload. Indices used: 8002 download progress, 8005 upload progress, 8003 a finished stage, 8004
 * an error carrying a String.
 */
package com.welvavio.ql.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Keep;

import androidx.core.util.Pair;

import app.text.StringDecoder;
import app.pair.IndexedPair;
import app.speedtest.PingJob;
import app.speedtest.PingRunner;
import app.speedtest.SpeedResult;
import app.speedtest.SpeedTestType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedTestService extends IntentService {

    public static final String TAG = SpeedTestService.class.getCanonicalName();
    public static final String ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Replaced on every runSpeedTest call, and written from the ping step and from the socket
     * listener callbacks; subscribers receive this same instance in every event.
     */
    public SpeedResult result;

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors that let the anonymous listeners reach the enclosing instance through
     * SpeedTestService.this.
     */
    public static SpeedResult getResult(SpeedTestService speedTestService) {
        return speedTestService.result;
    }

    public static void triggerUpload(SpeedTestService speedTestService) {
        speedTestService.startUpload();
    }

    public SpeedTestService() {
        super(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Registering in the constructor keeps the stopService subscriber live for the whole
        // service lifetime; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        // Setting the package makes the intent explicit, which startService requires from API 21
        // on.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    public final void runSpeedTest() {
        result = new SpeedResult();
        PingJob pingJob = new PingJob(StringDecoder.decode(new byte[]{}, new byte[]{}), 5, 5, new StringBuffer());
        PingRunner.runPing(pingJob);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), pingJob.getHost());
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pingJob.getProgress());
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + pingJob.isFinished());
        // Only the ping's progress is copied into the result; the 8003 event with the PING id then
        // marks that stage done before the download begins.
        result.setPingProgress(pingJob.getProgress());
        EventBus.getDefault().post(new IndexedPair<>(8003, new Pair<>(SpeedTestType.PING.getId(), result)));
        startDownload();
    }

    public final void startDownload() {
        // Each stage builds its own socket and listener, so download and upload callbacks never
        // share a listener.
        fr.bmartel.speedtest.SpeedTestSocket speedTester = new fr.bmartel.speedtest.SpeedTestSocket();
        speedTester.addSpeedTestListener(new fr.bmartel.speedtest.inter.ISpeedTestListener() {
            @Override
            public void onCompletion(fr.bmartel.speedtest.SpeedTestReport speedResult) {
                getTag();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateBit();
                getTag();
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateOctet();
                // Download completion posts 8003 with the DOWNLOAD id and then starts the upload;
                // an error ends the chain, because onError never triggers the upload.
                EventBus.getDefault().post(new IndexedPair<>(8003, new Pair<>(SpeedTestType.DOWNLOAD.getId(), getResult(SpeedTestService.this))));
                triggerUpload(SpeedTestService.this);
            }

            @Override
            public void onProgress(float v, fr.bmartel.speedtest.SpeedTestReport speedResult) {
                getTag();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{});
                getTag();
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateBit();
                getTag();
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateOctet();
                // Each progress callback overwrites both fields, storing the octet rate rather
                // than the bit rate, then posts 8002.
                getResult(SpeedTestService.this).setDownloadSpeed(speedResult.getTransferRateOctet());
                getResult(SpeedTestService.this).setDownloadProgress(v);
                EventBus.getDefault().post(new IndexedPair<>(8002, new Pair<>(SpeedTestType.DOWNLOAD.getId(), getResult(SpeedTestService.this))));
            }

            @Override
            public void onError(fr.bmartel.speedtest.model.SpeedTestError speedError, String errorMessage) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedError + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The error payload is a String, not a SpeedResult, so subscribers must use the
                // index to know which type to cast to.
                EventBus.getDefault().post(new IndexedPair<>(8004, new Pair<>(SpeedTestType.DOWNLOAD.getId(), message)));
            }
        });
        speedTester.startDownload(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void startUpload() {
        fr.bmartel.speedtest.SpeedTestSocket speedTester = new fr.bmartel.speedtest.SpeedTestSocket();
        speedTester.addSpeedTestListener(new fr.bmartel.speedtest.inter.ISpeedTestListener() {
            @Override
            public void onCompletion(fr.bmartel.speedtest.SpeedTestReport speedResult) {
                getTag();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateBit();
                getTag();
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateOctet();
                // Upload is the last stage, so its completion posts 8003 with the UPLOAD id and
                // starts nothing further.
                EventBus.getDefault().post(new IndexedPair<>(8003, new Pair<>(SpeedTestType.UPLOAD.getId(), getResult(SpeedTestService.this))));
            }

            @Override
            public void onProgress(float v, fr.bmartel.speedtest.SpeedTestReport speedResult) {
                getTag();
                String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{});
                getTag();
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateBit();
                getTag();
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedResult.getTransferRateOctet();
                getResult(SpeedTestService.this).setUploadProgress(v);
                getResult(SpeedTestService.this).setUploadSpeed(speedResult.getTransferRateOctet());
                // Upload progress uses index 8005, not the download's 8002, so subscribers can
                // tell the two streams apart.
                EventBus.getDefault().post(new IndexedPair<>(8005, new Pair<>(SpeedTestType.UPLOAD.getId(), getResult(SpeedTestService.this))));
            }

            @Override
            public void onError(fr.bmartel.speedtest.model.SpeedTestError speedError, String errorMessage) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + speedError + errorMessage;
                EventBus.getDefault().post(new IndexedPair<>(8004, new Pair<>(SpeedTestType.UPLOAD.getId(), message)));
            }
        });
        speedTester.startFixedUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), 1000000, 10000);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent, or any action other than ACTION, is ignored and no test runs.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION.equals(action)) {
                runSpeedTest();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy balances the constructor's register, so EventBus
        // stops holding the destroyed service.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("")
    @Keep
    public void stopService(IndexedPair event) {
        // Runs on an EventBus background thread; events with any other index are ignored.
        if (event.getIndex() == 8006) {
            Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

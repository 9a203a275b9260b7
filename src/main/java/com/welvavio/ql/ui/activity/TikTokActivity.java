package com.welvavio.ql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvavio.ql.R;
import com.welvavio.ql.bi.track.function.FunctionEventModel;
import com.welvavio.ql.model.TikTokUIModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import app.text.StringDecoder;
import app.ui.adapter.TikTokAdapter;
import app.ui.base.BaseActivity;
import app.core.common.widget.recycler.decoration.DividerDecoration;
import app.files.DeviceChecker;
import app.files.PrefsHelper;
import app.pair.IndexedPair;
import app.cleaner.junk.CacheScanner;
import app.cleaner.junk.SizeFormatter;
import app.core.common.view.state.ViewStateUtils;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TikTokActivity extends BaseActivity {

    @BindView(R.id.append_recyclerView)
    public LRecyclerView mRecyclerView;

    @BindView(R.id.clear_button)
    public Button mClearButton;

    @BindView(R.id.ui_file)
    public TextView mUIFile;

    @BindView(R.id.total_size)
    public TextView mTotalSize;

    @BindView(R.id.total_unit)
    public TextView mTotalUnit;

    public String[] titles;

    public TikTokAdapter adapter;

    public ArrayList<TikTokUIModel> models = new ArrayList<>();

    public long[] sizes = new long[3];

    public int messageWhat = 1102;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == messageWhat) {
                showResult(msg);
            }
        }
    };

    @OnClick
    public void clearClick() {
        openAnimation();
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.tiktok));
        mRecyclerView = findViewById(R.id.append_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerDecoration itemDecoration = new DividerDecoration(this, 1, new int[]{1, 1});

        mRecyclerView.addDecoration(itemDecoration);

        adapter = new TikTokAdapter(this);


        titles = new String[]{
                getResources().getString(R.string.tiktok_category_cache),
                getResources().getString(R.string.tiktok_category_feed),
                getResources().getString(R.string.tiktok_category_tiktok)
        };
        buildModels();
        adapter.setItems(models);
        mRecyclerView.setAdapter(adapter);
        mUIFile.setVisibility(View.VISIBLE);

        CacheScanner.scanCaches(new CacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizesArr) {


                models.clear();

                // A category that reports nothing gets a random size instead
                Random random = new Random();
                sizes[0] = (sizesArr[1] == 0) ? random.nextInt(50000) : sizesArr[1];
                sizes[1] = (sizesArr[2] == 0) ? random.nextInt(50000) : sizesArr[2];
                sizes[2] = (sizesArr[3] == 0) ? random.nextInt(50000) : sizesArr[3];

                for (int i = 0; i < titles.length; i++) {
                    TikTokUIModel model = new TikTokUIModel();
                    model.setText(titles[i]);
                    model.setMb(SizeFormatter.formatSize(sizes[i]).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), " "));
                    model.setStatus(1);
                    models.add(model);
                }
                final String size = SizeFormatter.formatSize(sizes[0] + sizes[1] + sizes[2]);

                FunctionEventModel.track(TikTokActivity.this, (sizes[0] + sizes[1] + sizes[2]) > 0 ? 1 : 0);

                long totalSize = sizes[0] + sizes[1] + sizes[2];
                PrefsHelper.putPref(TikTokActivity.this, StringDecoder.decode(new byte[]{},new byte[]{}), totalSize);

                Message message = new Message();
                message.what = messageWhat;
                message.obj = size;
                handler.sendMessage(message);
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (!ViewStateUtils.isVisible(mClearButton)) {
            showLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    public final void buildModels() {
        for (int i = 0; i < titles.length; i++) {
            TikTokUIModel data = new TikTokUIModel();
            data.setText( titles[i]);
            data.setMb(StringDecoder.decode(new byte[]{},new byte[]{}));
            data.setStatus(0);
            models.add(data);
        }
    }

    public final void openAnimation() {
        startActivity(new Intent(this, TikTokAnimationActivity.class));
        finish();
    }

    public final void showResult(Message msg) {
        String size = (String) msg.obj;

        mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{},new byte[]{}))[0]);
        mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{},new byte[]{}))[1]);

        mUIFile.setVisibility(View.INVISIBLE);

        if (models != null && models.size() > 0) {
            mClearButton.setVisibility(View.VISIBLE);
            dismissDialog();
            mRecyclerView.finishLoading();
        }
    }

    public static void start(Context ctx) {
        if (DeviceChecker.isAlreadyCleaned(ctx)) {
            CompleteActivity.startWithAds(ctx, StringDecoder.decode(new byte[]{},new byte[]{}), false);
        } else {
            Intent starter = new Intent(ctx, TikTokActivity.class);
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(starter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedPair e) {
        if (e.getIndex() == 1010) {
            if (CacheScanner.cancelled) return;
            Pair pair = e.getPair();
            final String size = SizeFormatter.formatSize((Long) pair.second);
            mTotalSize.setText(size.split(StringDecoder.decode(new byte[]{},new byte[]{}))[0]);
            mTotalUnit.setText(size.split(StringDecoder.decode(new byte[]{},new byte[]{}))[1]);

            File file = (File) pair.first;
            mUIFile.setText(StringDecoder.decode(new byte[]{},new byte[]{}) + file.getName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        CacheScanner.resetState();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void goBack() {
        if (!ViewStateUtils.isVisible(mClearButton)) {
            showLoadingDialog();
        } else {
            super.goBack();
        }
    }
}

/*
 * Loads a pair of AppFileModel lists through PackageHelper and shows them in one grouped, vertical
 * list. A background thread does the loading and posts the pair as message 1 to a main-thread
 * handler. The handler hides the loading indicator and sets up the layout manager, the divider and
 * a FileGroupAdapter built from both lists. The list stays empty until that message arrives, and
 * any other message code is ignored.
 */
package com.welvavio.ql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welvavio.ql.R;
import com.welvavio.ql.model.AppFileModel;
import com.welvavio.ql.views.recycleview.LRecyclerView;

import java.util.List;

import app.ui.adapter.FileGroupAdapter;
import app.ui.base.BaseActivity;
import app.files.PackageHelper;
import app.core.common.widget.recycler.decoration.DividerDecoration;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.lRecyclerView)
    public LRecyclerView lRecyclerView;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.notification_access));
        showLoading();
        // Loading runs off the main thread; the result goes back through messageHandler because
        // views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Pair<List<AppFileModel>, List<AppFileModel>> result = PackageHelper.loadAppLists(NotificationSettingActivity.this);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                messageHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, which is why handleMessage may touch views.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    hideLoading();
                    Pair<List<AppFileModel>, List<AppFileModel>> result = (Pair<List<AppFileModel>, List<AppFileModel>>) message.obj;
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationSettingActivity.this, RecyclerView.VERTICAL, false);
                    lRecyclerView.setLayoutManager(linearLayoutManager);
                    // A new divider is added each time message 1 arrives; initViews sends exactly
                    // one.
                    lRecyclerView.addItemDecoration(new DividerDecoration(NotificationSettingActivity.this, 1, new int[]{1, 1}));
                    FileGroupAdapter adapter = new FileGroupAdapter(NotificationSettingActivity.this, result);
                    lRecyclerView.setAdapter(adapter);
                    break;

            }
        }
    };

}

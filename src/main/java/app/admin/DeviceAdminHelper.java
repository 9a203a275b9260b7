package app.admin;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.welvavio.ql.R;
import com.welvavio.ql.adstate.GlobalAdsControl;
import com.welvavio.ql.bi.track.page.PageBrowseEventModel;
import com.welvavio.ql.receiver.DeviceReceiver;
import com.welvavio.ql.ui.activity.GuideActivity;

import app.common.track.event.EventReporter;
import app.common.track.event.TrackEvent;
import app.text.StringDecoder;

public class DeviceAdminHelper {
    public final static String configKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public Context context;
    public DevicePolicyManager devicePolicyManager;
    public ComponentName adminComponent;

    public DeviceAdminHelper(Context context) {
        this.context = context;
        // Initialize DevicePolicyManager
        devicePolicyManager = (DevicePolicyManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // Create ComponentName for DeviceReceiver
        adminComponent = new ComponentName(context, DeviceReceiver.class);
    }

    // Request admin permissions
    public void requestAdmin() {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        GlobalAdsControl ads = GlobalAdsControl.INSTANCE;
        ads.isAgreed();
        if (!devicePolicyManager.isAdminActive(adminComponent) && ads.isAgreed() ) {
            Intent intent = new Intent(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            intent.putExtra(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), adminComponent);
            intent.putExtra(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), context.getString(R.string.device_admin_explanation));
            context.startActivity(intent);

            Intent intentGuide = new Intent(context, GuideActivity.class);
            context.startActivity(intentGuide);
            reportAdminEvent();
        } else {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
    }

    public final void reportAdminEvent() {
        // Report a page browse event
        TrackEvent<PageBrowseEventModel> page = new TrackEvent<>();
        page.setEventName(configKey);

        PageBrowseEventModel model = new PageBrowseEventModel();
        model.setElementSource(DeviceAdminHelper.class.getName());
        model.setElementName("");
        model.setElementDetail(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));

        page.setData(model);
        EventReporter.report(page);
    }
}

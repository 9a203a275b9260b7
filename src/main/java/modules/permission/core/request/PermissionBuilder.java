/*
 * Collects its settings through chained setters; start() then turns the flags and names into a
 * permission list and runs one request cycle. The cycle grants at once or asks for what is
 * missing, one stage at a time. Each stage registers a lifecycle observer before sending the user
 * away. When the activity pauses and resumes, checkOnReturn tests again and grants, retries after
 * a settings screen, or asks for the next stage. The asked set records every permission, service
 * and settings page already tried, so each is tried once and the cycle ends in a denial when
 * nothing new is left.
 */
package modules.permission.core.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.custom.permission.ui.LackPermissionActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dynamic.permission.check.PermissionChecker;
import modules.permission.core.callback.DialogProvider;
import modules.permission.core.callback.PermissionCheck;
import modules.permission.core.callback.PermissionListener;
import modules.permission.core.type.PermissionFlags;
import modules.permission.core.type.PermissionType;
import ui.dialog.alert.builder.DialogBuilder;
import ui.dialog.alert.builder.DialogHelper;
import ui.dialog.alert.builder.model.DialogAction;

/**
 * One permission request. {@link #start()} calls the granted listener at once when everything is granted;
 * otherwise it asks (after a dialog for {@link PermissionType#DIALOG}): runtime permissions through the default
 * activity when one is set, else straight from the activity; settings-screen grants on their settings screen,
 * with the permission activity opened over it as a guide. When the activity comes back to the front the
 * request checks again and calls the granted or the denied listener.
 */
public class PermissionBuilder {
    private static final int DEFAULT_REQUEST_CODE = 1000;
    private static final long RETRY_DELAY_MS = 300;
    /** Marks the app's own settings page among the asked permissions. */
    private static final String APP_SETTINGS = "app_settings";

    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Names already tried in this cycle: permissions, the service's class name and APP_SETTINGS.
     * It is cleared only when the rationale dialog is shown again.
     */
    private final Set<String> asked = new HashSet<>();
    /**
     * Rebuilt by every start() from namedPermissions and the flags.
     */
    private List<String> permissions = new ArrayList<>();
    private final List<String> namedPermissions = new ArrayList<>();
    private Class<?> service;
    private DialogProvider dialogProvider;
    private PermissionType type = PermissionType.NONE;
    private String title;
    private String message;
    private boolean cancelable = true;
    private boolean outsideCancelable = true;
    private Class<?> defaultActivity;
    private Class<?> permissionActivity;
    private boolean showGuide = true;
    private int permissionFlags;
    private int retryCount;
    private int requestCode = DEFAULT_REQUEST_CODE;
    private boolean autoRequest;
    private boolean showRationale;
    private boolean showSettings;
    private boolean finishOnDeny;
    /**
     * Keeps the rationale dialog to one showing per builder.
     */
    private boolean rationaleShown;
    /**
     * Written by waitForReturn and read by checkOnReturn; retries happen only when the user comes
     * back from a settings screen.
     */
    private boolean fromSettings;
    private PermissionCheck permissionCheck;
    private PermissionListener grantedListener;
    private PermissionListener deniedListener;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder setType(PermissionType type) {
        this.type = type;
        return this;
    }

    /** Text of the dialog shown before asking. */
    public PermissionBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionBuilder setMessage(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    /** Whether the back key closes the dialog (closing it counts as a denial). */
    public PermissionBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Whether a touch outside closes the dialog (closing it counts as a denial). */
    public PermissionBuilder setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    /** Page that asks for the runtime permissions (a {@link LackPermissionActivity}). */
    public PermissionBuilder setDefaultActivity(Class<?> defaultActivity) {
        this.defaultActivity = defaultActivity;
        return this;
    }

    /** Guide page opened over a settings screen. */
    public PermissionBuilder setPermissionActivity(Class<?> permissionActivity) {
        this.permissionActivity = permissionActivity;
        return this;
    }

    /** Whether the permission activity opens over a settings screen. */
    public PermissionBuilder setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
        return this;
    }

    /** The permissions to ask for, as {@link PermissionFlags} bits. */
    public PermissionBuilder setPermissionFlags(int permissionFlags) {
        this.permissionFlags = permissionFlags;
        return this;
    }

    /** A permission to ask for by name, besides those of the flags. */
    public PermissionBuilder addPermission(String permission) {
        namedPermissions.add(permission);
        return this;
    }

    /** An accessibility service of the app that has to be switched on; asking opens the accessibility settings. */
    public PermissionBuilder setService(Class<?> service) {
        this.service = service;
        return this;
    }

    /** The caller's dialog shown before a settings screen is opened (confirming opens it, closing denies). */
    public PermissionBuilder setDialogProvider(DialogProvider dialogProvider) {
        this.dialogProvider = dialogProvider;
        return this;
    }

    /** How many more times to check, a moment apart, after a settings screen closes without the grant showing. */
    public PermissionBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public PermissionBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Whether the default activity asks Android as soon as it opens. */
    public PermissionBuilder setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
        return this;
    }

    /** Whether to show the message once more and ask again after a denial Android wants explained. */
    public PermissionBuilder setShowRationale(boolean showRationale) {
        this.showRationale = showRationale;
        return this;
    }

    /** Whether to open the app's settings page when asking has not got the permissions. */
    public PermissionBuilder setShowSettings(boolean showSettings) {
        this.showSettings = showSettings;
        return this;
    }

    /** Whether a denial also closes the activity. */
    public PermissionBuilder setFinishOnDeny(boolean finishOnDeny) {
        this.finishOnDeny = finishOnDeny;
        return this;
    }

    public PermissionBuilder setPermissionCheck(PermissionCheck permissionCheck) {
        this.permissionCheck = permissionCheck;
        return this;
    }

    public PermissionBuilder onGranted(PermissionListener listener) {
        this.grantedListener = listener;
        return this;
    }

    public PermissionBuilder onDenied(PermissionListener listener) {
        this.deniedListener = listener;
        return this;
    }

    /** Runs the request; without flags, names or a service it asks for {@link PermissionFlags#STORAGE}. */
    public void start() {
        permissions = new ArrayList<>(namedPermissions);
        // Flags are used when set, and STORAGE is the fallback only when there are no flags, no
        // names and no service. A request with only a service, or only names, skips the flags, so
        // its list holds just those names or nothing.
        if (permissionFlags != 0 || (namedPermissions.isEmpty() && service == null)) {
            permissions.addAll(PermissionFlags.toPermissions(permissionFlags != 0 ? permissionFlags : PermissionFlags.STORAGE));
        }
        // A DIALOG request shows its message only when something is missing; a request that is
        // already granted never shows it.
        if (isGranted()) {
            grant();
        } else if (type == PermissionType.DIALOG) {
            showDialog();
        } else {
            ask();
        }
    }

    private boolean isGranted() {
        // The caller's check replaces both tests. Without it, an empty permission list and no
        // service counts as granted.
        return permissionCheck != null ? permissionCheck.isGranted() : missing().isEmpty() && isServiceEnabled();
    }

    private boolean isServiceEnabled() {
        // Without a service there is nothing to switch on.
        return service == null || PermissionChecker.isAccessibilityServiceEnabled(activity, service);
    }

    private List<String> missing() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private void showDialog() {
        DialogHelper content = DialogHelper.create();
        if (message != null) {
            content.addText(message);
        }
        DialogBuilder builder = DialogBuilder.create(title);
        builder.setContent(content);
        builder.setCancelable(cancelable);
        builder.setOutsideCancelable(outsideCancelable);
        // The positive action starts asking; any other action, closing the dialog included,
        // denies.
        builder.setOnActionListener(action -> {
            if (action == DialogAction.POSITIVE) {
                ask();
            } else {
                deny();
            }
        });
        builder.build().show(activity.getSupportFragmentManager(), PermissionBuilder.class.getSimpleName());
    }

    /**
     * Asks for what is missing and not yet asked for; when only the caller's check fails, or when settings are
     * to be shown, opens the app's settings page once. With nothing left to ask, the request is denied.
     */
    private void ask() {
        List<String> runtime = new ArrayList<>();
        String special = null;
        // Runtime permissions are gathered together; of the special ones only the first not yet
        // asked is taken, so each settings page deals with one of them.
        for (String permission : missing()) {
            if (asked.contains(permission)) {
                continue;
            }
            if (!PermissionChecker.isSpecial(permission)) {
                runtime.add(permission);
            } else if (special == null) {
                special = permission;
            }
        }
        Intent settings = null;
        // The service comes first and is tried once. isServiceEnabled is true when there is no
        // service, so service is non-null whenever this line adds its name.
        if (!isServiceEnabled() && asked.add(service.getName())) {
            settings = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        } else if (runtime.isEmpty()) {
            if (special != null) {
                asked.add(special);
                settings = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri());
            } else if ((permissions.isEmpty() || showSettings) && asked.add(APP_SETTINGS)) {
                settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri());
            } else {
                onNothingLeftToAsk();
                return;
            }
        }
        if (settings != null) {
            openSettings(settings);
            return;
        }
        // Registered before the request so that the pause caused by the system dialog or by the
        // default activity is seen.
        waitForReturn(false);
        // Marked as asked now, so a second return without the grant moves on instead of asking
        // again.
        asked.addAll(runtime);
        String[] names = runtime.toArray(new String[0]);
        if (defaultActivity != null) {
            Intent intent = new Intent(activity, defaultActivity);
            intent.putExtra(LackPermissionActivity.EXTRA_PERMISSIONS, names);
            intent.putExtra(LackPermissionActivity.EXTRA_AUTO_REQUEST, autoRequest);
            intent.putExtra(LackPermissionActivity.EXTRA_REQUEST_CODE, requestCode);
            activity.startActivity(intent);
        } else {
            // Without a default activity the system request is made from the activity itself; this
            // class reads the outcome from the lifecycle check on return.
            ActivityCompat.requestPermissions(activity, names, requestCode);
        }
    }

    /** Opens the settings screen with the permission activity over it; first the caller's dialog, when it gave one. */
    private void openSettings(Intent settings) {
        if (dialogProvider != null) {
            // The dialog gets the permissions missing at this moment.
            DynamicDialogFragment dialog = dialogProvider.create(missing());
            dialog.setOnActionListener(action -> {
                if (action == DialogAction.POSITIVE) {
                    startSettings(settings);
                } else {
                    deny();
                }
            });
            dialog.show(activity.getSupportFragmentManager(), DialogProvider.class.getSimpleName());
        } else {
            startSettings(settings);
        }
    }

    private void startSettings(Intent settings) {
        // Waiting starts before leaving so that the pause is caught; passing true switches on the
        // retries.
        waitForReturn(true);
        activity.startActivity(settings);
        if (permissionActivity != null && showGuide) {
            // Started second so that the guide sits above the settings screen.
            activity.startActivity(new Intent(activity, permissionActivity));
        }
    }

    private void onNothingLeftToAsk() {
        // Asks again only when Android says a rationale should be shown for some missing
        // permission, and only once. Clearing asked lets everything be requested anew after the
        // dialog's positive action.
        if (showRationale && !rationaleShown && shouldShowRationale()) {
            rationaleShown = true;
            asked.clear();
            showDialog();
        } else {
            deny();
        }
    }

    private boolean shouldShowRationale() {
        for (String permission : missing()) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    private Uri packageUri() {
        // A package URI naming this app, the form the per-app settings pages take.
        return Uri.fromParts("package", activity.getPackageName(), null);
    }

    /** Checks again once the activity has gone to the background and come back. */
    private void waitForReturn(boolean fromSettings) {
        this.fromSettings = fromSettings;
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            // A newly added observer is replayed the events up to the current state, ON_RESUME
            // included, so this flag makes only a resume after a real pause count.
            private boolean left;

            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    left = true;
                } else if (event == Lifecycle.Event.ON_RESUME && left) {
                    // Removed before the check so that each wait reacts once; the check may
                    // register a new observer through ask().
                    source.getLifecycle().removeObserver(this);
                    checkOnReturn(retryCount);
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Dropped on destroy so that a finished activity keeps no observer and no
                    // check runs.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    /**
     * With retryCount 2 after a settings screen, the check runs on return, 300 ms later and 600 ms
     * later, then asks for the next stage. After a runtime ask there are no retries.
     */
    private void checkOnReturn(int retriesLeft) {
        if (isGranted()) {
            grant();
        } else if (fromSettings && retriesLeft > 0) {
            handler.postDelayed(() -> checkOnReturn(retriesLeft - 1), RETRY_DELAY_MS);
        } else {
            ask();
        }
    }

    private void grant() {
        if (grantedListener != null) {
            // A copy of the requested list, so the listener cannot change the builder's own list.
            grantedListener.onPermissionResult(new ArrayList<>(permissions));
        }
    }

    private void deny() {
        if (deniedListener != null) {
            // The permissions still missing; the list is empty when only the service or the
            // caller's check failed.
            deniedListener.onPermissionResult(missing());
        }
        if (finishOnDeny) {
            // The activity is finished after the listener has run.
            activity.finish();
        }
    }
}

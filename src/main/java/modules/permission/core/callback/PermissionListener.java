/*
 * A granted call gets every requested permission; a denied call gets those missing at that moment,
 * which can be none.
 */
package modules.permission.core.callback;

import java.util.List;

/**
 * Outcome of a permission request: the permissions granted, or the ones still missing.
 */
public interface PermissionListener {
    void onPermissionResult(List<String> permissions);
}

/*
 * When set, it alone decides; the permissions and the service are then not tested.
 */
package modules.permission.core.callback;

/**
 * A caller's own test of whether what it needs is granted; replaces the request's test of its permissions.
 */
public interface PermissionCheck {
    boolean isGranted();
}

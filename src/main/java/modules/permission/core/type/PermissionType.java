package modules.permission.core.type;

/**
 * How a request starts when a permission is missing.
 */
public enum PermissionType {
    /** First shows the request's message in a dialog; asks Android when the user confirms. */
    DIALOG,
    /** Asks Android at once. */
    NONE
}

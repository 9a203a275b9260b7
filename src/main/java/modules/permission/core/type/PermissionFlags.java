/*
 * Maps storage bit flags to the Android permission names that apply on the running system;
 * PermissionBuilder calls toPermissions when a request starts.
 */
package modules.permission.core.type;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Bits that stand for sets of permissions, for {@code PermissionBuilder.setPermissionFlags(int)}.
 */
public final class PermissionFlags {
    public static final int READ_STORAGE = 1;
    public static final int WRITE_STORAGE = 1 << 1;
    public static final int MANAGE_STORAGE = 1 << 2;
    /** All of shared storage: what the cleaning and scanning features work on. */
    public static final int STORAGE = READ_STORAGE | WRITE_STORAGE | MANAGE_STORAGE;

    private PermissionFlags() {
    }

    /**
     * The Android permissions the flags stand for on this device: the read/write permissions below Android 11,
     * all-files access (which covers both) from Android 11 on.
     */
    public static List<String> toPermissions(int flags) {
        List<String> permissions = new ArrayList<>();
        // From Android 11 on only MANAGE_STORAGE counts, so READ_STORAGE alone gives an empty list
        // there; below Android 11, MANAGE_STORAGE is ignored. STORAGE (7) gives one name from
        // Android 11 on and two names below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if ((flags & MANAGE_STORAGE) != 0) {
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            }
        } else {
            if ((flags & READ_STORAGE) != 0) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if ((flags & WRITE_STORAGE) != 0) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        // Flags with none of the known bits give an empty list.
        return permissions;
    }
}

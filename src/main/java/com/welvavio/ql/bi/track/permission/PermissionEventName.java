/*
 * Holds nine string constants, each produced by StringDecoder.decode once when the class is
 * initialized, for use as permission tracking event names. The private constructor and the single
 * INSTANCE mean no other instance can be created.
 */
package com.welvavio.ql.bi.track.permission;

import app.text.StringDecoder;

public final class PermissionEventName {
    public static final PermissionEventName INSTANCE = new PermissionEventName();

    /**
     * The value is computed once during static initialization and shared by every reader; these
     * are plain strings rather than enum entries, so callers compare them with equals.
     */
    public static final String INITIATE_APPLICATION = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USER_AGREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USER_ONCE_REJECTED = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String USER_LASTING_REJECTED = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PERMISSION_ACCESSIBILITY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PERMISSION_APP_USE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PERMISSION_AUTO_START = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PERMISSION_OVERLAY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PERMISSION_DEVICE_ADMIN = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PermissionEventName() {}
}

/*
 * Defines a holder of public string constants that its doc comment calls button Ids, each produced
 * by passing two byte arrays to StringDecoder.decode. The class has no methods and nothing here
 * creates an instance; other code reads the fields directly. Every initializer runs once, in
 * source order, when the JVM first initializes the class. That happens on the first read of any
 * field, because none of them is a compile-time constant. The text is then fixed for the life of
 * the class loader, and a failure in any single decode call makes the whole class unusable.
 */
package com.welvavio.ql.bi.track.page;

import app.text.StringDecoder;

/**
 * 按钮Id
 */

public class ClickAction {
    /**
     * Initialization starts here and runs top to bottom. If StringDecoder.decode throws for this
     * or any later field, the first access fails with ExceptionInInitializerError. Every later
     * access to any field of the class then fails with NoClassDefFoundError, so one bad entry
     * breaks all of them.
     */
    public static final String HOME_ONE_CLEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HOME_BOOSTER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_BAR_BOOSTER = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * These fields are assigned from a method call rather than a literal, so the compiler does not
     * copy their values into callers. Changing the byte arrays here takes effect without
     * recompiling users, but the fields cannot serve as case labels in a switch.
     */
    public static final String HOME_TIKTOK = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_WATERMELON_VIDEO_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_KUAI_SHOU_VIDEO_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_COOLER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_POWER = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Each field is final and assigned exactly once, during class initialization. The two array
     * literals in each call are created only at that moment and are not stored in any field of
     * this class.
     */
    public static final String POWER_SAVE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String POWER_BATCH_PROCESSING = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_SECURITY_CENTER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_DAILY_SMILE = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * KUAI_SHOW_VIDEO_CLEAN and HOME_KUAI_SHOU_VIDEO_CLEAN are separate fields with their own
     * decode calls, so whether they hold the same text depends only on their byte arrays.
     */
    public static final String KUAI_SHOW_VIDEO_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String VOLUME_UP_APPLY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String VOLUME_UP_OPEN_PA = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String VOLUME_UP_CLOSE_PA = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Nothing here checks that two constants decode to different text. If two did, a consumer
     * comparing the strings could not tell those buttons apart.
     */
    public static final String WECHAT_CLEAN_NOW = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WECHAT_GO_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WECHAT_DELETE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WECHAT_SAVE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_NOTIFICATION_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String NOTIFICATION_CLEAN_PRIVACY = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String NOTIFICATION_CLEAN_NOW_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String NOTIFICATION_CLEAN_MANAGE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String HOME_VIRUS_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String VIRUS_OPEN_ALL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WIFI_GAME_ADD = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String WIFI_VIDEO_ADD = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_MANAGE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_MANAGE_UNINSTALL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_MANAGE_J_UNINSTALL = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String APP_MANAGE_SEARCH = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Nothing shown interns the decoded results, so code that matches an incoming value against
     * these constants should use equals rather than ==.
     */
    public static final String GAME = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String GAME_ADD_APP = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String GAME_ACCELERATE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PIC_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PIC_CLEAN_DELETE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String PIC_CLEAN_SAVE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String QQ_CLEAN_NOW = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String QQ_GO_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String QQ_CLEAN_DELETE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String QQ_CLEAN_SAVE = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The blank lines between groups only organize the source; they change neither the values nor
     * the order of initialization.
     */
    public static final String QA_BTN = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String SETTING = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String GET_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CHECK_UPDATE = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * The seven SECURITY_*_PERMISSION fields here and the seven SECURITY_SUGGEST_ fields below are
     * independent strings. Nothing in the class links a permission entry to a suggestion entry.
     */
    public static final String SECURITY_SAVE_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_OVERLAY_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_ACCESSIBILITY_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_BACK_OUT_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_LOCKER_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_NOTIFICATION_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_APP_INFO_PERMISSION = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String SECURITY_SUGGEST_RUBBISH = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_WECHAT_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_PIC_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_APP_MANAGER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_GAME_BOOSTER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_NOTIFICATION_CLEAN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SECURITY_SUGGEST_APP_LOCKER = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The REMOTE_VIEW_ fields and NOTIFICATION_MANAGER_CLICK follow the same pattern as every
     * other field and add no logic of their own.
     */
    public static final String REMOTE_VIEW_MAIN = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String REMOTE_VIEW_RUBBISH = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String REMOTE_VIEW_BOOSTER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String REMOTE_VIEW_COOLER = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String REMOTE_VIEW_RACKET = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String NOTIFICATION_MANAGER_CLICK = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * TAB_ONE through TAB_THREE are numbered only by name; each value comes solely from its own
     * decode call.
     */
    public static final String TAB_ONE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TAB_TWO = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String TAB_THREE = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String MAIN_MENU = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The missing spaces around = in this group have no effect; these initializers behave exactly
     * like the ones above.
     */
    public static final String ANTI_FRAUD_MORE= StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ANTI_FRAUD_REPORT=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ANTI_FRAUD_SAVING=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String ANTI_FRAUD_REPORT_SUBMIT=StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * A new field whose initializer read a field declared further down would see null, because
     * initializers run in source order. No field here reads another, so each one depends only on
     * its own two arrays.
     */
    public static final String VIDEO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CLEAN_NOW = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String SPEED_NOW = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CPU_COOL_NOW = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * From here to CLEAN_MORE_QQ_ACTION, every CLEAN_MORE_*_ACTION field except CLEAN_MORE_NOW has
     * a CLEAN_MORE_DETAIL_ counterpart with the same middle part, eleven pairs in all. The pairing
     * exists only in the names, so a new entry needs both fields added by hand.
     */
    public static final String CLEAN_MORE_NOW=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_VIRUS_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_SPEED_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_NOTIFI_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String CLEAN_MORE_TIKTOK_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_CPU_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_PIC_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_WX_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_WIFI_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_RUBBISH_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_XIGUA_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_QQ_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * The DETAIL fields are listed in a different order from their plain counterparts, with WIFI
     * last instead of after WX. Since no field reads another, the order affects only when each
     * decode call runs, not the values.
     */
    public static final String CLEAN_MORE_DETAIL_VIRUS_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_SPEED_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_NOTIFI_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_TIKTOK_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_CPU_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_PIC_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_WX_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_RUBBISH_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_XIGUA_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_QQ_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String CLEAN_MORE_DETAIL_WIFI_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * This is the last initializer in the class. Once it returns, class initialization is
     * complete, and the JVM guarantees that every constant above is visible to any thread that
     * reads the class afterwards.
     */
    public static final String CLEAN_MORE_BACK_ACTION=StringDecoder.decode(new byte[]{},new byte[]{});

}

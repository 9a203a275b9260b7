/*
 * Static lookups of web page addresses kept in string resources. Each getter reads one resource
 * through the Context it is passed, so the result follows that context's locale and configuration.
 */
package core.tools.base.web;

import android.app.Application;
import android.content.Context;

import com.welvavio.ql.R;

public final class UrlProvider {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static String getSettingUrl(Context context) {
        return context.getString(R.string.url_setting);
    }

    public static String getRightsUrl(Context context) {
        return context.getString(R.string.url_rights);
    }

    public static String getUserUrl(Context context) {
        return context.getString(R.string.url_user);
    }

    public static String getAgreementUrl(Context context) {
        return context.getString(R.string.url_agreement);
    }

    public static String getPrivacyUrl(Context context) {
        return context.getString(R.string.url_privacy);
    }
}

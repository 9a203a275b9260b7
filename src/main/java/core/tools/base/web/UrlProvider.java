package core.tools.base.web;

import android.app.Application;

public final class UrlProvider {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}

package app.common;

import android.app.Application;
import android.content.Context;

import com.zenvetia.calligraphy.base.AppContextHolder;
import com.zenvetia.calligraphy.base.AppRuntime;

/** The running application and its resources, for code that holds no context of its own. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static AppConfig instance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContextHolder.get();
    }

    public Context getContext() {
        return getApplication();
    }

    public String getString(int resId) {
        return getApplication().getString(resId);
    }

    public String getStringResource(int resId) {
        return getString(resId);
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    /** Whether this is a debug build (AppRuntime keeps it). */
    public boolean isDebug() {
        return AppRuntime.getInstance().isDebug();
    }
}

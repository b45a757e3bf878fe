// Stand-in for FlutterBoost's page container (com.idlefish.flutterboost), an activity that shows a
// Flutter page over a cached engine. No Flutter engine runs on the JVM: the container is a plain
// activity, and its intent carries the page's url, url params and arguments as extras.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class FlutterBoostActivity extends FragmentActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_ARGUMENTS = "arguments";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    /** The page's url from the intent that opened this container. */
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private FlutterActivityLaunchConfigs.BackgroundMode backgroundMode =
                FlutterActivityLaunchConfigs.BackgroundMode.opaque;
        private boolean destroyEngineWithActivity;
        private String url;
        private Map<String, Object> urlParams;
        private Map<String, Object> arguments;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode mode) {
            backgroundMode = mode;
            return this;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroy) {
            destroyEngineWithActivity = destroy;
            return this;
        }

        /** The page's url. */
        public CachedEngineIntentBuilder d(String url) {
            this.url = url;
            return this;
        }

        /** The url's parameters. */
        public CachedEngineIntentBuilder e(Map<String, Object> urlParams) {
            this.urlParams = urlParams;
            return this;
        }

        /** The arguments handed to the page. */
        public CachedEngineIntentBuilder f(Map<String, Object> arguments) {
            this.arguments = arguments;
            return this;
        }

        public Intent build(Activity context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_URL_PARAM, urlParams == null ? null : new HashMap<>(urlParams))
                    .putExtra(EXTRA_ARGUMENTS, arguments == null ? null : (Serializable) new HashMap<>(arguments))
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode.name())
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity);
        }
    }
}

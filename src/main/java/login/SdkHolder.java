/*
 * Builds an EventBus for a context and registers three plugins on its registry in order:
 * CookieSetting, ContextPlugin, then CookieSettingB. login creates one Authenticator lazily and
 * reuses it on later calls. It registers the login payload on the same registry only when
 * authentication succeeds.
 */
package login;

import android.content.Context;

import auth.Authenticator;
import bus.EventBus;
import params.LoginParams;
import plugin.ContextPlugin;
import setting.CookieSetting;
import setting.CookieSettingB;

public class SdkHolder {
    public EventBus sdk;
    public SdkHolder(Context context){
        sdk = new EventBus(context, false);
        CookieSetting cookieSetting = new CookieSetting(context);
        sdk.registry.register(cookieSetting);
        ContextPlugin contextPlugin = new ContextPlugin(context);
        sdk.registry.register(contextPlugin);
        CookieSettingB cookieSettingB = new CookieSettingB(context);
        sdk.registry.register(cookieSettingB);
    }


    public Authenticator authenticator;
    public boolean login(LoginParams v) {
        if (authenticator == null) {
            authenticator = new Authenticator();
        }
        boolean result = authenticator.authenticate(v);
        if (result) {
            // Only a true result from authenticate registers the payload; a false result leaves
            // the registry unchanged.
            sdk.registry.register(v.getPayload());
        }
        return result;
    }
}

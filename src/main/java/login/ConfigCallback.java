/*
 * Receives the config request result, stores it in UserSession and reports to the listener,
 * calling onFinish before onSuccess or onFailure on every path; any failure clears the stored
 * config.
 */
package login;

import data.ConfigResponse;
import session.UserSession;
import net.HttpCallback;
import listeners.LoginListener;

public class ConfigCallback implements HttpCallback {

    public final LoginListener listener;

    public ConfigCallback(AuthManager authManager, LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object obj, String extra) {
        // A null response is handled like a network error.
        ConfigResponse response = ((ConfigResponse) obj);
        if (response == null) {
            UserSession.setConfig(null);//请求失败
            if(listener != null){
                listener.onFinish();
            }
            if(listener != null){
                listener.onFailure("config error: response is null");
            }
            return ;
        }

        //更新本地数据
        UserSession.setConfig(extra);

        if(listener != null){
            listener.onFinish();
        }
        if(listener != null){
            listener.onSuccess();
        }

    }

    @Override
    public void onError(String error) {
        UserSession.setConfig(null);//请求失败

        if(listener != null){
            listener.onFinish();
        }
        if(listener != null){
            listener.onFailure("config error: " + error);
        }
    }
}

/*
 * Finishes the token-login flow on the main thread after the cookie sync: saves trip info, calls
 * onFinish, refreshes browsers with a null list, then calls onSuccess.
 */
package login;

import core.AppContext;

public class LogoutCallback implements AuthManager.Callback2{

    public final AuthManager.LogoutContext state;

    public LogoutCallback(AuthManager.LogoutContext logout) {
        this.state = logout;
    }

    @Override
    public void onDone() {
        //5.同步tripInfo信息
        state.authManager.saveTripInfo(state.openUserId);

        if (state.listener != null) {
            state.listener.onFinish();
        }

        AppContext.getInstance().refreshBrowsers(null);

        if(state.listener!=null){
            state.listener.onSuccess();
        }
    }
}

/*
 * Finishes the login flow on the main thread after the cookie sync. It saves trip info, calls
 * onFinish, and reloads or navigates the caller's browser according to its ReloadInfo. It then
 * refreshes browsers with a list holding that browser and finally calls onSuccess.
 */
package login;

import com.weidian.open.lib.WDBrowser;

import core.AppContext;
import model.ReloadType;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ReloadCallback implements AuthManager.Callback2{

    public final AuthManager.ReloadContext state;

    public ReloadCallback(AuthManager.ReloadContext state) {
        this.state = state;
    }

    @Override
    public void onDone() {
        //5.同步tripInfo信息
        state.authManager.saveTripInfo(state.openUserId);
        if (state.listener != null) {
            state.listener.onFinish();
        }

        //6.更新当前webview刷新页面
        if( state.webView != null){
            // With no ReloadInfo, or any type other than H5_HREF, the page is just reloaded.
            if(state.info == null){
                state.webView.reload();
            }else {
                if(state.info.getType() == ReloadType.NATIVE_RELOAD){
                    state.webView.reload();
                }else  if(state.info.getType() == ReloadType.H5_HREF){
                    String urlDecode = "";
                    try{
                        // The target is URL-decoded as UTF-8, for example "a%20b" becomes "a b";
                        // if decoding throws, the raw value is loaded.
                        urlDecode = URLDecoder.decode(state.info.getUrl(),"UTF-8");
                    }catch(Exception e){
                        urlDecode = state.info.getUrl();
                    }
                    state.webView.loadUrl(urlDecode);
                }else {
                    state.info.getType();
                    state.webView.reload();
                }
            }
        }

        //7.更新其他webviews页面
        List<WDBrowser> lstWebViews = new ArrayList<>();
        // The browser is added even when null, so this list always has exactly one element.
        lstWebViews.add(state.webView);
        AppContext.getInstance().refreshBrowsers(lstWebViews);

        if(state.listener!=null){
            state.listener.onSuccess();
        }
    }
}

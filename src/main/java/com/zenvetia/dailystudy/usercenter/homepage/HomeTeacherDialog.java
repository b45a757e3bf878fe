/*
 * Dialog fragment that shows a web page in a WebView over the home page. The page is the URL given
 * through setUrl. Without one, onStart builds the teacher page URL and adds the user id when
 * logged in. The WebView is resumed and paused with the fragment, and tapping close dismisses the
 * dialog and logs an event.
 */
package com.zenvetia.dailystudy.usercenter.homepage;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import com.zenvetia.appblogic.databinding.FragmentHomeTeacherBinding;
import com.zenvetia.core.net.NetConfig;

import java.lang.reflect.InvocationTargetException;

import app.common.EventTracker;
import app.common.UserUtils;

import app.resources3.StyleRes2;

public class HomeTeacherDialog extends DialogFragment implements View.OnClickListener {
    private String url;
    private Activity activity;

    private FragmentHomeTeacherBinding binding;

    public void setUrl(String url){
        this.url = url;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host context to be an Activity; it is kept for event tracking and user
        // lookups.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Logged on every close tap, after dismiss.
        EventTracker.trackEvent(activity, "close_popupwindow", "homepage", -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.shareDialogTheme);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getActivity().getWindow().setFlags(16777216, 16777216);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeTeacherBinding.inflate(LayoutInflater.from(getActivity()), container, false);
        // Colour 0 is fully transparent, so only the page content shows.
        binding.getRoot().setBackgroundColor(0);
        binding.closeButton.setOnClickListener(this);
        return  binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        try
        {
            // Calls the WebView's public no-argument onPause by reflection. Any reflection failure
            // is printed and otherwise ignored.
            binding.webView.getClass().getMethod("onPause", new Class[0]).invoke(binding.webView, new Object[0]);
            return;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException localInvocationTargetException) {
            localInvocationTargetException.printStackTrace();
        } catch (NoSuchMethodException localNoSuchMethodException) {
            localNoSuchMethodException.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.setWebChromeClient(new WebChromeClient());
        // The default is built only while no URL is set. Since it is stored back into url, later
        // onStart calls reuse it without appending the user id again.
        if (url == null ) {
            url = NetConfig.getTeacherPageUrl();
            if (UserUtils.isLogin(activity)){
                url+="?userId="+UserUtils.getUserId(activity);
            }
        }

        binding.webView.loadUrl(url);
        // Logged on each onStart, so also when the dialog returns to the foreground.
        EventTracker.trackEvent(activity, "click_popupwindow", "homepage", -1);
    }

}

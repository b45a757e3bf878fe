// Stand-in for the JVerification SDK's auth page settings (see JVerificationInterface): the builder
// keeps each setting by name; the stand-in never shows the auth page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    public final Map<String, Object> settings;
    public final List<View> customViews;

    JVerifyUIConfig(Builder builder) {
        settings = builder.settings;
        customViews = builder.customViews;
    }

    public interface CustomViewClickListener {
        void onClicked(Context context, View view);
    }

    public static class Builder {
        final Map<String, Object> settings = new LinkedHashMap<>();
        final List<View> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("appPrivacyColor", new Object[]{baseColor, linkColor});
        }

        public Builder setAuthBGImgPath(String value) {
            return set("authBGImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return set("checkedImgPath", value);
        }

        public Builder setLogBtnHeight(int value) {
            return set("logBtnHeight", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return set("logBtnImgPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return set("logBtnOffsetY", value);
        }

        public Builder setLogBtnText(String value) {
            return set("logBtnText", value);
        }

        public Builder setLogBtnTextBold(boolean value) {
            return set("logBtnTextBold", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return set("logBtnTextColor", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return set("logBtnTextSize", value);
        }

        public Builder setLogBtnWidth(int value) {
            return set("logBtnWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return set("logoHeight", value);
        }

        public Builder setLogoImgPath(String value) {
            return set("logoImgPath", value);
        }

        public Builder setLogoOffsetY(int value) {
            return set("logoOffsetY", value);
        }

        public Builder setLogoWidth(int value) {
            return set("logoWidth", value);
        }

        public Builder setNavHidden(boolean value) {
            return set("navHidden", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return set("numFieldOffsetY", value);
        }

        public Builder setNumberColor(int value) {
            return set("numberColor", value);
        }

        public Builder setNumberSize(int value) {
            return set("numberSize", value);
        }

        public Builder setNumberTextBold(boolean value) {
            return set("numberTextBold", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return set("privacyCheckboxSize", value);
        }

        public Builder setPrivacyNameAndUrlBeanList(java.util.List<PrivacyBean> value) {
            return set("privacyNameAndUrlBeanList", value);
        }

        public Builder setPrivacyNavColor(int value) {
            return set("privacyNavColor", value);
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            return set("privacyNavTitleTextColor", value);
        }

        public Builder setPrivacyNavTitleTextSize(int value) {
            return set("privacyNavTitleTextSize", value);
        }

        public Builder setPrivacyOffsetX(int value) {
            return set("privacyOffsetX", value);
        }

        public Builder setPrivacyState(boolean value) {
            return set("privacyState", value);
        }

        public Builder setPrivacyText(String before, String after) {
            return set("privacyText", new Object[]{before, after});
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return set("privacyTextCenterGravity", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return set("privacyTextSize", value);
        }

        public Builder setPrivacyTopOffsetY(int value) {
            return set("privacyTopOffsetY", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return set("privacyWithBookTitleMark", value);
        }

        public Builder setSloganOffsetY(int value) {
            return set("sloganOffsetY", value);
        }

        public Builder setSloganTextColor(int value) {
            return set("sloganTextColor", value);
        }

        public Builder setSloganTextSize(int value) {
            return set("sloganTextSize", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return set("uncheckedImgPath", value);
        }

        public Builder setPrivacyNavReturnBtn(View value) {
            return set("privacyNavReturnBtn", value);
        }

        public Builder enableHintToast(boolean enabled, Toast toast) {
            return set("hintToast", enabled ? toast : null);
        }

        /**
         * Only the view is kept; finishAuthPage and the listener are ignored, so no click is ever
         * reported. The SDK puts the view on its auth page, calls the listener when the view is
         * clicked, and closes the page after the click when the flag is true.
         */
        public Builder addCustomView(View view, boolean finishAuthPage, CustomViewClickListener listener) {
            customViews.add(view);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}

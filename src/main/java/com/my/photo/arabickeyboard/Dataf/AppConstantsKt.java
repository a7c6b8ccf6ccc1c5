/*
 * Holds fixed preference keys and contact strings behind static getters, so callers share one
 * spelling of each value.
 */
package com.my.photo.arabickeyboard.Dataf;

import androidx.annotation.Keep;

public final class AppConstantsKt {

    @Keep
    private static final String AGREED_WITH_TERMS_CONDITIONS = "agreed_with_terms";
    private static final String supportEmail = "support@mail.example";
    private static final String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
    private static final String selectedThemeKey = "selected_theme";
    private static String userChangeSettingKey = "userChangeSetting";

    public static final String getDeveloperUrl() {
        return developerUrl;
    }

    public static final String getAgreedWithTermsConditions() {
        return AGREED_WITH_TERMS_CONDITIONS;
    }

    public static final String getSupportEmail() {
        return supportEmail;
    }

    /**
     * Key for the preference recording that the user changed settings.
     */
    public static final String getUserChangeSettingKey(){
        return  userChangeSettingKey;
    }

    public static final String getSelectedThemeKey(){
        return selectedThemeKey;
    }


}

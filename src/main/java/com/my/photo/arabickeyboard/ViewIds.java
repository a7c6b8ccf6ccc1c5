/*
 * Gathers ids from the generated R class under plain constants. Screens can then take the ids of
 * the settings checkboxes, their row layouts, the ad views and the dashboard buttons from one
 * place.
 */
package com.my.photo.arabickeyboard;

import com.my.photo.arabickeyboard.IM.R;

/**
 * Ids of the views that the settings, dashboard and theme screens look up.
 */
public final class ViewIds {
    /**
     * Each constant only mirrors its R.id, so renaming a view in a layout means changing the R
     * name on the right here; the constant's own name can stay.
     */
    public static final int ad_media = R.id.ad_media;
    public static final int autocompletion_checkbox = R.id.autocompletion_checkbox;
    public static final int autocompletion_layout = R.id.autocompletion_layout;
    public static final int btnAdCallToAction = R.id.btnAdCallToAction;
    public static final int btnSettings = R.id.btnSettings;
    public static final int btnThemes = R.id.btnThemes;
    /**
     * Names such as chekboz and progresBar must match the layout ids exactly, so they are kept as
     * spelled.
     */
    public static final int chekboz = R.id.chekboz;
    public static final int ivAdIcon = R.id.ivAdIcon;
    public static final int iv_image = R.id.iv_image;
    public static final int key_preview_checkbox = R.id.key_preview_checkbox;
    public static final int key_preview_layout = R.id.key_preview_layout;
    public static final int nativeAdview = R.id.nativeAdview;
    public static final int prediction_checkbox = R.id.prediction_checkbox;
    public static final int prediction_layout = R.id.prediction_layout;
    public static final int progresBar = R.id.progresBar;
    public static final int rootSetting = R.id.rootSetting;
    public static final int rootSettingActivity = R.id.rootSettingActivity;
    public static final int sound_checkbox = R.id.sound_checkbox;
    public static final int sound_layout = R.id.sound_layout;
    public static final int tvAdBody = R.id.tvAdBody;
    public static final int tvAdTitle = R.id.tvAdTitle;
    public static final int vibrate_checkbox = R.id.vibrate_checkbox;
    public static final int vibrate_layout = R.id.vibrate_layout;

    private ViewIds() {
    }
}

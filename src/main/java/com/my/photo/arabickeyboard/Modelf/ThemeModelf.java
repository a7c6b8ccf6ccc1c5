/*
 * Plain mutable holder for one theme or app entry, with getters and setters and no logic of its
 * own. Nothing is validated: every field starts at null, zero or false until a setter or
 * same-package code assigns it.
 */
package com.my.photo.arabickeyboard.Modelf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class ThemeModelf {
    private int themeId;
    private String name;
    private Bitmap imageView;
    private String app_path;
    /**
     * This and the fields below have package access, so code in the same package can read or write
     * them without the accessors.
     */
    boolean boolean_selected;
    /**
     * A long, so values beyond int range fit.
     */
    long size;
    String str_path;
    String str_thumb;
    String get_path;
    int image_resouce;
    Drawable sending_recieving_app_drawable;
    String sending_recieving_app_name;
    String sending_recieving_app_size;

    public boolean isBoolean_selected() {
        return boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }

    public Bitmap getImageView() {
        return imageView;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public String getStr_path() {
        return str_path;
    }

    public String getStr_thumb() {
        return str_thumb;
    }

    public int getThemeId() {
        return themeId;
    }

    public String getapp_path() {
        return app_path;
    }
    public String getsending_recieving_app_name(){
        return sending_recieving_app_name;

    }
    public Drawable getsending_recieving_app_drawable() {
        return sending_recieving_app_drawable;
    }

    public int getimage_resouce() {
        return image_resouce;
    }

    /**
     * Stores the reference given; the Bitmap is not copied.
     */
    public void setImageView(Bitmap imageView) {
        this.imageView = imageView;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * The name may be null; no check is made.
     */
    public void setsending_recieving_app_name(String sending_recieving_app_name){
        this.sending_recieving_app_name=sending_recieving_app_name;

    }
    public void setsending_recieving_app_drawable(Drawable sending_recieving_app_drawable) {
        this.sending_recieving_app_drawable = sending_recieving_app_drawable;
    }
    public void setSize(long size) {
        this.size = size;
    }

    public void setStr_path(String str_path) {
        this.str_path = str_path;
    }

    public void setStr_thumb(String str_thumb) {
        this.str_thumb = str_thumb;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setapp_path(String app_path) {

        this.app_path = app_path;
    }
    /**
     * Stores the int as given; 0 until set.
     */
    public void setimage_resouce(int image_resouce) {
        this.image_resouce = image_resouce;
    }
}

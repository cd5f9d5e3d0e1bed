/*
 * Bag of four public string settings: opacity, effect, gray scale and mask name. With no
 * constructor, all four start as null. Kuantan holds these same four plus three lens fields.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class Tawau {
    public String Opacity;
    public String Effect;
    public String GrayScale;
    public String MaskName;
    public String getOpacity() {
        return Opacity;
    }
    public void setOpacity(String opacity) {
        Opacity = opacity;
    }
    public String getGrayScale() {
        return GrayScale;
    }
    public String getMaskName() {
        return MaskName;
    }
    public void setMaskName(String maskName) {
        MaskName = maskName;
    }
    public String getEffect() {
        return Effect;
    }
    public void setEffect(String effect) {
        Effect = effect;
    }

    public void setGrayScale(String grayScale) {
        GrayScale = grayScale;
    }

}

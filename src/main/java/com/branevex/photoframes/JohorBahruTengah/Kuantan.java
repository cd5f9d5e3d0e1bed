/*
 * Bag of seven string settings covering effect, opacity, gray scale, lens, lens opacity, lens
 * effect and mask. There is no constructor, so every field starts as null until a setter or a
 * direct assignment fills it.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class Kuantan
{
    /**
     * The fields are public, so callers can bypass the setters; the getters then return whatever
     * was written directly.
     */
    public String Opacity;
    public String Effect;
    public String GrayScale;
    public String Lens;
    public String LensOpacity;
    public String MaskName;
    public String LensEffect;
    public String getLensOpacity() {
        return LensOpacity;
    }
    public void setLensOpacity(String lensOpacity) {
        LensOpacity = lensOpacity;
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
    public String getLens() {
        return Lens;
    }
    public void setLens(String lens) {
        Lens = lens;
    }
    public String getLensEffect() {
        return LensEffect;
    }
    public void setLensEffect(String lensEffect) {
        LensEffect = lensEffect;
    }
    public void setEffect(String effect) {
        Effect = effect;
    }
    public String getOpacity() {
        return Opacity;
    }
    public void setOpacity(String opacity) {
        Opacity = opacity;
    }
    public String getGrayScale() {
        return GrayScale;
    }
    public void setGrayScale(String grayScale) {
        GrayScale = grayScale;
    }

}

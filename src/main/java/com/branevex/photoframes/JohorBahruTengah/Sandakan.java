/*
 * Mutable pair of a Sticker string and an Images string. Both are given to the constructor and can
 * be replaced through setters that store the value as passed.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class Sandakan {
    String Sticker;
    String Images;
    public Sandakan(String Sticker, String Images){
        this.Sticker=Sticker;
        this.Images=Images;
    }
    public String getImages(){
        return Images;
    }
    public String getSticker(){
        return Sticker;
    }
    public void setSticker(String Sticker){
        this.Sticker=Sticker;
    }
    public void setImages(String Images){
        this.Images=Images;
    }
}

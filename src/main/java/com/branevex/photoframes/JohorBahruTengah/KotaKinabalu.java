/*
 * Wraps one int image value, set at construction and changeable through setImage.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class KotaKinabalu {
    int Image;
    public void setImage(int Image){
        this.Image=Image;
    }
    public KotaKinabalu(int Image){
        this.Image=Image;
    }
    public int getImage(){
        return Image;
    }
}

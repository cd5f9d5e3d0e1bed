/*
 * Mutable holder for a category name and an image name. The constructor sets both, and the setters
 * replace either one alone, storing whatever they are given, including null.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class AmpangJaya {
    String CategoryName;
    String ImageName;
    public AmpangJaya(String CategoryName,String ImageName){
        this.CategoryName=CategoryName;
        this.ImageName=ImageName;
    }
    public String getImageName(){
        return ImageName;
    }
    public String getCategoryName(){
        return CategoryName;
    }
    public void setCategoryName(String CategoryName){
        this.CategoryName=CategoryName;
    }
    public void setImageName(String ImageName){
        this.ImageName=ImageName;
    }
}

/*
 * Mutable pair of a category name and a string field ABCs. Both are set by the constructor, and
 * the getters and setters read and overwrite them directly without checks.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class JohorBahru {
    String CategoryName;
    String ABCs;
    public JohorBahru(String CategoryName,String ABCs){
        this.CategoryName=CategoryName;
        this.ABCs=ABCs;
    }
    public String getCategoryName(){
        return CategoryName;
    }
    public String getABCs() {
        return ABCs;
    }
    public void setABCs(String ABCs) {
        this.ABCs = ABCs;
    }
    public void setCategoryName(String CategoryName){
        this.CategoryName=CategoryName;
    }
}

/*
 * Plain mutable holder for a directory name, a zip name and a small preview string. The
 * constructor sets all three, and each field has a getter and setter that store values as given,
 * null included.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class AlorSetar {
    String DirName;
    String ZipName;
    String Smallpreview;
    public AlorSetar(String DirName,String ZipName,String Smallpreview){
        this.DirName=DirName;
        this.ZipName=ZipName;
        this.Smallpreview=Smallpreview;
    }
    public void setZipName(String ZipName){
        this.ZipName=ZipName;
    }
    public String getSmallpreview(){
        return Smallpreview;
    }
    public String getDirName(){
        return DirName;
    }
    public void setDirName(String DirName){
        this.DirName=DirName;
    }
    public String getZipName(){
        return ZipName;
    }
    public void setSmallpreview(String Smallpreview){
        this.Smallpreview=Smallpreview;
    }
}

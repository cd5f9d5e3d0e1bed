/*
 * Holds a directory name, a zip name and a small preview string, with the same fields, constructor
 * order and accessors as AlorSetar in this package. Values are stored as given, null included.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class SungaiPetani {
    String DirName;
    String ZipName;
    String Smallpreview;
    public SungaiPetani(String DirName, String ZipName, String Smallpreview){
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

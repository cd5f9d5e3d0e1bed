/*
 * Mutable record of nine strings describing an app entry: ids, package name, app name, icon and
 * full-screen paths, category and status. The constructor fills eight of them. Every accessor
 * reads or overwrites one field without checks.
 */
package com.branevex.photoframes.JohorBahruTengah;

public class MalaccaCity {
    /**
     * TTID is left out of the constructor, so getTTID returns null on any instance where setTTID
     * has not been called.
     */
    String TTID;
    String AMID;
    String DAID;
    String PackageName;
    String AppName;
    String IconPath;
    String FullScreenPath;
    String Category;
    String Status;
    /**
     * The arguments are positional strings of one type, so swapping two of them, such as IconPath
     * and FullScreenPath, still compiles and stores each value in the wrong field.
     */
    public MalaccaCity(String AMID, String DAID, String PackageName, String AppName, String IconPath, String FullScreenPath, String Category, String Status){
        this.AMID=AMID;
        this.DAID=DAID;
        this.PackageName=PackageName;
        this.AppName=AppName;
        this.IconPath=IconPath;
        this.FullScreenPath=FullScreenPath;
        this.Category=Category;
        this.Status=Status;
    }
    public void setDAID(String DAID){
        this.DAID=DAID;
    }
    public String getPackageName(){
        return PackageName;
    }
    public void setPackageName(String PackageName){
        this.PackageName=PackageName;
    }
    public String getAppName(){
        return AppName;
    }
    public String getAMID(){
        return AMID;
    }
    public void setAMID(String AMID){
        this.AMID=AMID;
    }
    public String getDAID() {
        return DAID;
    }
    public void setAppName(String AppName) {
        this.AppName=AppName;
    }
    public String getIconPath() {
        return IconPath;
    }
    public void setIconPath(String IconPath) {
        this.IconPath=IconPath;
    }
    public String getFullScreenPath(){
        return FullScreenPath;
    }
    public void setFullScreenPath(String FullScreenPath){
        this.FullScreenPath=FullScreenPath;
    }
    public String getCategory(){
        return Category;
    }
    public void setCategory(String Category){
        this.Category=Category;
    }
    public String getStatus() {
        return Status;
    }
    public void setStatus(String Status) {
        this.Status=Status;
    }
    public String getTTID(){
        return TTID;
    }
    public void setTTID(String TTID){
        this.TTID=TTID;
    }
}

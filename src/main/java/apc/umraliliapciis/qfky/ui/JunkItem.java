/*
 * Holds one reclaimable item: its name, size, path, version, icon, package name and drawable, plus
 * a JunkType category, a selected flag and an optional typed payload. Setters return this, so
 * calls can be chained. The field constructors leave isSelect false, while the no-argument and
 * payload constructors start the item selected. @Keep stops code shrinking from removing or
 * renaming the class.
 */
package apc.umraliliapciis.qfky.ui;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

@Keep
public class JunkItem <T>{
    private String mName;
    private String mVersionName;
    private long mJunkSize;
    private String mPath;
    private int icon;
    private JunkType mJunkType;
    private String mPakName;
    private Drawable mDrawable;

    private boolean isSelect;

    /**
     * Payload of any type T, read through getT and written through setT.
     */
    private T data;

/**
 * Calls tagFromClassNameF first, then returns the simple class name doubled: "JunkItem" gives
 * "JunkItemJunkItem". G also calls F first, and H calls E, which in turn calls F.
 */
public String tagFromClassNameE(){tagFromClassNameF();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameF(){String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameG(){tagFromClassNameF();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

public String tagFromClassNameH(){tagFromClassNameE();String tn=getClass().getSimpleName();if(tn.isEmpty()){return tn; }return tn+tn; }

    public T getT() {
        return data;
    }

    public JunkItem<T> setT(T t) {
        this.data = t;
        return this;
    }


    /**
     * Sets no icon, so icon stays 0, and leaves the package name and drawable null.
     */
    public JunkItem(String name, long junkSize, String path,
                    String versionName, JunkType junkType){
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mVersionName = versionName;
        this.mJunkType = junkType;
    }

    public JunkItem(String name, long junkSize, String path,
                    String versionName, int icon, JunkType junkType){
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mVersionName = versionName;
        this.mJunkType = junkType;
        this.icon = icon;
    }

    /**
     * Leaves the version name null and icon at 0.
     */
    public JunkItem(String name, long junkSize, String path
                    , JunkType junkType){
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mJunkType = junkType;
    }

    /**
     * Like the version-less form, but also stores icon.
     */
    public JunkItem(String name, long junkSize, String path,
                    int icon, JunkType junkType){
        this.mName = name;
        this.mJunkSize = junkSize;
        this.mPath = path;
        this.mJunkType = junkType;
        this.icon = icon;
    }

    public JunkItem(T data) {
        this.data = data;
        isSelect = true;
    }

    public JunkItem() {
        isSelect = true;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    /**
     * A null drawable is ignored and the previous one stays, so this setter cannot clear it.
     */
    public JunkItem<T> setDrawable(Drawable drawable) {
        if (drawable != null) {
            this.mDrawable = drawable;
        }
        return this;
    }
    public int getIcon(){
        return icon;
    }

    public JunkItem<T> setIcon(int icon){
        this.icon = icon;
        return this;
    }

    public long getJunkSize() {
        return mJunkSize;
    }

    public JunkItem<T> setJunkSize(long junkSize) {
        mJunkSize = junkSize;
        return this;
    }

    public JunkType getJunkType() {
        return mJunkType;
    }

    public JunkItem<T> setJunkType(JunkType junkType) {
        mJunkType = junkType;
        return this;
    }

    public String getName() {
        return mName;
    }

    public JunkItem<T> setName(String name) {
        mName = name;
        return this;
    }

    public String getPakName(){
        return mPakName;
    }

    /**
     * The argument becomes the value that getPakName returns.
     */
    public JunkItem<T> setPakName(String path){
        mPakName = path;
        return this;
    }

    public String getPath() {
        return mPath;
    }

    public JunkItem<T> setPath(String path) {
        mPath = path;
        return this;
    }

    public String getVersionName() {
        return mVersionName;
    }

    public JunkItem<T> setVersionName(String versionName) {
        mVersionName = versionName;
        return this;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public JunkItem<T> setSelect(boolean select) {
        isSelect = select;
        return this;
    }

public void pauseLongA(){for(int i=0;i<27;i++){}}

public void pauseLongB(){for(int i=0;i<57;i++){}}

    /**
     * Five categories an item can belong to.
     */
    public enum JunkType {
        APK,
        EMPTY_FOLDER,
        CACHE,
        UNINSTALL_RESIDUAL,
        BOOST,
    }
}

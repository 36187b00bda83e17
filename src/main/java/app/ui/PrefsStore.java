/*
 * Typed getters and setters over a key-value store whose name comes from getName. Each method
 * reads or writes one key produced by Labels.decode, through the inherited getString, getInt,
 * getLong, getBoolean and put.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * A key-value store to keep some important simple values
 */
public class PrefsStore extends KeyValueStore {

    @NonNull
    @Override
    public String getName() {
        return Labels.decode("");
    }

    /**
     * When the key is absent this returns an empty string; getStoredString2 through
     * getStoredString7 do the same.
     */
    public String getStoredString(){
        return getString(Labels.decode(""), "");
    }

    public String getStoredString2(){
        return getString(Labels.decode(""), "");
    }


    public String getStoredString3(){
        return getString(Labels.decode(""), "");
    }

    /**
     * Absent ints read as 0, as they also do in getStoredInt2 and getStoredInt3.
     */
    public int getStoredInt(){
        return getInt(Labels.decode(""), 0);
    }

    public String getStoredString4(){
        return getString(Labels.decode(""), "");
    }

    /**
     * Absent longs read as 0, as they also do in getStoredLong2.
     */
    public long getStoredLong(){
        return getLong(Labels.decode(""), 0);
    }

    public String getStoredString5(){
        return getString(Labels.decode(""), "");
    }

    public String getStoredString6(){
        return getString(Labels.decode(""), "");
    }

    public String getStoredString7(){
        return getString(Labels.decode(""), "");
    }

    public int getStoredInt2(){
        return getInt(Labels.decode(""), 0);
    }

    /**
     * Unlike the first seven string getters, an absent key gives null here, as it does in
     * getStoredString9 and getStoredString10, so callers must check for null.
     */
    public String getStoredString8(){
        return getString(Labels.decode(""),null);
    }

    public int getStoredInt3(){
        return getInt(Labels.decode(""), 0);
    }

    public String getStoredString9(){
        return getString(Labels.decode(""),null);
    }

    public String getStoredString10(){
        return getString(Labels.decode(""),null);
    }

    /**
     * The flag defaults to true, so a flag that was never written reads as set.
     */
    public boolean isStoredFlag(){
        return getBoolean(Labels.decode(""), true);
    }

    public long getStoredLong2(){
        return getLong(Labels.decode(""), 0);
    }

    /**
     * Each setter stores the given value under its key. Whether a getter reads the same key as the
     * setter with the same number depends only on what Labels.decode returns.
     */
    public void putStoredString(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredString2(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredString3(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredString4(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredLong(long value){
        put(Labels.decode(""), value);
    }

    public void putStoredString5(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredInt(int value){
        put(Labels.decode(""), value);
    }

    public void putStoredLong2(long value){
        put(Labels.decode(""), value);
    }

    public void putStoredString6(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredFlag(boolean value){
        put(Labels.decode(""), value);
    }

    public void putStoredString7(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredInt2(int value){
        put(Labels.decode(""), value);
    }

    public void putStoredInt3(int value){
        put(Labels.decode(""), value);
    }

    public void putStoredString8(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredString9(String value){
        put(Labels.decode(""), value);
    }

    public void putStoredString10(String value){
        put(Labels.decode(""), value);
    }

}

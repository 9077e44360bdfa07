/*
 * Simple holder pairing a resource ID with a name, both set in the constructor.
 */
package com.melroza.now.bussiness.pet;

public class PetInfo {
    public int mResID;
    public String mName;

    public PetInfo(int resID,String name){
        mResID =resID;
        mName =name;
    }
}

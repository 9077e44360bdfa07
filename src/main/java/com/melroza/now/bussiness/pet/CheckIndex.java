/*
 * Single-method callback interface; implementers provide changeLocatefragment.
 */
package com.melroza.now.bussiness.pet;

public interface CheckIndex {
    public void changeLocatefragment();
}

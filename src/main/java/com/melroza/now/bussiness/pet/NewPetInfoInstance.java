/*
 * Lazily creates a second PetInfoInstance singleton, kept in its own public static field, for the
 * pet being added.
 */
package com.melroza.now.bussiness.pet;

/**
 * 正在添加的宠物的信息
 */
public class NewPetInfoInstance extends PetInfoInstance {
    public static NewPetInfoInstance instance;

    public static NewPetInfoInstance getInstance() {
        if (instance == null) {
            instance = new NewPetInfoInstance();
        }
        return instance;
    }
}

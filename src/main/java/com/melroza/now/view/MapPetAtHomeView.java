/*
 * Map pet avatar view built by passing the at-home drawable to MapPetAvaterView.
 */
package com.melroza.now.view;

import android.content.Context;

import com.melroza.pet.R;

/**
 * 地图上在家的宠物头像
 */
public class MapPetAtHomeView extends MapPetAvaterView {

    public MapPetAtHomeView(Context context) {
        super(context, R.drawable.map_pet_at_home);
    }
}

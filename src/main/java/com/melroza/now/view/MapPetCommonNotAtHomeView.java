/*
 * Map pet avatar view built by passing the not-at-home drawable to MapPetAvaterView.
 */
package com.melroza.now.view;

import android.content.Context;

import com.melroza.pet.R;

/**
 * 地图上不在家的宠物头像
 */
public class MapPetCommonNotAtHomeView extends MapPetAvaterView {

    public MapPetCommonNotAtHomeView(Context context) {
        super(context, R.drawable.map_pet_not_at_home);
    }
}

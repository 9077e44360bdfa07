/*
 * Application entry point that keeps a static context for helper classes and installs the default
 * EventBus with a subscriber index; this must run before the first EventBus.getDefault() call.
 */
package com.melroza.now;

import android.app.Application;
import android.content.Context;

import com.ralsania.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

public class PetAppLike extends Application {
    public static Context mcontext;

    @Override
    public void onCreate() {
        super.onCreate();
        mcontext = this;
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
    }
}

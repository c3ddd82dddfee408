/*
 * Publishes the running Application as a static context once it is created; appContext stays null
 * until onCreate has run.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe.dev_Sharephoto;

import android.app.Application;
import android.content.Context;

/** The application; its context serves code that has no activity at hand. */
public class star_MyApp_dev extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }
}

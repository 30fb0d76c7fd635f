/*
 * Gives every part of the app one shared event bus and one login settings object, both created
 * with the application and never replaced.
 */
package com.galbeto.sdk;

import android.app.Application;

import com.galbeto.sdk.model.LoginSettings;

import de.greenrobot.event.EventBus;

/**
 * The host's Application, named in the library manifest. Holds the app's event bus and login settings.
 */
public class DatingApplication extends Application {

    /**
     * Final and created per Application instance, so everything that reaches the application posts
     * to and subscribes on this same bus.
     */
    private final EventBus eventBus = new EventBus();
    private final LoginSettings loginSettings = new LoginSettings();

    public EventBus getEventBus() {
        return eventBus;
    }

    public LoginSettings getLoginSettings() {
        return loginSettings;
    }
}

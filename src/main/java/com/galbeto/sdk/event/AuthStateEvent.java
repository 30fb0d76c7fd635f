package com.galbeto.sdk.event;

/**
 * Posted on the app's event bus when the authentication state changes.
 */
public class AuthStateEvent {
}

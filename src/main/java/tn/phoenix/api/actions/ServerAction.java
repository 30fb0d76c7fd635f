/*
 * Subclasses supply the request URL, such as a paged messenger path.
 */
package tn.phoenix.api.actions;

/**
 * A server request whose answer is of type R.
 */
public abstract class ServerAction<R> {

    public abstract String getUrl();
}

package tn.network.core.models.data;

/**
 * The server's answer to a request, carrying its data.
 */
public class ServerResponse<T> {
}

/*
 * Single no-argument callback that signals completion but carries no data.
 */
package app.api;

public interface ResponseCallback {
    void onResponse();
}

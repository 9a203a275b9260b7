/*
 * Single-method callback that hands one value of type T to the receiver.
 */
package app.util.callback;

/**
 * Receives one value, e.g. the size of each file found by a scan.
 */
public interface Callback<T> {
    void invoke(T value);
}

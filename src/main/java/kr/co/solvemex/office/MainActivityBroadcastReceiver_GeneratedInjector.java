/*
 * Injection contract for MainActivityBroadcastReceiver; SingletonC implements it, and the receiver
 * base casts to it.
 */
package kr.co.solvemex.office;

public interface MainActivityBroadcastReceiver_GeneratedInjector {
    void inject(MainActivityBroadcastReceiver receiver);
}

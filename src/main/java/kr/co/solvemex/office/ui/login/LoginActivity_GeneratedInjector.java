/*
 * Hilt_LoginActivity casts its component to this interface and calls inject once.
 */
package kr.co.solvemex.office.ui.login;

/**
 * Implemented by the activity component to inject the login activity.
 */
public interface LoginActivity_GeneratedInjector {
    void inject(LoginActivity activity);
}

/*
 * One method receives a SplashActivity so its injected members can be filled in.
 */
package kr.co.solvemex.office.ui.splash;

/**
 * Implemented by the activity component to inject the splash activity.
 */
public interface SplashActivity_GeneratedInjector {
    void inject(SplashActivity activity);
}

/*
 * Single-method contract that receives a SettingFragment and injects its dependencies.
 */
package ui.setting;

public interface SettingFragmentInjector {
  void inject(SettingFragment settingFragment);
}

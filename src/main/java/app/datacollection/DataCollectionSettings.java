package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.events.DataCollectionCallback;

/** 데이터 수집 설정 */
public class DataCollectionSettings {

  public final Context context;
  public final SharedPreferences preferences;
  public final DataCollectionCallback callback;
  public boolean dataCollectionEnabled;

  /**
   * 기본 생성자
   *
   * @param context android context
   * @param persistenceKey key
   * @param callback callback
   */
  public DataCollectionSettings(
      Context context, String persistenceKey, DataCollectionCallback callback) {
    Object lock = c0.a_2.a;
    this.context = c0.a_2.e_2.a(context);
    // The file name is scoped by persistenceKey, so each key keeps a separate enabled flag.
    this.preferences =
        this.context.getSharedPreferences(
            "com.google.firebase.common.prefs:" + persistenceKey,
            Context.MODE_PRIVATE);
    this.callback = callback;
    // Read once at construction; later changes to preferences are not picked up by this field.
    this.dataCollectionEnabled = readEnabledState();
  }

  /**
   * 데이터 수집 사용 여부.
   * <br>저장된 값이 없으면 manifest 의 firebase_data_collection_default_enabled 값으로 동작.
   */
  private boolean readEnabledState() {
    // A stored value takes precedence over the manifest, so once written it overrides the declared
    // default until removed.
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      // The fallback true is never used here, since contains() has already confirmed the key
      // exists.
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    }
    // read manifest meta-data
    try {
      PackageManager m = context.getPackageManager();
      if (m != null) {
        // NameNotFoundException is caught below and falls through to the default true, as does a
        // missing package manager or meta-data.
        ApplicationInfo app = m.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        if (app != null && app.metaData != null) {
          if (app.metaData.containsKey("firebase_data_collection_default_enabled")) {
            return app.metaData.getBoolean("firebase_data_collection_default_enabled");
          }
        }
      }
    } catch (PackageManager.NameNotFoundException ignored) { }
    // With no stored and no declared value, collection is enabled.
    return true; // no stored or declared value
  }

}

package ch.meldedor.quotes.viewmodel;

/**
 * Names the class that SettingsViewModel_HiltModules.KeyModule keys its map entry by, so the class is loaded only
 * when the entry is looked up.
 */
public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "ch.meldedor.quotes.viewmodel.SettingsViewModel";
}

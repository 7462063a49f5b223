package ch.meldedor.quotes.viewmodel;

/**
 * Names the class that QotdViewModel_HiltModules.BindsModule keys its map entry by, so the class is loaded only
 * when the entry is looked up.
 */
public final class QotdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ch.meldedor.quotes.viewmodel.QotdViewModel";
}

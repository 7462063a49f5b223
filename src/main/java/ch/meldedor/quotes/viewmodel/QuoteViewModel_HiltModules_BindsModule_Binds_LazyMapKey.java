package ch.meldedor.quotes.viewmodel;

/**
 * Names the class that QuoteViewModel_HiltModules.BindsModule keys its map entry by, so the class is loaded only
 * when the entry is looked up.
 */
public final class QuoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "ch.meldedor.quotes.viewmodel.QuoteViewModel";
}

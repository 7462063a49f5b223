/*
 * Registers QuoteVoteViewModel with Hilt under one class key. BindsModule exposes the view model
 * as a ViewModel in the map. KeyModule adds the same key to the key set Hilt reads to know which
 * view models it may construct.
 */
package ch.meldedor.quotes.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteVoteViewModel_HiltModules {
  private QuoteVoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuoteVoteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuoteVoteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuoteVoteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the value is fixed at true.
      return true;
    }
  }
}

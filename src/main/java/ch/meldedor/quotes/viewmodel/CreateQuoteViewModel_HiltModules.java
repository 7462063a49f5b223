/*
 * Registers CreateQuoteViewModel with Hilt's view model lookup through two modules that use the
 * same class key. BindsModule maps the key to the view model typed as ViewModel. KeyModule adds
 * the same key to a key set, which Hilt reads to decide which classes it may create.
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
public final class CreateQuoteViewModel_HiltModules {
  // The private constructor keeps this container of nested modules from being instantiated.
  private CreateQuoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateQuoteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateQuoteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateQuoteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters in the key set; the value is the constant true.
      return true;
    }
  }
}

/*
 * Registers QotdViewModel under its class key in two maps. BindsModule maps the key to the view
 * model typed as ViewModel. KeyModule adds the key to the set Hilt checks to know which view
 * models it may create. Both entries must use the same key.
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
public final class QotdViewModel_HiltModules {
  private QotdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QotdViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QotdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QotdViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; the presence of the key is what counts.
      return true;
    }
  }
}

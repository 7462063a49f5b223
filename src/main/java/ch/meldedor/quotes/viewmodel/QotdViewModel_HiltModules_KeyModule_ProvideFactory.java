/*
 * Wraps QotdViewModel's KeyModule.provide() as a Boolean factory, so the key-set entry can be
 * supplied like any dependency. create() hands back one instance shared by all callers.
 */
package ch.meldedor.quotes.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QotdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QotdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QotdViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder defers creating INSTANCE until create() is first called.
     */
    private static final QotdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QotdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

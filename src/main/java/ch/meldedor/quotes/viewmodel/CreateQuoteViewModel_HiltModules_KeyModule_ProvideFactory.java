/*
 * Exposes KeyModule.provide() as a factory of Boolean, so the key-set entry for
 * CreateQuoteViewModel can be requested like any dependency. get() boxes the constant true, and
 * create() returns one shared instance.
 */
package ch.meldedor.quotes.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateQuoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateQuoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateQuoteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily, the first time create() touches the holder.
     */
    private static final CreateQuoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateQuoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

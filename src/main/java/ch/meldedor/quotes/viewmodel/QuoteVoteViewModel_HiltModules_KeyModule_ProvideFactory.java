/*
 * Exposes QuoteVoteViewModel's KeyModule.provide() as a Boolean factory, so the key-set entry can
 * be supplied like any dependency. create() returns one shared instance.
 */
package ch.meldedor.quotes.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuoteVoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuoteVoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuoteVoteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building INSTANCE until create() first needs it.
     */
    private static final QuoteVoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuoteVoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Builds SettingsViewModel instances for the dependency graph. It holds one provider for the
 * application and one for the user preference repository. Each get call pulls a value from both
 * and hands them to the constructor through newInstance.
 */
package ch.meldedor.quotes.viewmodel;

import android.app.Application;

import ch.meldedor.quotes.repository.UserPreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<UserPreferenceRepository> userPreferenceRepositoryProvider;

  public SettingsViewModel_Factory(Provider<Application> contextProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userPreferenceRepositoryProvider = userPreferenceRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a repository
    // depends on how that provider is bound.
    return newInstance(contextProvider.get(), userPreferenceRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Application> contextProvider,
      Provider<UserPreferenceRepository> userPreferenceRepositoryProvider) {
    return new SettingsViewModel_Factory(contextProvider, userPreferenceRepositoryProvider);
  }

  public static SettingsViewModel newInstance(Application context,
      UserPreferenceRepository userPreferenceRepository) {
    return new SettingsViewModel(context, userPreferenceRepository);
  }
}

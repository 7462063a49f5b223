/*
 * Wires the app's Dagger component tree: SingletonC is the root @Component, and every other nested
 * class is a @Subcomponent built through its own Builder. Each small module at the end names one
 * subcomponent as a child and binds its Builder to the matching Hilt builder interface. Installing
 * that module on a parent is what makes the child reachable, and the parent's builder entry-point
 * interface hands the builder to the Hilt manager that creates the child. SingletonC carries the
 * app-wide modules, including AppModule, the worker factory wrapper and the two worker modules,
 * and through QuoteApp_GeneratedInjector it injects QuoteApp.
 */
package ch.meldedor.quotes;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import ch.meldedor.quotes.di.AppModule;
import ch.meldedor.quotes.viewmodel.CreateQuoteViewModel_HiltModules;
import ch.meldedor.quotes.viewmodel.QotdViewModel_HiltModules;
import ch.meldedor.quotes.viewmodel.QuoteViewModel_HiltModules;
import ch.meldedor.quotes.viewmodel.QuoteVoteViewModel_HiltModules;
import ch.meldedor.quotes.viewmodel.SettingsViewModel_HiltModules;
import ch.meldedor.quotes.workers.QOTDNotifyWorker_HiltModule;
import ch.meldedor.quotes.workers.QuotePollWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Hilt-generated dependency injection components for the Quote of the Day application.
 *
 * Component Hierarchy:
 * SingletonComponent (Application)
 * ├── ActivityRetainedComponent
 * │   ├── ViewModelComponent (ViewModels)
 * │   └── ActivityComponent (Activities)
 * │       ├── FragmentComponent (Fragments)
 * │       │   └── ViewWithFragmentComponent (Fragment Views)
 * │       └── ViewComponent (Views)
 * └── ServiceComponent (Services)
 */
public final class QuoteApp_HiltComponents {
  /**
   * The constructor is private, so the outer class is never instantiated; it only groups the
   * nested component and module types.
   */
  private QuoteApp_HiltComponents() {
  }

  /**
   * View component within a fragment
   *
   * @see ViewWithFragmentComponent
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC installs ViewWithFragmentCBuilderModule, which binds this builder to
     * ViewWithFragmentComponentBuilder. FragmentC also exposes that builder through
     * ViewWithFragmentComponentBuilderEntryPoint, so a view inside a fragment gets a component
     * that is a child of that fragment's component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component
   *
   * @see FragmentComponent
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    /**
     * ActivityC installs FragmentCBuilderModule and implements FragmentComponentBuilderEntryPoint,
     * so each fragment component is built under its activity's component. FragmentC also
     * implements DefaultViewModelFactories.FragmentEntryPoint, so fragments obtain view model
     * factories from this component.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component
   *
   * @see ViewComponent
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC installs no modules and has no child. Its builder is bound by ViewCBuilderModule on
     * ActivityC, so a view outside any fragment hangs directly off the activity component instead
     * of a fragment component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ViewModel component
   *
   * @see ViewModelComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CreateQuoteViewModel_HiltModules.BindsModule.class,
          QuoteViewModel_HiltModules.BindsModule.class,
          QuoteVoteViewModel_HiltModules.BindsModule.class,
          QotdViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule on ActivityRetainedC binds this builder, so each ViewModelC is
    // created under the retained component. Each of the five view models is listed twice: its
    // BindsModule is listed here and its KeyModule on ActivityRetainedC. Dropping an entry from
    // either list leaves that view model only half wired into the factory.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component
   *
   * @see ActivityComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
          ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    // ActivityCBuilderModule on ActivityRetainedC binds this builder, and ActivityRetainedC
    // exposes it through ActivityComponentBuilderEntryPoint. Because ActivityC also implements
    // MainActivity_GeneratedInjector, the component built here is the one that performs
    // injectMainActivity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Activity-retained component
   *
   * @see ActivityRetainedComponent
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CreateQuoteViewModel_HiltModules.KeyModule.class,
          QuoteViewModel_HiltModules.KeyModule.class,
          QuoteVoteViewModel_HiltModules.KeyModule.class,
          QotdViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule on SingletonC binds this builder, which is reached through
    // the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements. ActivityRetainedC
    // is @ActivityRetainedScoped, so bindings with that scope keep one instance per retained
    // component; that instance is shared by the activity and view model components below it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component
   *
   * @see ServiceComponent
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC hangs directly under SingletonC through ServiceCBuilderModule and
     * ServiceComponentBuilderEntryPoint. It installs no modules of its own here, so service
     * injection draws on what SingletonC provides.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Singleton component for application-scoped dependencies
   *
   * @see SingletonComponent
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          QuotePollWorker_HiltModule.class,
          QOTDNotifyWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements QuoteApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module; only FragmentC installs it.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, so FragmentC can be created only under an activity
   * component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder, the type the activity's entry point
     * returns.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only ActivityC installs this module, making ViewC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps ViewComponentBuilder to ViewC.Builder so ViewComponentBuilderEntryPoint on ActivityC
     * can return it.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only ActivityRetainedC installs this module, so view model components live below the retained
   * component and not below ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Maps ViewModelComponentBuilder to ViewModelC.Builder for the Hilt view model factory to use.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Only ActivityRetainedC installs this module, so a fresh ActivityC can be built under an
   * existing retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Only SingletonC installs this module, making ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Only SingletonC installs this module, making ServiceC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder for ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}

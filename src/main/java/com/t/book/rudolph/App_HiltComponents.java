package com.t.book.rudolph;

import com.t.book.core.model.network.NetworkModule;
import com.t.book.features.account.presentation.AccountFragment_GeneratedInjector;
import com.t.book.features.account.presentation.AccountViewModel_HiltModules;
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment_GeneratedInjector;
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel_HiltModules;
import com.t.book.features.bookselection.presentation.BookSelectionFragment_GeneratedInjector;
import com.t.book.features.bookselection.presentation.BookSelectionViewModel_HiltModules;
import com.t.book.features.collectibles.presentation.CollectiblesFragment_GeneratedInjector;
import com.t.book.features.collectibles.presentation.CollectiblesViewModel_HiltModules;
import com.t.book.features.coloring.coloring.presentation.ColoringFragment_GeneratedInjector;
import com.t.book.features.coloring.coloring.presentation.ColoringViewModel_HiltModules;
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment_GeneratedInjector;
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel_HiltModules;
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseFragment_GeneratedInjector;
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel_HiltModules;
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment_GeneratedInjector;
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel_HiltModules;
import com.t.book.features.credits.presentation.CreditsFragment_GeneratedInjector;
import com.t.book.features.credits.presentation.CreditsViewModel_HiltModules;
import com.t.book.features.languagepicker.presentation.LanguagePickerFragment_GeneratedInjector;
import com.t.book.features.languagepicker.presentation.LanguagePickerViewModel_HiltModules;
import com.t.book.features.main.presentation.MainFragment_GeneratedInjector;
import com.t.book.features.ourproducts.presentation.OurProductsFragment_GeneratedInjector;
import com.t.book.features.ourproducts.presentation.OurProductsViewModule_HiltModules;
import com.t.book.features.pickmode.presentation.PickModeFragment_GeneratedInjector;
import com.t.book.features.pickmode.presentation.PickModeViewModel_HiltModules;
import com.t.book.features.progress.presentation.ProgressFragment_GeneratedInjector;
import com.t.book.features.progress.presentation.ProgressViewModel_HiltModules;
import com.t.book.features.reading.reading.presentation.ReadingFragment_GeneratedInjector;
import com.t.book.features.reading.reading.presentation.ReadingViewModel_HiltModules;
import com.t.book.features.reading.readingend.presentation.ReadingEndFragment_GeneratedInjector;
import com.t.book.features.reading.readingend.presentation.ReadingEndViewModel_HiltModules;
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment_GeneratedInjector;
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel_HiltModules;
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment_GeneratedInjector;
import com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel_HiltModules;
import com.t.book.features.signin.presentation.SignInFragment_GeneratedInjector;
import com.t.book.features.signin.presentation.SignInViewModel_HiltModules;
import com.t.book.features.splash.presentation.SplashFragment_GeneratedInjector;
import com.t.book.features.splash.presentation.SplashViewModel_HiltModules;
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailFragment_GeneratedInjector;
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel_HiltModules;
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment_GeneratedInjector;
import com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel_HiltModules;
import com.t.book.features.time.presentation.TimeFragment_GeneratedInjector;
import com.t.book.features.time.presentation.TimeViewModel_HiltModules;
import com.t.book.features.tutorial.presentation.TutorialFragment_GeneratedInjector;
import com.t.book.features.tutorial.presentation.TutorialViewModel_HiltModules;
import com.t.book.rudolph.di.AppModule;
import com.t.book.rudolph.glue.account.di.AccountActivityModule;
import com.t.book.rudolph.glue.account.di.AccountPrefsRepositoryModule;
import com.t.book.rudolph.glue.account.di.AccountRouterModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerActivityModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerContentDownloaderRepositoryModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerDataModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerLocalizationModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerPrefsModule;
import com.t.book.rudolph.glue.booklanguagepicker.di.BookLanguagePickerRouterModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionActivityModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionApiModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionContentDownloaderModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionDataModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionLocalizationModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionNetworkUtilsModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionPrefsModule;
import com.t.book.rudolph.glue.bookselection.di.BookSelectionRouterModule;
import com.t.book.rudolph.glue.collectibles.di.CollectiblesActivityModule;
import com.t.book.rudolph.glue.collectibles.di.CollectiblesPrefsModule;
import com.t.book.rudolph.glue.collectibles.di.CollectiblesRouterModule;
import com.t.book.rudolph.glue.coloring.coloring.di.ColoringActivityModule;
import com.t.book.rudolph.glue.coloring.coloring.di.ColoringPrefsModule;
import com.t.book.rudolph.glue.coloring.coloring.di.ColoringRouterModule;
import com.t.book.rudolph.glue.coloring.coloringpageselection.di.ColoringPageSelectionActivityModule;
import com.t.book.rudolph.glue.coloring.coloringpageselection.di.ColoringPageSelectionPrefsModule;
import com.t.book.rudolph.glue.coloring.coloringpageselection.di.ColoringPageSelectionRouterModule;
import com.t.book.rudolph.glue.coloring.coloringpause.di.ColoringPauseActivityModule;
import com.t.book.rudolph.glue.coloring.coloringpause.di.ColoringPausePrefsModule;
import com.t.book.rudolph.glue.coloring.coloringpause.di.ColoringPauseRouterModule;
import com.t.book.rudolph.glue.coloring.palettepicker.di.PalettePickerActivityModule;
import com.t.book.rudolph.glue.coloring.palettepicker.di.PalettePickerPrefsModule;
import com.t.book.rudolph.glue.coloring.palettepicker.di.PalettePickerRouterModule;
import com.t.book.rudolph.glue.credits.di.CreditsActivityRepositoryModule;
import com.t.book.rudolph.glue.credits.di.CreditsRouterModule;
import com.t.book.rudolph.glue.languagepicker.di.LanguagePickerActivityRepositoryModule;
import com.t.book.rudolph.glue.languagepicker.di.LanguagePickerPrefsRepositoryModule;
import com.t.book.rudolph.glue.languagepicker.di.LanguagePickerRouterModule;
import com.t.book.rudolph.glue.main.di.MainActivityRepositoryModule;
import com.t.book.rudolph.glue.main.di.MainLocalizationModule;
import com.t.book.rudolph.glue.main.di.MainPrefsRepositoryModule;
import com.t.book.rudolph.glue.main.di.MainResourcesProviderModule;
import com.t.book.rudolph.glue.main.di.MainRouterModule;
import com.t.book.rudolph.glue.ourproducts.di.OurProductsActivityRepositoryModule;
import com.t.book.rudolph.glue.ourproducts.di.OurProductsLocalizationModule;
import com.t.book.rudolph.glue.ourproducts.di.OurProductsPrefsRepositoryModule;
import com.t.book.rudolph.glue.ourproducts.di.OurProductsResourcesProviderModule;
import com.t.book.rudolph.glue.ourproducts.di.OurProductsRouterModule;
import com.t.book.rudolph.glue.pickmode.di.PickModeActivityRepositoryModule;
import com.t.book.rudolph.glue.pickmode.di.PickModePrefRepositoryModule;
import com.t.book.rudolph.glue.pickmode.di.PickModeResourcesProviderModule;
import com.t.book.rudolph.glue.pickmode.di.PickModeRouterModule;
import com.t.book.rudolph.glue.progress.di.ProgressActivityModule;
import com.t.book.rudolph.glue.progress.di.ProgressPrefsModule;
import com.t.book.rudolph.glue.progress.di.ProgressRouterModule;
import com.t.book.rudolph.glue.reading.reading.di.ReaderActivityModule;
import com.t.book.rudolph.glue.reading.reading.di.ReaderPrefsModule;
import com.t.book.rudolph.glue.reading.reading.di.ReaderRouterModule;
import com.t.book.rudolph.glue.reading.readingend.di.ReadingEndActivityModule;
import com.t.book.rudolph.glue.reading.readingend.di.ReadingEndLocalizationModule;
import com.t.book.rudolph.glue.reading.readingend.di.ReadingEndPrefsModule;
import com.t.book.rudolph.glue.reading.readingend.di.ReadingEndRouterModule;
import com.t.book.rudolph.glue.reading.readingpageselection.di.ReadingPageSelectionActivityModule;
import com.t.book.rudolph.glue.reading.readingpageselection.di.ReadingPageSelectionPrefsModule;
import com.t.book.rudolph.glue.reading.readingpageselection.di.ReadingPageSelectionRouterModule;
import com.t.book.rudolph.glue.reading.readingpause.di.ReadingPauseActivityModule;
import com.t.book.rudolph.glue.reading.readingpause.di.ReadingPausePrefsModule;
import com.t.book.rudolph.glue.reading.readingpause.di.ReadingPauseRouterModule;
import com.t.book.rudolph.glue.signin.di.SignInActivityModule;
import com.t.book.rudolph.glue.signin.di.SignInPrefsRepositoryModule;
import com.t.book.rudolph.glue.signin.di.SignInRouterModule;
import com.t.book.rudolph.glue.splash.di.SplashRepositoryModule;
import com.t.book.rudolph.glue.splash.di.SplashRouterModule;
import com.t.book.rudolph.glue.subscriptions.details.di.SubscriptionsDetailActivityModule;
import com.t.book.rudolph.glue.subscriptions.details.di.SubscriptionsDetailLocalizationModule;
import com.t.book.rudolph.glue.subscriptions.details.di.SubscriptionsDetailPrefRepositoryModule;
import com.t.book.rudolph.glue.subscriptions.details.di.SubscriptionsDetailRouterModule;
import com.t.book.rudolph.glue.subscriptions.home.di.SubscriptionsActivityModule;
import com.t.book.rudolph.glue.subscriptions.home.di.SubscriptionsPrefRepositoryModule;
import com.t.book.rudolph.glue.subscriptions.home.di.SubscriptionsRouterModule;
import com.t.book.rudolph.glue.time.di.TimeActivityModule;
import com.t.book.rudolph.glue.time.di.TimePrefsModule;
import com.t.book.rudolph.glue.time.di.TimeRouterModule;
import com.t.book.rudolph.glue.tutorial.di.TutorialActivityModule;
import com.t.book.rudolph.glue.tutorial.di.TutorialPrefsModule;
import com.t.book.rudolph.glue.tutorial.di.TutorialRouterModule;
import com.t.book.rudolph.navigation.NavigationModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a container for the nested module and component declarations; Dagger reads their
 * annotations and supplies implementations of the abstract component classes, so nothing here is
 * created by hand.
 */
public final class App_HiltComponents {
  /**
   * The private constructor keeps the outer class a pure namespace, so no instance of it can ever
   * exist.
   */
  private App_HiltComponents() {}

  /**
   * SingletonC installs this module, which registers ServiceC as SingletonC's child. Without it,
   * nothing in the root graph binds ServiceComponentBuilder, and the
   * ServiceComponentBuilderEntryPoint that SingletonC implements would fail Dagger's
   * missing-binding check at build time.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Also installed in SingletonC, this module makes ActivityRetainedC a direct child of the root,
   * so the retained component, and everything below it, can use every root binding.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * The retained component manager reaches this builder through the
     * ActivityRetainedComponentBuilderEntryPoint on SingletonC; the binding turns that generic
     * builder type into the one for ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not SingletonC, so ActivityC is a child of the
   * retained component and sees its router bindings as well as all root bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint hands out this Builder; the activity
     * component manager calls it to build one ActivityC per activity instance it manages.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * This module is also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC,
   * not its child. View models can therefore inject routers and singletons but nothing bound only
   * in ActivityC or FragmentC.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Hilt's view-model factory obtains this builder, so every view model it creates is built
     * inside a ViewModelC under the current retained component.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so views built through ViewC are children of the activity
   * component and can use activity-level bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposed through the ViewComponentBuilderEntryPoint that ActivityC implements; the view
     * component manager asks for it when a view is hosted directly by an activity.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installing this module in ActivityC puts FragmentC under the activity component. Fragments
   * then see activity, retained (routers) and singleton bindings, but not ViewModelC's.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * ActivityC's FragmentComponentBuilderEntryPoint returns this builder, and the fragment
     * component manager uses it to create one FragmentC per fragment.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * FragmentC installs this module, making ViewWithFragmentC a child of the fragment component
   * rather than of ActivityC, so views inside a fragment can reach fragment-level bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through the ViewWithFragmentComponentBuilderEntryPoint on FragmentC; when a view
     * sits inside a fragment, this builder is used in place of the activity-level ViewC builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AccountActivityModule.class,
          AccountPrefsRepositoryModule.class,
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BookLanguagePickerActivityModule.class,
          BookLanguagePickerContentDownloaderRepositoryModule.class,
          BookLanguagePickerDataModule.class,
          BookLanguagePickerLocalizationModule.class,
          BookLanguagePickerPrefsModule.class,
          BookSelectionActivityModule.class,
          BookSelectionApiModule.class,
          BookSelectionContentDownloaderModule.class,
          BookSelectionDataModule.class,
          BookSelectionLocalizationModule.class,
          BookSelectionNetworkUtilsModule.class,
          BookSelectionPrefsModule.class,
          CollectiblesActivityModule.class,
          CollectiblesPrefsModule.class,
          ColoringActivityModule.class,
          ColoringPageSelectionActivityModule.class,
          ColoringPageSelectionPrefsModule.class,
          ColoringPauseActivityModule.class,
          ColoringPausePrefsModule.class,
          ColoringPrefsModule.class,
          CreditsActivityRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LanguagePickerActivityRepositoryModule.class,
          LanguagePickerPrefsRepositoryModule.class,
          MainActivityRepositoryModule.class,
          MainLocalizationModule.class,
          MainPrefsRepositoryModule.class,
          MainResourcesProviderModule.class,
          NavigationModule.class,
          NetworkModule.class,
          OurProductsActivityRepositoryModule.class,
          OurProductsLocalizationModule.class,
          OurProductsPrefsRepositoryModule.class,
          OurProductsResourcesProviderModule.class,
          PalettePickerActivityModule.class,
          PalettePickerPrefsModule.class,
          PickModeActivityRepositoryModule.class,
          PickModePrefRepositoryModule.class,
          PickModeResourcesProviderModule.class,
          ProgressActivityModule.class,
          ProgressPrefsModule.class,
          ReaderActivityModule.class,
          ReaderPrefsModule.class,
          ReadingEndActivityModule.class,
          ReadingEndLocalizationModule.class,
          ReadingEndPrefsModule.class,
          ReadingPageSelectionActivityModule.class,
          ReadingPageSelectionPrefsModule.class,
          ReadingPauseActivityModule.class,
          ReadingPausePrefsModule.class,
          SignInActivityModule.class,
          SignInPrefsRepositoryModule.class,
          SplashRepositoryModule.class,
          SubscriptionsActivityModule.class,
          SubscriptionsDetailActivityModule.class,
          SubscriptionsDetailLocalizationModule.class,
          SubscriptionsDetailPrefRepositoryModule.class,
          SubscriptionsPrefRepositoryModule.class,
          TimeActivityModule.class,
          TimePrefsModule.class,
          TutorialActivityModule.class,
          TutorialPrefsModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ServiceC installs no modules, so RudolphFirebaseMessagingService, injected through the
   * interface implemented here, can only receive singleton bindings and the Service instance
   * passed to its builder. Routers and view-model bindings are out of reach because they live in
   * the activity-retained branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements RudolphFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extending ServiceComponentBuilder gives this Builder the methods Hilt's service component
     * manager calls, so the builder bound in ServiceCBuilderModule satisfies that manager
     * directly.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Each feature's router module is installed here, so one set of router bindings is shared by the
   * activity, its fragments and its view models, while singletons and the service cannot see them.
   * Every view-model KeyModule listed here has a matching BindsModule in ViewModelC. Hilt's
   * factory checks the keys collected here to decide whether a requested class is one it builds,
   * then takes the instance from ViewModelC's bindings, so a new view model needs entries in both
   * lists. The unqualified MainViewModel_HiltModules is not imported, so it resolves to this
   * class's own package, separate from the fully qualified one beside it.
   */
  @Subcomponent(
      modules = {
          AccountRouterModule.class,
          AccountViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          BookLanguagePickerRouterModule.class,
          BookLanguagePickerViewModel_HiltModules.KeyModule.class,
          BookSelectionRouterModule.class,
          BookSelectionViewModel_HiltModules.KeyModule.class,
          CollectiblesRouterModule.class,
          CollectiblesViewModel_HiltModules.KeyModule.class,
          ColoringPageSelectionRouterModule.class,
          ColoringPageSelectionViewModel_HiltModules.KeyModule.class,
          ColoringPauseRouterModule.class,
          ColoringPauseViewModel_HiltModules.KeyModule.class,
          ColoringRouterModule.class,
          ColoringViewModel_HiltModules.KeyModule.class,
          CreditsRouterModule.class,
          CreditsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LanguagePickerRouterModule.class,
          LanguagePickerViewModel_HiltModules.KeyModule.class,
          MainRouterModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          com.t.book.features.main.presentation.MainViewModel_HiltModules.KeyModule.class,
          OurProductsRouterModule.class,
          OurProductsViewModule_HiltModules.KeyModule.class,
          PalettePickerRouterModule.class,
          PalettePickerViewModel_HiltModules.KeyModule.class,
          PickModeRouterModule.class,
          PickModeViewModel_HiltModules.KeyModule.class,
          ProgressRouterModule.class,
          ProgressViewModel_HiltModules.KeyModule.class,
          ReaderRouterModule.class,
          ReadingEndRouterModule.class,
          ReadingEndViewModel_HiltModules.KeyModule.class,
          ReadingPageSelectionRouterModule.class,
          ReadingPageSelectionViewModel_HiltModules.KeyModule.class,
          ReadingPauseRouterModule.class,
          ReadingPauseViewModel_HiltModules.KeyModule.class,
          ReadingViewModel_HiltModules.KeyModule.class,
          SignInRouterModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SplashRouterModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubscriptionsDetailRouterModule.class,
          SubscriptionsDetailViewModel_HiltModules.KeyModule.class,
          SubscriptionsRouterModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          TimeRouterModule.class,
          TimeViewModel_HiltModules.KeyModule.class,
          TutorialRouterModule.class,
          TutorialViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The retained component manager builds ActivityRetainedC through this builder, using the
    // builder type that SingletonC's entry point exposes.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Beyond the two child builder modules, ActivityC has only the framework activity module, which
   * binds the Activity instance, and the default view-model factory module. MainActivity's
   * injector is the only activity injector this component implements, so any other activity using
   * Hilt injection would need its own injector here.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Activity component managers build ActivityC through this Builder, which ActivityRetainedC
    // hands out through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installs the binds module for every view model keyed in ActivityRetainedC, plus Hilt's
   * view-model factory module. For each view model it creates, Hilt's factory builds a fresh
   * ViewModelC from that view model's SavedStateHandle, so ViewModelC bindings are not shared
   * between view models.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          BookLanguagePickerViewModel_HiltModules.BindsModule.class,
          BookSelectionViewModel_HiltModules.BindsModule.class,
          CollectiblesViewModel_HiltModules.BindsModule.class,
          ColoringPageSelectionViewModel_HiltModules.BindsModule.class,
          ColoringPauseViewModel_HiltModules.BindsModule.class,
          ColoringViewModel_HiltModules.BindsModule.class,
          CreditsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LanguagePickerViewModel_HiltModules.BindsModule.class,
          com.t.book.features.main.presentation.MainViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OurProductsViewModule_HiltModules.BindsModule.class,
          PalettePickerViewModel_HiltModules.BindsModule.class,
          PickModeViewModel_HiltModules.BindsModule.class,
          ProgressViewModel_HiltModules.BindsModule.class,
          ReadingEndViewModel_HiltModules.BindsModule.class,
          ReadingPageSelectionViewModel_HiltModules.BindsModule.class,
          ReadingPauseViewModel_HiltModules.BindsModule.class,
          ReadingViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubscriptionsDetailViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          TimeViewModel_HiltModules.BindsModule.class,
          TutorialViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extending ViewModelComponentBuilder gives Hilt's factory the builder methods it fills in,
    // such as the SavedStateHandle, before calling build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ViewC installs no modules and implements no injector, so no view is field-injected through it
   * as listed here. It only passes down ActivityC's bindings and the View given to its builder.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Built by the view component manager for views hosted directly in an activity; it is reached
     * through ActivityC's entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements one injector per fragment screen, which lets FragmentC fill each fragment's
   * injected fields; a fragment whose injector is absent from this list cannot be injected through
   * this graph. FragmentEntryPoint provides the default view-model factory that these fragments
   * use to obtain their view models from ViewModelC.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AccountFragment_GeneratedInjector,
      BookLanguagePickerFragment_GeneratedInjector,
      BookSelectionFragment_GeneratedInjector,
      CollectiblesFragment_GeneratedInjector,
      ColoringFragment_GeneratedInjector,
      ColoringPageSelectionFragment_GeneratedInjector,
      ColoringPauseFragment_GeneratedInjector,
      PalettePickerFragment_GeneratedInjector,
      CreditsFragment_GeneratedInjector,
      LanguagePickerFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      OurProductsFragment_GeneratedInjector,
      PickModeFragment_GeneratedInjector,
      ProgressFragment_GeneratedInjector,
      ReadingFragment_GeneratedInjector,
      ReadingEndFragment_GeneratedInjector,
      ReadingPageSelectionFragment_GeneratedInjector,
      ReadingPauseFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SubscriptionsDetailFragment_GeneratedInjector,
      SubscriptionsFragment_GeneratedInjector,
      TimeFragment_GeneratedInjector,
      TutorialFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The fragment component manager builds FragmentC through this builder, which it reaches
    // through ActivityC's FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC has no modules of its own, so it only passes down FragmentC's bindings, and
   * through FragmentC those of the activity, retained and singleton components, along with the
   * View given to its builder.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Built through the builder that FragmentC exposes via
     * ViewWithFragmentComponentBuilderEntryPoint, each time a view hosted inside a fragment needs
     * a component.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

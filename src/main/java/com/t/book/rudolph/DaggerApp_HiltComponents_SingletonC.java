/*
 * Wires the app's object graph with Dagger and Hilt. A singleton component owns the long-lived
 * services, and nested activity-retained, activity, fragment, view, ViewModel and service
 * components keep references to their parents and draw on the singleton's providers. Singleton
 * services are created lazily, on first request, through memoizing providers. Adapters, routers,
 * analytics managers and ViewModels are built fresh at each request around those shared services.
 * Each component's SwitchingProvider maps an integer id to one construction expression, so the ids
 * chosen in an initialize method must match the case labels. Every provider field is assigned in
 * initialize before anything can call get on it.
 */
package com.t.book.rudolph;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.t.book.core.AuthNetworkRepository;
import com.t.book.core.model.AnalyticsNetworkRepository;
import com.t.book.core.model.AuthApiService;
import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.SubscriptionNetworkRepository;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.analytics.CRMAnalytics;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.model.network.Api;
import com.t.book.core.model.network.ContentDownloader;
import com.t.book.core.model.network.NetworkModule;
import com.t.book.core.model.network.NetworkModule_ProvideApi$model_releaseFactory;
import com.t.book.core.model.network.NetworkModule_ProvideAuthApi$model_releaseFactory;
import com.t.book.core.model.network.NetworkModule_ProvideNetworkRepositoryFactory;
import com.t.book.core.model.network.NetworkModule_ProvideNetworkUtilsFactory;
import com.t.book.core.model.network.NetworkModule_ProvideOkhttpClientFactory;
import com.t.book.core.model.network.NetworkModule_ProvideReachabilityRepositoryFactory;
import com.t.book.core.model.network.NetworkModule_ProvideResourcesApi$model_releaseFactory;
import com.t.book.core.model.network.NetworkModule_ProvideRetrofit$model_releaseFactory;
import com.t.book.core.model.network.NetworkModule_ProvideSubscriptionNetworkRepositoryFactory;
import com.t.book.core.model.network.ReachabilityRepository;
import com.t.book.core.model.network.resources.ResourcesApi;
import com.t.book.core.model.network.utils.NetworkUtils;
import com.t.book.core.model.prefs.EncryptedPrefs;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.core.presentation.CreditsHelper;
import com.t.book.core.presentation.localization.LanguageManager;
import com.t.book.features.account.presentation.AccountFragment;
import com.t.book.features.account.presentation.AccountViewModel;
import com.t.book.features.account.presentation.AccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerFragment;
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel;
import com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.bookselection.presentation.BookSelectionFragment;
import com.t.book.features.bookselection.presentation.BookSelectionViewModel;
import com.t.book.features.bookselection.presentation.BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.collectibles.presentation.CollectiblesFragment;
import com.t.book.features.collectibles.presentation.CollectiblesViewModel;
import com.t.book.features.collectibles.presentation.CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.coloring.coloring.presentation.ColoringFragment;
import com.t.book.features.coloring.coloring.presentation.ColoringViewModel;
import com.t.book.features.coloring.coloring.presentation.ColoringViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionFragment;
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel;
import com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseFragment;
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel;
import com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerFragment;
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel;
import com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.credits.presentation.CreditsFragment;
import com.t.book.features.credits.presentation.CreditsViewModel;
import com.t.book.features.credits.presentation.CreditsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.languagepicker.presentation.LanguagePickerFragment;
import com.t.book.features.languagepicker.presentation.LanguagePickerViewModel;
import com.t.book.features.languagepicker.presentation.LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.main.presentation.MainFragment;
import com.t.book.features.ourproducts.presentation.OurProductsFragment;
import com.t.book.features.ourproducts.presentation.OurProductsViewModule;
import com.t.book.features.ourproducts.presentation.OurProductsViewModule_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.pickmode.presentation.PickModeFragment;
import com.t.book.features.pickmode.presentation.PickModeViewModel;
import com.t.book.features.pickmode.presentation.PickModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.progress.presentation.ProgressFragment;
import com.t.book.features.progress.presentation.ProgressViewModel;
import com.t.book.features.progress.presentation.ProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.reading.reading.presentation.ReadingFragment;
import com.t.book.features.reading.reading.presentation.ReadingViewModel;
import com.t.book.features.reading.reading.presentation.ReadingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.reading.readingend.presentation.ReadingEndFragment;
import com.t.book.features.reading.readingend.presentation.ReadingEndViewModel;
import com.t.book.features.reading.readingend.presentation.ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionFragment;
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel;
import com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.reading.readingpause.presentation.ReadingPauseFragment;
import com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel;
import com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.signin.presentation.SignInFragment;
import com.t.book.features.signin.presentation.SignInViewModel;
import com.t.book.features.signin.presentation.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.splash.presentation.SplashFragment;
import com.t.book.features.splash.presentation.SplashViewModel;
import com.t.book.features.splash.presentation.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailFragment;
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel;
import com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.subscriptions.home.presentation.SubscriptionsFragment;
import com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel;
import com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.time.presentation.TimeFragment;
import com.t.book.features.time.presentation.TimeViewModel;
import com.t.book.features.time.presentation.TimeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.features.tutorial.presentation.TutorialFragment;
import com.t.book.features.tutorial.presentation.TutorialViewModel;
import com.t.book.features.tutorial.presentation.TutorialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.t.book.rudolph.di.AppModule;
import com.t.book.rudolph.di.AppModule_CreditsHelperImplFactory;
import com.t.book.rudolph.di.AppModule_ProvideAuthNetworkRepositoryFactory;
import com.t.book.rudolph.di.AppModule_ProvideBookManagerFactory;
import com.t.book.rudolph.di.AppModule_ProvideCRMAnalyticsFactory;
import com.t.book.rudolph.di.AppModule_ProvideContentDownloaderFactory;
import com.t.book.rudolph.di.AppModule_ProvideEncryptedPrefsFactory;
import com.t.book.rudolph.di.AppModule_ProvideEncryptedPrefsRepositoryFactory;
import com.t.book.rudolph.di.AppModule_ProvideFragmentsHelperFactory;
import com.t.book.rudolph.di.AppModule_ProvideLanguageManagerFactory;
import com.t.book.rudolph.di.AppModule_ProvideSharedPreferencesFactory;
import com.t.book.rudolph.di.AppModule_ProvideSubscriptionManagerFactory;
import com.t.book.rudolph.glue.account.repositories.AdapterAccountActivityRepository;
import com.t.book.rudolph.glue.account.repositories.AdapterAccountPrefsRepository;
import com.t.book.rudolph.glue.account.router.AdapterAccountRouter;
import com.t.book.rudolph.glue.booklanguagepicker.localization.AdapterBookLanguagePickerLocalization;
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerActivityRepository;
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerContentDownloaderRepository;
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerData;
import com.t.book.rudolph.glue.booklanguagepicker.repositories.AdapterBookLanguagePickerPrefsRepository;
import com.t.book.rudolph.glue.booklanguagepicker.router.AdapterBookLanguagePickerRouter;
import com.t.book.rudolph.glue.bookselection.localization.AdapterBookSelectionLocalization;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionActivityRepository;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionApiRepository;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionContentDownloaderRepository;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionData;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionNetworkUtilsRepository;
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionPrefsRepository;
import com.t.book.rudolph.glue.bookselection.router.AdapterBookSelectionRouter;
import com.t.book.rudolph.glue.collectibles.AdapterCollectiblesRouter;
import com.t.book.rudolph.glue.collectibles.repositories.AdapterCollectiblesActivityRepository;
import com.t.book.rudolph.glue.collectibles.repositories.AdapterCollectiblesPrefsRepository;
import com.t.book.rudolph.glue.coloring.coloring.AdapterColoringRouter;
import com.t.book.rudolph.glue.coloring.coloring.repositories.AdapterColoringActivityRepository;
import com.t.book.rudolph.glue.coloring.coloring.repositories.AdapterColoringPrefsRepository;
import com.t.book.rudolph.glue.coloring.coloringpageselection.AdapterColoringPageSelectionRouter;
import com.t.book.rudolph.glue.coloring.coloringpageselection.repositories.AdapterColoringPageSelectionActivityRepository;
import com.t.book.rudolph.glue.coloring.coloringpageselection.repositories.AdapterColoringPageSelectionPrefsRepository;
import com.t.book.rudolph.glue.coloring.coloringpause.AdapterColoringPauseRouter;
import com.t.book.rudolph.glue.coloring.coloringpause.repositories.AdapterColoringPauseActivityRepository;
import com.t.book.rudolph.glue.coloring.coloringpause.repositories.AdapterColoringPausePrefsRepository;
import com.t.book.rudolph.glue.coloring.palettepicker.AdapterPalettePickerRouter;
import com.t.book.rudolph.glue.coloring.palettepicker.repositories.AdapterPalettePickerActivityRepository;
import com.t.book.rudolph.glue.coloring.palettepicker.repositories.AdapterPalettePickerPrefsRepository;
import com.t.book.rudolph.glue.credits.AdapterCreditsRouter;
import com.t.book.rudolph.glue.credits.repositories.AdapterCreditsActivityRepository;
import com.t.book.rudolph.glue.languagepicker.AdapterLanguagePickerRouter;
import com.t.book.rudolph.glue.languagepicker.repositories.AdapterLanguagePickerActivityRepository;
import com.t.book.rudolph.glue.languagepicker.repositories.AdapterLanguagePickerPrefsRepository;
import com.t.book.rudolph.glue.main.localization.AdapterMainLocalization;
import com.t.book.rudolph.glue.main.repositories.AdapterMainActivityRepository;
import com.t.book.rudolph.glue.main.repositories.AdapterMainPrefsRepository;
import com.t.book.rudolph.glue.main.resources.AdapterMainResourcesProvider;
import com.t.book.rudolph.glue.main.router.AdapterMainRouter;
import com.t.book.rudolph.glue.ourproducts.AdapterOurProductsRouter;
import com.t.book.rudolph.glue.ourproducts.localization.AdapterOurProductsLocalization;
import com.t.book.rudolph.glue.ourproducts.repositories.AdapterOurProductsActivityRepository;
import com.t.book.rudolph.glue.ourproducts.repositories.AdapterOurProductsPrefsRepository;
import com.t.book.rudolph.glue.ourproducts.resources.AdapterOurProductsResourcesProvider;
import com.t.book.rudolph.glue.pickmode.repositories.AdapterPickModeActivityRepository;
import com.t.book.rudolph.glue.pickmode.repositories.AdapterPickModePrefsRepository;
import com.t.book.rudolph.glue.pickmode.resources.AdapterPickModeResourcesProvider;
import com.t.book.rudolph.glue.pickmode.router.AdapterPickModeRouter;
import com.t.book.rudolph.glue.progress.AdapterProgressRouter;
import com.t.book.rudolph.glue.progress.repositories.AdapterProgressActivityRepository;
import com.t.book.rudolph.glue.progress.repositories.AdapterProgressPrefsRepository;
import com.t.book.rudolph.glue.reading.reading.AdapterReadingRouter;
import com.t.book.rudolph.glue.reading.reading.repositories.AdapterReaderActivityRepository;
import com.t.book.rudolph.glue.reading.reading.repositories.AdapterReaderPrefsRepository;
import com.t.book.rudolph.glue.reading.readingend.AdapterReadingEndRouter;
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndActivityRepository;
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndLocalization;
import com.t.book.rudolph.glue.reading.readingend.repositories.AdapterReadingEndPrefsRepository;
import com.t.book.rudolph.glue.reading.readingpageselection.AdapterReadingPageSelectionRouter;
import com.t.book.rudolph.glue.reading.readingpageselection.repositories.AdapterReadingPageSelectionActivityRepository;
import com.t.book.rudolph.glue.reading.readingpageselection.repositories.AdapterReadingPageSelectionPrefsRepository;
import com.t.book.rudolph.glue.reading.readingpause.AdapterReadingPauseRouter;
import com.t.book.rudolph.glue.reading.readingpause.repositorties.AdapterReadingPauseActivityRepository;
import com.t.book.rudolph.glue.reading.readingpause.repositorties.AdapterReadingPausePrefsRepository;
import com.t.book.rudolph.glue.signin.repositories.AdapterSignInActivityRepository;
import com.t.book.rudolph.glue.signin.repositories.AdapterSignInPrefsRepository;
import com.t.book.rudolph.glue.signin.router.AdapterSignInRouter;
import com.t.book.rudolph.glue.splash.AdapterSplashRouter;
import com.t.book.rudolph.glue.splash.repositories.AdapterSplashPrefsRepository;
import com.t.book.rudolph.glue.subscriptions.details.localization.AdapterSubscriptionsDetailLocalization;
import com.t.book.rudolph.glue.subscriptions.details.repositories.AdapterSubscriptionsDetailActivityRepository;
import com.t.book.rudolph.glue.subscriptions.details.repositories.AdapterSubscriptionsDetailPrefsRepository;
import com.t.book.rudolph.glue.subscriptions.details.router.AdapterSubscriptionsDetailRouter;
import com.t.book.rudolph.glue.subscriptions.home.repositories.AdapterSubscriptionsActivityRepository;
import com.t.book.rudolph.glue.subscriptions.home.repositories.AdapterSubscriptionsPrefsRepository;
import com.t.book.rudolph.glue.subscriptions.home.router.AdapterSubscriptionsRouter;
import com.t.book.rudolph.glue.time.AdapterTimeRouter;
import com.t.book.rudolph.glue.time.repositories.AdapterTimeActivityRepository;
import com.t.book.rudolph.glue.time.repositories.AdapterTimePrefsRepository;
import com.t.book.rudolph.glue.tutorial.AdapterTutorialRouter;
import com.t.book.rudolph.glue.tutorial.repositories.AdapterTutorialActivityRepository;
import com.t.book.rudolph.glue.tutorial.repositories.AdapterTutorialPrefsRepository;
import com.t.book.rudolph.navigation.NavigationModule;
import com.t.book.rudolph.navigation.NavigationModule_ProvideRouterFactory;
import com.t.book.rudolph.navigation.Navigator;
import com.t.book.rudolph.navigation.Router;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point that holds only the static builder; its constructor is private, so the class itself
 * is never instantiated.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, so two calls can yield two independent singleton
   * graphs, each with its own copy of every memoized service.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules the singleton component reads from. Only the application context
   * module has no default, so it must be supplied before build.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private NavigationModule navigationModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null with a NullPointerException at this call rather than at build; calling the
      // setter again replaces the earlier module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Required: build fails if this setter was never called, because several singleton cases
      // read the application context from this module and no default can supply it.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // The argument is null-checked and then dropped. Nothing is stored, so the call has no
      // effect on the built component beyond failing fast on null.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // Optional: when skipped, build creates a default NavigationModule, and the networkModule
      // setter below behaves the same way.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Fills defaults for the three optional modules, validates the required one, and hands all
     * four to the singleton implementation, whose constructor immediately runs initialize. Calling
     * build twice on the same builder yields two separate singleton components that share the same
     * module objects.
     */
    public App_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws if applicationContextModule is still null. Each check and default is independent,
      // so their order here does not matter.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Arguments go in the order app, context, navigation, network, which matches the
      // constructor's parameter list rather than the order in which it assigns its fields.
      return new SingletonCImpl(appModule, applicationContextModule, navigationModule, networkModule);
    }
  }

  /**
   * Builder for a view component nested under a fragment. It carries all three ancestor components
   * so the result can reach bindings at every level above it.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Stored only so build can verify that it was set; a null view fails here with a
      // NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Fails if view was never provided, so view must be called before build.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same shape as the view-with-fragment builder minus the fragment; it serves views attached
   * directly to an activity.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the two per-ViewModel inputs, a SavedStateHandle and a ViewModelLifecycle, then
   * creates a fresh ViewModel component. A new builder is made for each request, so no inputs
   * carry over from one ViewModel to the next.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Both values are mandatory, and build throws if either setter was skipped, before any
      // ViewModel component exists.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates the component for one fragment. The activity component hands this builder out, so the
   * fragment component links back to that activity.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws if fragment was never set, so a fragment component always has its fragment recorded
      // before creation.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds references to its four ancestor components and contributes no bindings or injection
   * methods of its own.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Like the view-with-fragment component but without a fragment parent; it keeps its ancestors
   * and declares nothing else.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It injects MainActivity from singleton providers and is the source
   * of the ViewModel factory, fragment builders and view builders for that activity. It keeps no
   * activity-scoped providers, so everything it hands out either comes from the singleton or is
   * created per call.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      // Public entry that Hilt calls for MainActivity; the private helper below performs the
      // actual field writes.
      injectMainActivity2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is created on every call. The factory receives the key set so it
      // can check requested ViewModel classes against it, and each ViewModel created through it
      // gets its own ViewModel component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Builds a set of 25 keys, one for each ViewModel provider registered in ViewModelCImpl's
      // map; the number passed to newSetBuilder is only a sizing hint. The set and the map list
      // the same ViewModels, so adding or removing one means changing both. Two different
      // MainViewModel classes appear: one fully qualified from the main feature package and one
      // from this package. Their keys differ, so both entries coexist.
      return SetBuilder.<String>newSetBuilder(25).add(AccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ColoringViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreditsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.t.book.features.main.presentation.MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OurProductsViewModule_HiltModules_KeyModule_ProvideFactory.provide()).add(PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PickModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReadingPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ReadingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionsDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SubscriptionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TimeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TutorialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder separate from the one captured by the factory above, so callers on this
      // path also get an independent ViewModel component each time they build.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call yields a fresh builder bound to this activity component and, through it, to the
      // shared retained and singleton components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Writes three singletons into MainActivity: Navigator, Router (passed as the destinations
     * provider) and FragmentsHelper. The Router it receives was built from the same memoized
     * Navigator it also receives, and the per-screen router adapters wrap that same Router.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      // The order of these gets is not significant. Had the Router been requested first, its case
      // would have created the Navigator itself, and both calls return the memoized objects either
      // way.
      MainActivity_MembersInjector.injectNavigator(instance, singletonCImpl.navigatorProvider.get());
      MainActivity_MembersInjector.injectDestinationsProvider(instance, singletonCImpl.provideRouterProvider.get());
      MainActivity_MembersInjector.injectFragmentsHelper(instance, singletonCImpl.provideFragmentsHelperProvider.get());
      return instance;
    }
  }

  /**
   * Fragment component. Its work is linking to the activity's ViewModel factory and building
   * view-with-fragment components, because none of its fragment inject methods writes any field.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so that a fragment's Hilt ViewModels come from the same key set and singleton
      // graph as its activity's; each call still creates a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the parent, so views created under this fragment see the
      // fragment, activity, retained and singleton levels.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Performs no writes, and neither does any fragment inject method in this class, so these
     * fragments receive no field values from this component.
     */
    @Override
    public void injectAccountFragment(AccountFragment arg0) {
    }

    @Override
    public void injectBookLanguagePickerFragment(BookLanguagePickerFragment arg0) {
    }

    @Override
    public void injectBookSelectionFragment(BookSelectionFragment arg0) {
    }

    @Override
    public void injectCollectiblesFragment(CollectiblesFragment arg0) {
    }

    @Override
    public void injectColoringFragment(ColoringFragment arg0) {
    }

    @Override
    public void injectColoringPageSelectionFragment(ColoringPageSelectionFragment arg0) {
    }

    @Override
    public void injectColoringPauseFragment(ColoringPauseFragment arg0) {
    }

    @Override
    public void injectCreditsFragment(CreditsFragment arg0) {
    }

    @Override
    public void injectLanguagePickerFragment(LanguagePickerFragment arg0) {
    }

    @Override
    public void injectMainFragment(MainFragment arg0) {
    }

    @Override
    public void injectOurProductsFragment(OurProductsFragment arg0) {
    }

    @Override
    public void injectPalettePickerFragment(PalettePickerFragment arg0) {
    }

    @Override
    public void injectPickModeFragment(PickModeFragment arg0) {
    }

    @Override
    public void injectProgressFragment(ProgressFragment arg0) {
    }

    @Override
    public void injectReadingEndFragment(ReadingEndFragment arg0) {
    }

    @Override
    public void injectReadingFragment(ReadingFragment arg0) {
    }

    @Override
    public void injectReadingPageSelectionFragment(ReadingPageSelectionFragment arg0) {
    }

    @Override
    public void injectReadingPauseFragment(ReadingPauseFragment arg0) {
    }

    @Override
    public void injectSignInFragment(SignInFragment arg0) {
    }

    @Override
    public void injectSplashFragment(SplashFragment arg0) {
    }

    @Override
    public void injectSubscriptionsDetailFragment(SubscriptionsDetailFragment arg0) {
    }

    @Override
    public void injectSubscriptionsFragment(SubscriptionsFragment arg0) {
    }

    @Override
    public void injectTimeFragment(TimeFragment arg0) {
    }

    @Override
    public void injectTutorialFragment(TutorialFragment arg0) {
    }
  }

  /**
   * One instance exists per ViewModel creation. Its initialize registers 25 unscoped
   * SwitchingProviders, and getHiltViewModelMap exposes them by class-name key. None of them is
   * memoized, so each get builds a new ViewModel together with its own adapters and analytics
   * manager.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<BookLanguagePickerViewModel> bookLanguagePickerViewModelProvider;

    private Provider<BookSelectionViewModel> bookSelectionViewModelProvider;

    private Provider<CollectiblesViewModel> collectiblesViewModelProvider;

    private Provider<ColoringPageSelectionViewModel> coloringPageSelectionViewModelProvider;

    private Provider<ColoringPauseViewModel> coloringPauseViewModelProvider;

    private Provider<ColoringViewModel> coloringViewModelProvider;

    private Provider<CreditsViewModel> creditsViewModelProvider;

    private Provider<LanguagePickerViewModel> languagePickerViewModelProvider;

    /**
     * Two providers serve two different classes named MainViewModel: this one is the main feature
     * screen's, and the next is the one from this package. The suffix 2 exists only to avoid a
     * field-name clash.
     */
    private Provider<com.t.book.features.main.presentation.MainViewModel> mainViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider2;

    private Provider<OurProductsViewModule> ourProductsViewModuleProvider;

    private Provider<PalettePickerViewModel> palettePickerViewModelProvider;

    private Provider<PickModeViewModel> pickModeViewModelProvider;

    private Provider<ProgressViewModel> progressViewModelProvider;

    private Provider<ReadingEndViewModel> readingEndViewModelProvider;

    private Provider<ReadingPageSelectionViewModel> readingPageSelectionViewModelProvider;

    private Provider<ReadingPauseViewModel> readingPauseViewModelProvider;

    private Provider<ReadingViewModel> readingViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SubscriptionsDetailViewModel> subscriptionsDetailViewModelProvider;

    private Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

    private Provider<TimeViewModel> timeViewModelProvider;

    private Provider<TutorialViewModel> tutorialViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Providers are set up eagerly here, but no ViewModel is built until the factory calls get
      // on one of them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Unscoped: each call creates a new repository over the memoized Api and
     * EncryptedPrefsDataSource singletons, so only the wrapper differs between ViewModels.
     */
    private AnalyticsNetworkRepository analyticsNetworkRepository() {
      return new AnalyticsNetworkRepository(singletonCImpl.provideApi$model_releaseProvider.get(), singletonCImpl.provideEncryptedPrefsRepositoryProvider.get());
    }

    /**
     * Each ViewModel that takes an AnalyticsManager gets its own instance, built from the
     * NetworkUtils and CRMAnalytics singletons plus a fresh AnalyticsNetworkRepository. Fields of
     * one AnalyticsManager therefore belong to a single ViewModel, while the services they point
     * to are shared.
     */
    private AnalyticsManager analyticsManager() {
      return new AnalyticsManager(singletonCImpl.provideNetworkUtilsProvider.get(), analyticsNetworkRepository(), singletonCImpl.provideCRMAnalyticsProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 24 select the case in SwitchingProvider.get. The type argument inferred from each
      // field must match the class that case constructs; otherwise the unchecked cast surfaces
      // later as a ClassCastException wherever the value is used.
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookLanguagePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.collectiblesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.coloringPageSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.coloringPauseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.coloringViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.creditsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.languagePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      // Ids 9 and 10 tell the two MainViewModel classes apart. Swapping them would make each key
      // build the other class and fail on the cast.
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mainViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.ourProductsViewModuleProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.palettePickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.pickModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.progressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.readingEndViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.readingPageSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.readingPauseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.readingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.subscriptionsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.subscriptionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.timeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.tutorialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel's fully qualified class name to its provider, and Hilt's factory looks
      // up the requested class there. The raw Provider casts are needed because Java generics are
      // invariant, so Provider<AccountViewModel> is not a Provider<ViewModel>. For example, asking
      // for the SplashViewModel class name returns splashViewModelProvider, whose id 20 builds a
      // new SplashViewModel with a new router adapter and a new prefs adapter. A typo in a key
      // leaves that ViewModel unreachable even though its provider exists.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(25).put("com.t.book.features.account.presentation.AccountViewModel", ((Provider) accountViewModelProvider)).put("com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel", ((Provider) bookLanguagePickerViewModelProvider)).put("com.t.book.features.bookselection.presentation.BookSelectionViewModel", ((Provider) bookSelectionViewModelProvider)).put("com.t.book.features.collectibles.presentation.CollectiblesViewModel", ((Provider) collectiblesViewModelProvider)).put("com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel", ((Provider) coloringPageSelectionViewModelProvider)).put("com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel", ((Provider) coloringPauseViewModelProvider)).put("com.t.book.features.coloring.coloring.presentation.ColoringViewModel", ((Provider) coloringViewModelProvider)).put("com.t.book.features.credits.presentation.CreditsViewModel", ((Provider) creditsViewModelProvider)).put("com.t.book.features.languagepicker.presentation.LanguagePickerViewModel", ((Provider) languagePickerViewModelProvider)).put("com.t.book.features.main.presentation.MainViewModel", ((Provider) mainViewModelProvider)).put("com.t.book.rudolph.MainViewModel", ((Provider) mainViewModelProvider2)).put("com.t.book.features.ourproducts.presentation.OurProductsViewModule", ((Provider) ourProductsViewModuleProvider)).put("com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel", ((Provider) palettePickerViewModelProvider)).put("com.t.book.features.pickmode.presentation.PickModeViewModel", ((Provider) pickModeViewModelProvider)).put("com.t.book.features.progress.presentation.ProgressViewModel", ((Provider) progressViewModelProvider)).put("com.t.book.features.reading.readingend.presentation.ReadingEndViewModel", ((Provider) readingEndViewModelProvider)).put("com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel", ((Provider) readingPageSelectionViewModelProvider)).put("com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel", ((Provider) readingPauseViewModelProvider)).put("com.t.book.features.reading.reading.presentation.ReadingViewModel", ((Provider) readingViewModelProvider)).put("com.t.book.features.signin.presentation.SignInViewModel", ((Provider) signInViewModelProvider)).put("com.t.book.features.splash.presentation.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel", ((Provider) subscriptionsDetailViewModelProvider)).put("com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel", ((Provider) subscriptionsViewModelProvider)).put("com.t.book.features.time.presentation.TimeViewModel", ((Provider) timeViewModelProvider)).put("com.t.book.features.tutorial.presentation.TutorialViewModel", ((Provider) tutorialViewModelProvider)).build();
    }

    /**
     * One class serves all 25 ViewModel bindings. It keeps the three component references and an
     * id, and get dispatches on the id at call time. Because it reads the other components'
     * providers only when get runs, initialize can create these objects before anything has been
     * resolved.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.t.book.features.account.presentation.AccountViewModel 
          // As in most cases, this takes the feature's prefs, activity and router adapters, each
          // newly made, plus shared singletons: here the NetworkRepository and a fresh analytics
          // manager.
          return (T) new AccountViewModel(singletonCImpl.adapterAccountPrefsRepository(), singletonCImpl.adapterAccountActivityRepository(), activityRetainedCImpl.adapterAccountRouter(), singletonCImpl.provideNetworkRepositoryProvider.get(), viewModelCImpl.analyticsManager());

          case 1: // com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel 
          // The localization and data adapters are constructed inline with no dependencies. The
          // remaining arguments come from singleton helpers and from the retained component's
          // router adapter, which also captures BookManager.
          return (T) new BookLanguagePickerViewModel(singletonCImpl.adapterBookLanguagePickerPrefsRepository(), singletonCImpl.provideLanguageManagerProvider.get(), activityRetainedCImpl.adapterBookLanguagePickerRouter(), singletonCImpl.adapterBookLanguagePickerActivityRepository(), singletonCImpl.provideBookManagerProvider.get(), singletonCImpl.adapterBookLanguagePickerContentDownloaderRepository(), new AdapterBookLanguagePickerLocalization(), new AdapterBookLanguagePickerData(), viewModelCImpl.analyticsManager());

          case 2: // com.t.book.features.bookselection.presentation.BookSelectionViewModel 
          // Takes ten arguments, the most of any case. The API adapter and the network-utils
          // adapter both wrap the same memoized NetworkUtils, and the content-downloader adapter
          // wraps the ContentDownloader singleton, which was itself built with that NetworkUtils.
          return (T) new BookSelectionViewModel(singletonCImpl.adapterBookSelectionPrefsRepository(), singletonCImpl.adapterBookSelectionActivityRepository(), activityRetainedCImpl.adapterBookSelectionRouter(), singletonCImpl.adapterBookSelectionApiRepository(), singletonCImpl.adapterBookSelectionContentDownloaderRepository(), singletonCImpl.adapterBookSelectionNetworkUtilsRepository(), singletonCImpl.provideBookManagerProvider.get(), new AdapterBookSelectionLocalization(), new AdapterBookSelectionData(), viewModelCImpl.analyticsManager());

          case 3: // com.t.book.features.collectibles.presentation.CollectiblesViewModel 
          // The FragmentsHelper passed here is the singleton also injected into MainActivity, so
          // this ViewModel and the activity hold one object.
          return (T) new CollectiblesViewModel(singletonCImpl.adapterCollectiblesPrefsRepository(), singletonCImpl.adapterCollectiblesActivityRepository(), activityRetainedCImpl.adapterCollectiblesRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 4: // com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel 
          // ColoringPageSelection, PalettePicker and Reading each receive both the BookManager and
          // SubscriptionManager singletons. If SubscriptionManager does not exist yet, this get
          // builds the whole network chain behind singleton id 0.
          return (T) new ColoringPageSelectionViewModel(singletonCImpl.adapterColoringPageSelectionPrefsRepository(), singletonCImpl.adapterColoringPageSelectionActivityRepository(), activityRetainedCImpl.adapterColoringPageSelectionRouter(), singletonCImpl.provideBookManagerProvider.get(), singletonCImpl.provideSubscriptionManagerProvider.get(), viewModelCImpl.analyticsManager());

          case 5: // com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel 
          return (T) new ColoringPauseViewModel(singletonCImpl.adapterColoringPausePrefsRepository(), singletonCImpl.adapterColoringPauseActivityRepository(), activityRetainedCImpl.adapterColoringPauseRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 6: // com.t.book.features.coloring.coloring.presentation.ColoringViewModel 
          return (T) new ColoringViewModel(singletonCImpl.adapterColoringPrefsRepository(), singletonCImpl.adapterColoringActivityRepository(), activityRetainedCImpl.adapterColoringRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 7: // com.t.book.features.credits.presentation.CreditsViewModel 
          // Takes neither a prefs adapter nor an analytics manager. Its CreditsHelper singleton is
          // built from the application context on first use.
          return (T) new CreditsViewModel(singletonCImpl.adapterCreditsActivityRepository(), activityRetainedCImpl.adapterCreditsRouter(), singletonCImpl.creditsHelperImplProvider.get(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 8: // com.t.book.features.languagepicker.presentation.LanguagePickerViewModel 
          // Receives the LanguageManager singleton that BookLanguagePicker also gets, so both
          // pickers use one manager.
          return (T) new LanguagePickerViewModel(singletonCImpl.adapterLanguagePickerPrefsRepository(), singletonCImpl.adapterLanguagePickerActivityRepository(), activityRetainedCImpl.adapterLanguagePickerRouter(), singletonCImpl.provideLanguageManagerProvider.get(), viewModelCImpl.analyticsManager());

          case 9: // com.t.book.features.main.presentation.MainViewModel 
          // The main feature screen's ViewModel, keyed by its own package name; its localization
          // and resources adapters are created inline.
          return (T) new com.t.book.features.main.presentation.MainViewModel(singletonCImpl.adapterMainPrefsRepository(), singletonCImpl.adapterMainActivityRepository(), activityRetainedCImpl.adapterMainRouter(), new AdapterMainLocalization(), new AdapterMainResourcesProvider(), viewModelCImpl.analyticsManager());

          case 10: // com.t.book.rudolph.MainViewModel 
          // The app-level MainViewModel takes singletons directly instead of per-feature adapters.
          // These are the MainViewCommandProcessor that every activity adapter also wraps, the
          // prefs store, the Router itself, and the reachability repository, which no other
          // binding here uses.
          return (T) new MainViewModel(singletonCImpl.mainViewCommandProcessorProvider.get(), singletonCImpl.provideEncryptedPrefsRepositoryProvider.get(), singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideSubscriptionManagerProvider.get(), singletonCImpl.provideReachabilityRepositoryProvider.get(), singletonCImpl.provideNetworkRepositoryProvider.get(), viewModelCImpl.analyticsManager());

          case 11: // com.t.book.features.ourproducts.presentation.OurProductsViewModule 
          // The class name ends in ViewModule, and that exact name is its map key and its entry in
          // the key set.
          return (T) new OurProductsViewModule(singletonCImpl.adapterOurProductsPrefsRepository(), singletonCImpl.adapterOurProductsActivityRepository(), activityRetainedCImpl.adapterOurProductsRouter(), new AdapterOurProductsLocalization(), new AdapterOurProductsResourcesProvider(), viewModelCImpl.analyticsManager());

          case 12: // com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel 
          // Seven arguments, the same set ReadingViewModel gets: three adapters, BookManager,
          // SubscriptionManager, an analytics manager and FragmentsHelper.
          return (T) new PalettePickerViewModel(singletonCImpl.adapterPalettePickerPrefsRepository(), singletonCImpl.adapterPalettePickerActivityRepository(), activityRetainedCImpl.adapterPalettePickerRouter(), singletonCImpl.provideBookManagerProvider.get(), singletonCImpl.provideSubscriptionManagerProvider.get(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 13: // com.t.book.features.pickmode.presentation.PickModeViewModel 
          return (T) new PickModeViewModel(singletonCImpl.adapterPickModePrefsRepository(), singletonCImpl.adapterPickModeActivityRepository(), activityRetainedCImpl.adapterPickModeRouter(), new AdapterPickModeResourcesProvider(), singletonCImpl.provideBookManagerProvider.get(), viewModelCImpl.analyticsManager());

          case 14: // com.t.book.features.progress.presentation.ProgressViewModel 
          // ProgressViewModel, like PickMode and the selection screens, reads the one BookManager,
          // which is built over the shared prefs store, so whatever state it holds is common to
          // all of these screens.
          return (T) new ProgressViewModel(singletonCImpl.adapterProgressPrefsRepository(), singletonCImpl.adapterProgressActivityRepository(), activityRetainedCImpl.adapterProgressRouter(), singletonCImpl.provideBookManagerProvider.get(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 15: // com.t.book.features.reading.readingend.presentation.ReadingEndViewModel 
          return (T) new ReadingEndViewModel(singletonCImpl.adapterReadingEndPrefsRepository(), singletonCImpl.adapterReadingEndActivityRepository(), activityRetainedCImpl.adapterReadingEndRouter(), new AdapterReadingEndLocalization(), viewModelCImpl.analyticsManager());

          case 16: // com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel 
          // The shortest adapter shape: prefs, activity and router adapters plus analytics, with
          // no singleton passed directly.
          return (T) new ReadingPageSelectionViewModel(singletonCImpl.adapterReadingPageSelectionPrefsRepository(), singletonCImpl.adapterReadingPageSelectionActivityRepository(), activityRetainedCImpl.adapterReadingPageSelectionRouter(), viewModelCImpl.analyticsManager());

          case 17: // com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel 
          return (T) new ReadingPauseViewModel(singletonCImpl.adapterReadingPausePrefsRepository(), singletonCImpl.adapterReadingPauseActivityRepository(), activityRetainedCImpl.adapterReadingPauseRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 18: // com.t.book.features.reading.reading.presentation.ReadingViewModel 
          // Seven dependencies, including BookManager and SubscriptionManager. If nothing has
          // requested SubscriptionManager yet, this call creates it along with its network chain.
          return (T) new ReadingViewModel(singletonCImpl.adapterReaderPrefsRepository(), singletonCImpl.adapterReaderActivityRepository(), activityRetainedCImpl.adapterReadingRouter(), singletonCImpl.provideBookManagerProvider.get(), singletonCImpl.provideSubscriptionManagerProvider.get(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 19: // com.t.book.features.signin.presentation.SignInViewModel 
          // SignIn shares the NetworkRepository singleton with Account, Subscriptions and the
          // app-level MainViewModel, so all four talk to the same repository object.
          return (T) new SignInViewModel(singletonCImpl.adapterSignInPrefsRepository(), singletonCImpl.provideNetworkRepositoryProvider.get(), singletonCImpl.adapterSignInActivityRepository(), activityRetainedCImpl.adapterSignInRouter(), viewModelCImpl.analyticsManager());

          case 20: // com.t.book.features.splash.presentation.SplashViewModel 
          // Takes only two arguments, router first and prefs second, the reverse of the order most
          // other cases use, and receives no analytics manager.
          return (T) new SplashViewModel(activityRetainedCImpl.adapterSplashRouter(), singletonCImpl.adapterSplashPrefsRepository());

          case 21: // com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel 
          // Also router-first and, like Splash and Credits, gets no analytics manager; its
          // localization adapter is created inline.
          return (T) new SubscriptionsDetailViewModel(activityRetainedCImpl.adapterSubscriptionsDetailRouter(), singletonCImpl.adapterSubscriptionsDetailPrefsRepository(), new AdapterSubscriptionsDetailLocalization(), singletonCImpl.adapterSubscriptionsDetailActivityRepository());

          case 22: // com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel 
          // Uses both SubscriptionManager and NetworkRepository; the Api underneath each is the
          // same memoized instance.
          return (T) new SubscriptionsViewModel(singletonCImpl.adapterSubscriptionsPrefsRepository(), singletonCImpl.adapterSubscriptionsActivityRepository(), activityRetainedCImpl.adapterSubscriptionsRouter(), singletonCImpl.provideSubscriptionManagerProvider.get(), singletonCImpl.provideNetworkRepositoryProvider.get(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 23: // com.t.book.features.time.presentation.TimeViewModel 
          // Time and Tutorial follow the five-argument shape shared with Collectibles,
          // ColoringPause, Coloring and ReadingPause: prefs, activity and router adapters, a fresh
          // analytics manager, then FragmentsHelper.
          return (T) new TimeViewModel(singletonCImpl.adapterTimePrefsRepository(), singletonCImpl.adapterTimeActivityRepository(), activityRetainedCImpl.adapterTimeRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 24: // com.t.book.features.tutorial.presentation.TutorialViewModel 
          return (T) new TutorialViewModel(singletonCImpl.adapterTutorialPrefsRepository(), singletonCImpl.adapterTutorialActivityRepository(), activityRetainedCImpl.adapterTutorialRouter(), viewModelCImpl.analyticsManager(), singletonCImpl.provideFragmentsHelperProvider.get());

          // Any id outside 0 to 24 lands here. Throwing AssertionError instead of returning null
          // makes a mismatched id in initialize fail on first use.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component in Hilt's hierarchy; it owns one memoized
   * ActivityRetainedLifecycle. Its router adapter methods are called during ViewModel creation, so
   * each new ViewModel gets a new adapter around the shared Router.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    private AdapterAccountRouter adapterAccountRouter() {
      // Each call creates a new wrapper, but the Router inside is the singleton, so navigation
      // from every screen goes through one object.
      return new AdapterAccountRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterBookLanguagePickerRouter adapterBookLanguagePickerRouter() {
      // One of three router adapters that also receive the BookManager singleton; the main and
      // pick-mode adapters are the other two.
      return new AdapterBookLanguagePickerRouter(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideBookManagerProvider.get());
    }

    private AdapterBookSelectionRouter adapterBookSelectionRouter() {
      return new AdapterBookSelectionRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterCollectiblesRouter adapterCollectiblesRouter() {
      return new AdapterCollectiblesRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterColoringPageSelectionRouter adapterColoringPageSelectionRouter() {
      return new AdapterColoringPageSelectionRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterColoringPauseRouter adapterColoringPauseRouter() {
      return new AdapterColoringPauseRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterColoringRouter adapterColoringRouter() {
      return new AdapterColoringRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterCreditsRouter adapterCreditsRouter() {
      return new AdapterCreditsRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterLanguagePickerRouter adapterLanguagePickerRouter() {
      return new AdapterLanguagePickerRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterMainRouter adapterMainRouter() {
      return new AdapterMainRouter(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideBookManagerProvider.get());
    }

    private AdapterOurProductsRouter adapterOurProductsRouter() {
      return new AdapterOurProductsRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterPalettePickerRouter adapterPalettePickerRouter() {
      return new AdapterPalettePickerRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterPickModeRouter adapterPickModeRouter() {
      return new AdapterPickModeRouter(singletonCImpl.provideRouterProvider.get(), singletonCImpl.provideBookManagerProvider.get());
    }

    private AdapterProgressRouter adapterProgressRouter() {
      return new AdapterProgressRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterReadingEndRouter adapterReadingEndRouter() {
      return new AdapterReadingEndRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterReadingPageSelectionRouter adapterReadingPageSelectionRouter() {
      return new AdapterReadingPageSelectionRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterReadingPauseRouter adapterReadingPauseRouter() {
      return new AdapterReadingPauseRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterReadingRouter adapterReadingRouter() {
      return new AdapterReadingRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterSignInRouter adapterSignInRouter() {
      return new AdapterSignInRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterSplashRouter adapterSplashRouter() {
      return new AdapterSplashRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterSubscriptionsDetailRouter adapterSubscriptionsDetailRouter() {
      return new AdapterSubscriptionsDetailRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterSubscriptionsRouter adapterSubscriptionsRouter() {
      return new AdapterSubscriptionsRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterTimeRouter adapterTimeRouter() {
      return new AdapterTimeRouter(singletonCImpl.provideRouterProvider.get());
    }

    private AdapterTutorialRouter adapterTutorialRouter() {
      return new AdapterTutorialRouter(singletonCImpl.provideRouterProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck so getActivityRetainedLifecycle returns the same lifecycle object
      // on every call for this retained component, while each retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here shares this retained component, so ViewModels created
      // later under any of them reach the same parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no scoped state; its only job is injecting the messaging service.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectRudolphFirebaseMessagingService(
        RudolphFirebaseMessagingService rudolphFirebaseMessagingService) {
      injectRudolphFirebaseMessagingService2(rudolphFirebaseMessagingService);
    }

    /**
     * Hands the service the same memoized Api and NetworkUtils the rest of the app uses. If
     * nothing has asked for Api yet, this call creates Retrofit and the OkHttpClient along with
     * the prefs and auth services they depend on.
     */
    private RudolphFirebaseMessagingService injectRudolphFirebaseMessagingService2(
        RudolphFirebaseMessagingService instance) {
      RudolphFirebaseMessagingService_MembersInjector.injectApi(instance, singletonCImpl.provideApi$model_releaseProvider.get());
      RudolphFirebaseMessagingService_MembersInjector.injectNetworkUtils(instance, singletonCImpl.provideNetworkUtilsProvider.get());
      return instance;
    }
  }

  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws if activity was never set, so an activity component is never created without its
      // activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws if service was never set, before any service component exists.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Needs no input besides the singleton; each build gives a new retained component with its
      // own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Owns the 22 memoized application services and the factory methods for per-feature prefs and
   * activity adapters. Every provider is wrapped in DoubleCheck, so each service is built at most
   * once per component, on its first get, and later gets return that same instance.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final NavigationModule navigationModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<EncryptedPrefs> provideEncryptedPrefsProvider;

    private Provider<CRMAnalytics> provideCRMAnalyticsProvider;

    private Provider<EncryptedPrefsDataSource> provideEncryptedPrefsRepositoryProvider;

    private Provider<AuthApiService> provideAuthApi$model_releaseProvider;

    private Provider<NetworkUtils> provideNetworkUtilsProvider;

    private Provider<FragmentsHelper> provideFragmentsHelperProvider;

    private Provider<AuthNetworkRepository> provideAuthNetworkRepositoryProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<Retrofit> provideRetrofit$model_releaseProvider;

    private Provider<Api> provideApi$model_releaseProvider;

    private Provider<SubscriptionNetworkRepository> provideSubscriptionNetworkRepositoryProvider;

    private Provider<SubscriptionManager> provideSubscriptionManagerProvider;

    private Provider<Navigator> navigatorProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

    private Provider<NetworkRepository> provideNetworkRepositoryProvider;

    private Provider<LanguageManager> provideLanguageManagerProvider;

    private Provider<BookManager> provideBookManagerProvider;

    private Provider<ContentDownloader> provideContentDownloaderProvider;

    private Provider<ResourcesApi> provideResourcesApi$model_releaseProvider;

    private Provider<CreditsHelper> creditsHelperImplProvider;

    private Provider<ReachabilityRepository> provideReachabilityRepositoryProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        NavigationModule navigationModuleParam, NetworkModule networkModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.networkModule = networkModuleParam;
      this.navigationModule = navigationModuleParam;
      // Only assigns providers; nothing is resolved here, so constructing the component creates
      // none of the services.
      initialize(appModuleParam, applicationContextModuleParam, navigationModuleParam, networkModuleParam);

    }

    /**
     * Unscoped: each call asks AppModule for SharedPreferences again. Its only caller is singleton
     * case 2, whose result is memoized, so it runs once per component.
     */
    private SharedPreferences sharedPreferences() {
      return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Every prefs adapter method has this shape: a new adapter around the one memoized
     * EncryptedPrefsDataSource. All features therefore read and write the same preference store
     * through different wrappers.
     */
    private AdapterAccountPrefsRepository adapterAccountPrefsRepository() {
      return new AdapterAccountPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterAccountActivityRepository adapterAccountActivityRepository() {
      // Every activity adapter method has this shape: a new adapter around the single
      // MainViewCommandProcessor. Commands from any screen's ViewModel reach the one processor
      // that the app-level MainViewModel also receives.
      return new AdapterAccountActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterBookLanguagePickerPrefsRepository adapterBookLanguagePickerPrefsRepository() {
      return new AdapterBookLanguagePickerPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterBookLanguagePickerActivityRepository adapterBookLanguagePickerActivityRepository(
        ) {
      return new AdapterBookLanguagePickerActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterBookLanguagePickerContentDownloaderRepository adapterBookLanguagePickerContentDownloaderRepository(
        ) {
      return new AdapterBookLanguagePickerContentDownloaderRepository(provideContentDownloaderProvider.get());
    }

    private AdapterBookSelectionPrefsRepository adapterBookSelectionPrefsRepository() {
      return new AdapterBookSelectionPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterBookSelectionActivityRepository adapterBookSelectionActivityRepository() {
      return new AdapterBookSelectionActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterBookSelectionApiRepository adapterBookSelectionApiRepository() {
      // Passes both the ResourcesApi and NetworkUtils singletons. ResourcesApi shares its Retrofit
      // instance with Api, because case 19 reads the memoized Retrofit.
      return new AdapterBookSelectionApiRepository(provideResourcesApi$model_releaseProvider.get(), provideNetworkUtilsProvider.get());
    }

    private AdapterBookSelectionContentDownloaderRepository adapterBookSelectionContentDownloaderRepository(
        ) {
      return new AdapterBookSelectionContentDownloaderRepository(provideContentDownloaderProvider.get());
    }

    private AdapterBookSelectionNetworkUtilsRepository adapterBookSelectionNetworkUtilsRepository(
        ) {
      return new AdapterBookSelectionNetworkUtilsRepository(provideNetworkUtilsProvider.get());
    }

    private AdapterCollectiblesPrefsRepository adapterCollectiblesPrefsRepository() {
      return new AdapterCollectiblesPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterCollectiblesActivityRepository adapterCollectiblesActivityRepository() {
      return new AdapterCollectiblesActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterColoringPageSelectionPrefsRepository adapterColoringPageSelectionPrefsRepository(
        ) {
      return new AdapterColoringPageSelectionPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterColoringPageSelectionActivityRepository adapterColoringPageSelectionActivityRepository(
        ) {
      return new AdapterColoringPageSelectionActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterColoringPausePrefsRepository adapterColoringPausePrefsRepository() {
      return new AdapterColoringPausePrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterColoringPauseActivityRepository adapterColoringPauseActivityRepository() {
      return new AdapterColoringPauseActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterColoringPrefsRepository adapterColoringPrefsRepository() {
      return new AdapterColoringPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterColoringActivityRepository adapterColoringActivityRepository() {
      return new AdapterColoringActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterCreditsActivityRepository adapterCreditsActivityRepository() {
      return new AdapterCreditsActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterLanguagePickerPrefsRepository adapterLanguagePickerPrefsRepository() {
      return new AdapterLanguagePickerPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterLanguagePickerActivityRepository adapterLanguagePickerActivityRepository() {
      return new AdapterLanguagePickerActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterMainPrefsRepository adapterMainPrefsRepository() {
      return new AdapterMainPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterMainActivityRepository adapterMainActivityRepository() {
      return new AdapterMainActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterOurProductsPrefsRepository adapterOurProductsPrefsRepository() {
      return new AdapterOurProductsPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterOurProductsActivityRepository adapterOurProductsActivityRepository() {
      return new AdapterOurProductsActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterPalettePickerPrefsRepository adapterPalettePickerPrefsRepository() {
      return new AdapterPalettePickerPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterPalettePickerActivityRepository adapterPalettePickerActivityRepository() {
      return new AdapterPalettePickerActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterPickModePrefsRepository adapterPickModePrefsRepository() {
      return new AdapterPickModePrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterPickModeActivityRepository adapterPickModeActivityRepository() {
      return new AdapterPickModeActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterProgressPrefsRepository adapterProgressPrefsRepository() {
      return new AdapterProgressPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterProgressActivityRepository adapterProgressActivityRepository() {
      return new AdapterProgressActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterReadingEndPrefsRepository adapterReadingEndPrefsRepository() {
      return new AdapterReadingEndPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterReadingEndActivityRepository adapterReadingEndActivityRepository() {
      return new AdapterReadingEndActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterReadingPageSelectionPrefsRepository adapterReadingPageSelectionPrefsRepository(
        ) {
      return new AdapterReadingPageSelectionPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterReadingPageSelectionActivityRepository adapterReadingPageSelectionActivityRepository(
        ) {
      return new AdapterReadingPageSelectionActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterReadingPausePrefsRepository adapterReadingPausePrefsRepository() {
      return new AdapterReadingPausePrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterReadingPauseActivityRepository adapterReadingPauseActivityRepository() {
      return new AdapterReadingPauseActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterReaderPrefsRepository adapterReaderPrefsRepository() {
      return new AdapterReaderPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterReaderActivityRepository adapterReaderActivityRepository() {
      return new AdapterReaderActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterSignInPrefsRepository adapterSignInPrefsRepository() {
      return new AdapterSignInPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterSignInActivityRepository adapterSignInActivityRepository() {
      return new AdapterSignInActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterSplashPrefsRepository adapterSplashPrefsRepository() {
      return new AdapterSplashPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterSubscriptionsDetailPrefsRepository adapterSubscriptionsDetailPrefsRepository(
        ) {
      return new AdapterSubscriptionsDetailPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterSubscriptionsDetailActivityRepository adapterSubscriptionsDetailActivityRepository(
        ) {
      return new AdapterSubscriptionsDetailActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterSubscriptionsPrefsRepository adapterSubscriptionsPrefsRepository() {
      return new AdapterSubscriptionsPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterSubscriptionsActivityRepository adapterSubscriptionsActivityRepository() {
      return new AdapterSubscriptionsActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterTimePrefsRepository adapterTimePrefsRepository() {
      return new AdapterTimePrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterTimeActivityRepository adapterTimeActivityRepository() {
      return new AdapterTimeActivityRepository(mainViewCommandProcessorProvider.get());
    }

    private AdapterTutorialPrefsRepository adapterTutorialPrefsRepository() {
      return new AdapterTutorialPrefsRepository(provideEncryptedPrefsRepositoryProvider.get());
    }

    private AdapterTutorialActivityRepository adapterTutorialActivityRepository() {
      return new AdapterTutorialActivityRepository(mainViewCommandProcessorProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final NavigationModule navigationModuleParam, final NetworkModule networkModuleParam) {
      // The assignment order differs from the id order and does not matter. Each SwitchingProvider
      // reads the other fields only when get runs, and nothing calls get until initialize returns.
      // What must hold is that each field gets the id whose case builds its type.
      this.provideEncryptedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPrefs>(singletonCImpl, 2));
      this.provideCRMAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<CRMAnalytics>(singletonCImpl, 3));
      this.provideEncryptedPrefsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EncryptedPrefsDataSource>(singletonCImpl, 1));
      // AuthApiService is id 9 and is built from NetworkModule alone; see case 9 for why it must
      // stay independent of the main HTTP client.
      this.provideAuthApi$model_releaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonCImpl, 9));
      this.provideNetworkUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NetworkUtils>(singletonCImpl, 10));
      this.provideFragmentsHelperProvider = DoubleCheck.provider(new SwitchingProvider<FragmentsHelper>(singletonCImpl, 11));
      this.provideAuthNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthNetworkRepository>(singletonCImpl, 8));
      this.provideOkhttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideRetrofit$model_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideApi$model_releaseProvider = DoubleCheck.provider(new SwitchingProvider<Api>(singletonCImpl, 5));
      this.provideSubscriptionNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionNetworkRepository>(singletonCImpl, 4));
      // SubscriptionManager is id 0 even though it is assigned after the network group; it is the
      // service written into App.
      this.provideSubscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionManager>(singletonCImpl, 0));
      // Navigator and Router are separate singletons, and Router's case reads the memoized
      // Navigator, so each component holds exactly one navigation pair.
      this.navigatorProvider = DoubleCheck.provider(new SwitchingProvider<Navigator>(singletonCImpl, 12));
      this.provideRouterProvider = DoubleCheck.provider(new SwitchingProvider<Router>(singletonCImpl, 13));
      // MainViewCommandProcessor is constructed directly with no dependencies. Its single instance
      // is shared by all activity adapters and the app-level MainViewModel.
      this.mainViewCommandProcessorProvider = DoubleCheck.provider(new SwitchingProvider<MainViewCommandProcessor>(singletonCImpl, 14));
      this.provideNetworkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkRepository>(singletonCImpl, 15));
      this.provideLanguageManagerProvider = DoubleCheck.provider(new SwitchingProvider<LanguageManager>(singletonCImpl, 16));
      this.provideBookManagerProvider = DoubleCheck.provider(new SwitchingProvider<BookManager>(singletonCImpl, 17));
      this.provideContentDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<ContentDownloader>(singletonCImpl, 18));
      this.provideResourcesApi$model_releaseProvider = DoubleCheck.provider(new SwitchingProvider<ResourcesApi>(singletonCImpl, 19));
      this.creditsHelperImplProvider = DoubleCheck.provider(new SwitchingProvider<CreditsHelper>(singletonCImpl, 20));
      this.provideReachabilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReachabilityRepository>(singletonCImpl, 21));
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Contributes no values to this Hilt flag set, so the library's default applies for the
      // fragment context fix.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public void injectApp(App arg0) {
      injectApp2(arg0);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a new builder and therefore, once built, a new retained component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call yields a new service builder; every service component built from it reads this
      // singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Writes the SubscriptionManager into App. If no service exists yet, resolving it builds, in
     * order of first request: EncryptedPrefsDataSource, which needs EncryptedPrefs (reading
     * SharedPreferences) and CRMAnalytics, then SubscriptionNetworkRepository, which needs Api,
     * Retrofit, OkHttpClient, AuthNetworkRepository, AuthApiService, NetworkUtils and
     * FragmentsHelper. Twelve services exist when this returns.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectSubscriptionManager(instance, provideSubscriptionManagerProvider.get());
      return instance;
    }

    /**
     * Dispatches on id to one module call or constructor. Every use in this component is wrapped
     * by DoubleCheck, so each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Needs the application context, read from the required module at each call, plus the
          // prefs and subscription network singletons.
          case 0: // com.t.book.core.model.subscription.SubscriptionManager 
          return (T) AppModule_ProvideSubscriptionManagerFactory.provideSubscriptionManager(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedPrefsRepositoryProvider.get(), singletonCImpl.provideSubscriptionNetworkRepositoryProvider.get());

          case 1: // com.t.book.core.model.prefs.EncryptedPrefsDataSource 
          // Combines the EncryptedPrefs store with CRMAnalytics. This is the most widely used
          // singleton here, reached by every prefs adapter and by OkHttpClient, NetworkUtils,
          // BookManager and several other services.
          return (T) AppModule_ProvideEncryptedPrefsRepositoryFactory.provideEncryptedPrefsRepository(singletonCImpl.appModule, singletonCImpl.provideEncryptedPrefsProvider.get(), singletonCImpl.provideCRMAnalyticsProvider.get());

          case 2: // com.t.book.core.model.prefs.EncryptedPrefs 
          return (T) AppModule_ProvideEncryptedPrefsFactory.provideEncryptedPrefs(singletonCImpl.appModule, singletonCImpl.sharedPreferences());

          case 3: // com.t.book.core.model.analytics.CRMAnalytics 
          return (T) AppModule_ProvideCRMAnalyticsFactory.provideCRMAnalytics(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.t.book.core.model.SubscriptionNetworkRepository 
          return (T) NetworkModule_ProvideSubscriptionNetworkRepositoryFactory.provideSubscriptionNetworkRepository(singletonCImpl.networkModule, singletonCImpl.provideApi$model_releaseProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get());

          case 5: // com.t.book.core.model.network.Api 
          return (T) NetworkModule_ProvideApi$model_releaseFactory.provideApi$model_release(singletonCImpl.networkModule, singletonCImpl.provideRetrofit$model_releaseProvider.get());

          case 6: // retrofit2.Retrofit 
          // This one Retrofit instance feeds both Api at id 5 and ResourcesApi at id 19.
          return (T) NetworkModule_ProvideRetrofit$model_releaseFactory.provideRetrofit$model_release(singletonCImpl.networkModule, singletonCImpl.provideOkhttpClientProvider.get());

          case 7: // okhttp3.OkHttpClient 
          // The client depends on the prefs store and AuthNetworkRepository. Because
          // AuthNetworkRepository needs FragmentsHelper, building the first HTTP client also
          // creates FragmentsHelper and CRMAnalytics.
          return (T) NetworkModule_ProvideOkhttpClientFactory.provideOkhttpClient(singletonCImpl.networkModule, singletonCImpl.provideEncryptedPrefsRepositoryProvider.get(), singletonCImpl.provideAuthNetworkRepositoryProvider.get());

          case 8: // com.t.book.core.AuthNetworkRepository 
          return (T) AppModule_ProvideAuthNetworkRepositoryFactory.provideAuthNetworkRepository(singletonCImpl.appModule, singletonCImpl.provideEncryptedPrefsRepositoryProvider.get(), singletonCImpl.provideAuthApi$model_releaseProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get(), singletonCImpl.provideFragmentsHelperProvider.get());

          case 9: // com.t.book.core.model.AuthApiService 
          // Takes only the module, not the Retrofit or OkHttpClient from this graph. Since the
          // OkHttpClient at id 7 depends on AuthNetworkRepository, which depends on this service,
          // routing it through that client would make the chain loop back on itself.
          return (T) NetworkModule_ProvideAuthApi$model_releaseFactory.provideAuthApi$model_release(singletonCImpl.networkModule);

          case 10: // com.t.book.core.model.network.utils.NetworkUtils 
          return (T) NetworkModule_ProvideNetworkUtilsFactory.provideNetworkUtils(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideEncryptedPrefsRepositoryProvider.get());

          case 11: // com.t.book.core.model.FragmentsHelper 
          return (T) AppModule_ProvideFragmentsHelperFactory.provideFragmentsHelper(singletonCImpl.appModule, singletonCImpl.provideCRMAnalyticsProvider.get());

          case 12: // com.t.book.rudolph.navigation.Navigator 
          // Constructed directly, with no module method; the Router at id 13 receives this same
          // memoized instance.
          return (T) new Navigator();

          case 13: // com.t.book.rudolph.navigation.Router 
          // The Router handed to MainActivity as its destinations provider and wrapped by every
          // router adapter is this one object.
          return (T) NavigationModule_ProvideRouterFactory.provideRouter(singletonCImpl.navigationModule, singletonCImpl.navigatorProvider.get());

          case 14: // com.t.book.rudolph.MainViewCommandProcessor 
          return (T) new MainViewCommandProcessor();

          case 15: // com.t.book.core.model.NetworkRepository 
          // NetworkRepository shares Api and NetworkUtils with the subscription repository at id 4
          // but is a separate object.
          return (T) NetworkModule_ProvideNetworkRepositoryFactory.provideNetworkRepository(singletonCImpl.networkModule, singletonCImpl.provideEncryptedPrefsRepositoryProvider.get(), singletonCImpl.provideApi$model_releaseProvider.get(), singletonCImpl.provideNetworkUtilsProvider.get());

          case 16: // com.t.book.core.presentation.localization.LanguageManager 
          // Built from the module alone, with no context or prefs.
          return (T) AppModule_ProvideLanguageManagerFactory.provideLanguageManager(singletonCImpl.appModule);

          case 17: // com.t.book.core.model.model.book.BookManager 
          return (T) AppModule_ProvideBookManagerFactory.provideBookManager(singletonCImpl.appModule, singletonCImpl.provideEncryptedPrefsRepositoryProvider.get());

          case 18: // com.t.book.core.model.network.ContentDownloader 
          // Needs the application context and NetworkUtils, so requesting it may also create
          // NetworkUtils and the prefs chain behind it.
          return (T) AppModule_ProvideContentDownloaderFactory.provideContentDownloader(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNetworkUtilsProvider.get());

          case 19: // com.t.book.core.model.network.resources.ResourcesApi 
          // Shares the memoized Retrofit with Api, so both APIs use the same client configuration.
          return (T) NetworkModule_ProvideResourcesApi$model_releaseFactory.provideResourcesApi$model_release(singletonCImpl.networkModule, singletonCImpl.provideRetrofit$model_releaseProvider.get());

          case 20: // com.t.book.core.presentation.CreditsHelper 
          // Built from the application context alone; its only consumer is CreditsViewModel.
          return (T) AppModule_CreditsHelperImplFactory.creditsHelperImpl(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // com.t.book.core.model.network.ReachabilityRepository 
          // Needs only the context; its sole consumer is the app-level MainViewModel.
          return (T) NetworkModule_ProvideReachabilityRepositoryFactory.provideReachabilityRepository(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Any id outside 0 to 21 lands here, so a wrong id in initialize fails on the first get
          // rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

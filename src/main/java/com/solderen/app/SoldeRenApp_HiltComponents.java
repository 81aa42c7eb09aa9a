/*
 * Declares the app's dependency-injection tree as Dagger components under Hilt. SingletonC is the
 * root. Its modules make ActivityRetainedC and ServiceC its children; ActivityRetainedC parents
 * ActivityC and ViewModelC; ActivityC parents FragmentC and ViewC; FragmentC parents
 * ViewWithFragmentC. Each small builder module names one child and binds that child's builder to
 * the matching Hilt builder interface. The parent exposes that builder through an entry-point
 * interface, so Hilt's component managers can create children at run time. A binding installed in
 * a parent can be injected in any of its descendants.
 */
package com.solderen.app;

import com.solderen.app.di.NetworkModule;
import com.solderen.app.nav.NavTokenViewModel_HiltModules;
import com.solderen.app.ui.auth.AuthViewModel_HiltModules;
import com.solderen.app.ui.chat.ChatListViewModel_HiltModules;
import com.solderen.app.ui.chat.ChatThreadViewModel_HiltModules;
import com.solderen.app.ui.dashboard.DashboardViewModel_HiltModules;
import com.solderen.app.ui.dashboard.NakesDashboardViewModel_HiltModules;
import com.solderen.app.ui.forum.ForumDetailViewModel_HiltModules;
import com.solderen.app.ui.forum.ForumViewModel_HiltModules;
import com.solderen.app.ui.jadwal.JadwalViewModel_HiltModules;
import com.solderen.app.ui.jurnal.JurnalViewModel_HiltModules;
import com.solderen.app.ui.modul.ModulDetailViewModel_HiltModules;
import com.solderen.app.ui.modul.ModulListViewModel_HiltModules;
import com.solderen.app.ui.modul.PdfViewerViewModel_HiltModules;
import com.solderen.app.ui.nakes.CatatanViewModel_HiltModules;
import com.solderen.app.ui.nakes.DaftarPasienViewModel_HiltModules;
import com.solderen.app.ui.nakes.PerhatianViewModel_HiltModules;
import com.solderen.app.ui.notifikasi.NotifikasiViewModel_HiltModules;
import com.solderen.app.ui.obat.ObatViewModel_HiltModules;
import com.solderen.app.ui.pencarian.PencarianViewModel_HiltModules;
import com.solderen.app.ui.profil.EditProfilViewModel_HiltModules;
import com.solderen.app.ui.riwayat.RiwayatViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class SoldeRenApp_HiltComponents {
  /**
   * The class only groups the nested types, and the private constructor keeps it from being
   * instantiated.
   */
  private SoldeRenApp_HiltComponents() {
  }

  /**
   * Naming ServiceC under subcomponents makes it a child of whichever component installs this
   * module, which here is SingletonC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Code asking for the generic ServiceComponentBuilder gets ServiceC's own builder;
     * SingletonC's ServiceComponentBuilderEntryPoint needs this binding to be satisfiable.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC hangs directly below the application-wide
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes each ActivityC a child of a retained component
   * rather than of SingletonC directly.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Supplies the builder that ActivityRetainedC hands out through
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so view models can use retained and singleton bindings
   * but never activity-scoped ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory uses the ViewModelComponentBuilder bound here to open a fresh
     * ViewModelC for each view model it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC can reach activity-level bindings but none from FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Feeds the ViewComponentBuilderEntryPoint implemented by ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, so fragments inherit activity, retained and singleton
   * bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Feeds the FragmentComponentBuilderEntryPoint implemented by ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so ViewWithFragmentC sees fragment bindings as well as everything
   * above them.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Feeds the ViewWithFragmentComponentBuilderEntryPoint implemented by FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          SoldeRenApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          SoldeRenApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SoldeRenApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * ActivityScoped bindings are cached once per ActivityC instance. MainActivity is injected
   * through the inherited injectMainActivity method.
   * HiltWrapper_DefaultViewModelFactories_ActivityModule backs the default view model factory
   * entry points, both here and in FragmentC, which inherits it as a child.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          SoldeRenApp_HiltComponents.FragmentCBuilderModule.class,
          SoldeRenApp_HiltComponents.ViewCBuilderModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Exposed to Hilt as ActivityComponentBuilder through the binding in ActivityCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each BindsModule adds one view model's provider, so the factory can build the class it is
   * asked for. Twenty-one view models are listed, and each also has a KeyModule in
   * ActivityRetainedC. The two lists must stay in step, because the key set decides which classes
   * the Hilt factory builds. A ViewModelScoped binding is shared only within one view model's
   * component.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          CatatanViewModel_HiltModules.BindsModule.class,
          ChatListViewModel_HiltModules.BindsModule.class,
          ChatThreadViewModel_HiltModules.BindsModule.class,
          DaftarPasienViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          EditProfilViewModel_HiltModules.BindsModule.class,
          ForumDetailViewModel_HiltModules.BindsModule.class,
          ForumViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JadwalViewModel_HiltModules.BindsModule.class,
          JurnalViewModel_HiltModules.BindsModule.class,
          ModulDetailViewModel_HiltModules.BindsModule.class,
          ModulListViewModel_HiltModules.BindsModule.class,
          NakesDashboardViewModel_HiltModules.BindsModule.class,
          NavTokenViewModel_HiltModules.BindsModule.class,
          NotifikasiViewModel_HiltModules.BindsModule.class,
          ObatViewModel_HiltModules.BindsModule.class,
          PdfViewerViewModel_HiltModules.BindsModule.class,
          PencarianViewModel_HiltModules.BindsModule.class,
          PerhatianViewModel_HiltModules.BindsModule.class,
          RiwayatViewModel_HiltModules.BindsModule.class
      }
  )
  @dagger.hilt.android.scopes.ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Sits directly under SingletonC and lists no modules of its own, so services get only what
   * SingletonC provides.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager reaches this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * This is Hilt's retained scope, which outlives configuration changes of the activity. It holds
   * the lifecycle and SavedStateHandle modules plus the KeyModule set of view-model keys. Because
   * ActivityC and ViewModelC are both its children, a binding installed here is reachable from
   * activities and view models alike.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          SoldeRenApp_HiltComponents.ActivityCBuilderModule.class,
          SoldeRenApp_HiltComponents.ViewModelCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          CatatanViewModel_HiltModules.KeyModule.class,
          ChatListViewModel_HiltModules.KeyModule.class,
          ChatThreadViewModel_HiltModules.KeyModule.class,
          DaftarPasienViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          EditProfilViewModel_HiltModules.KeyModule.class,
          ForumDetailViewModel_HiltModules.KeyModule.class,
          ForumViewModel_HiltModules.KeyModule.class,
          JadwalViewModel_HiltModules.KeyModule.class,
          JurnalViewModel_HiltModules.KeyModule.class,
          ModulDetailViewModel_HiltModules.KeyModule.class,
          ModulListViewModel_HiltModules.KeyModule.class,
          NakesDashboardViewModel_HiltModules.KeyModule.class,
          NavTokenViewModel_HiltModules.KeyModule.class,
          NotifikasiViewModel_HiltModules.KeyModule.class,
          ObatViewModel_HiltModules.KeyModule.class,
          PdfViewerViewModel_HiltModules.KeyModule.class,
          PencarianViewModel_HiltModules.KeyModule.class,
          PerhatianViewModel_HiltModules.KeyModule.class,
          RiwayatViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules, so views built through it get only the bindings inherited from ActivityC and
   * above.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Supplied through the ViewComponentBuilderEntryPoint implemented by ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per fragment. Its default view model factory entry point draws on the factory
   * module installed in its parent ActivityC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @dagger.hilt.android.scopes.FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Carries the same ViewScoped annotation as ViewC but sits under FragmentC, so views inside
   * fragments can also reach fragment bindings.
   */
  @Subcomponent
  @dagger.hilt.android.scopes.ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Supplied through the ViewWithFragmentComponentBuilderEntryPoint implemented by FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}

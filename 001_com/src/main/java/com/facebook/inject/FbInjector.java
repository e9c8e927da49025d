/*
 * Turns integer binding ids into instances by reflection over two generated tables: the int fields
 * of UL$id, whose names spell each binding, and the public static factory methods of the classes
 * in GENERATED_MODULES. Callers enter through get(Context) or get() and then getApplicationScoped,
 * getContextScoped or getInstance, which cache as their scope needs and otherwise fall to create.
 * Both create and findFactory read bindingNames and factories, two static maps that are built once
 * on first use and shared by every injector. The single current injector and these maps are
 * guarded by the class lock, and each injector's scope caches by its own lock.
 */
package com.facebook.inject;

import android.app.Application;
import android.content.Context;

import com.facebook.analytics.Analytics2SessionManager;
import com.facebook.analytics.CounterLogger;
import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.legacy.GeneratedUnifiedLoggerProviderModule;
import com.facebook.analytics.tagging.CurrentModuleHolder;
import com.facebook.analytics2.loggermodule.GeneratedLoggermoduleModule_09cbe78d;
import com.facebook.anna.analytics.AnnaAnalyticsLogger;
import com.facebook.anna.app.GeneratedAnnaModule;
import com.facebook.anna.analytics.logger.GeneratedAnalytics2LoggerModule;
import com.facebook.anna.familyid.AnnaPhoneIdStore;
import com.facebook.anna.fbauth.AnnaFBAuthModule;
import com.facebook.anna.network.client.GeneratedAnnaOkHttpClientModule;
import com.facebook.anna.app.appactivity.storage.AnnaSecureFileStore;
import com.facebook.anna.mediaupload.GeneratedMediaUploadModule;
import com.facebook.anna.storage.GeneratedStorageModule_b167eef7;
import com.facebook.auth.component.listener.metagen.CollectiveAuthOperationListenerImpl;
import com.facebook.auth.datastore.impl.GeneratedLoggedInUserSessionManagerModule;
import com.facebook.auth.usersession.experiment.GeneratedExperimentModule_888dd490;
import com.facebook.auth.usersession.manager.GeneratedUserSessionManagerModule;
import com.facebook.auth.viewercontextmanager.provider.GeneratedViewerContextManagerProviderModuleKt;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.appjobs.scheduler.impl.GeneratedAppJobsSchedulerModule;
import com.facebook.common.appstate.GeneratedAppStateModule;
import com.facebook.common.connectionstatus.FbDataConnectionManager;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.executors.GeneratedExecutorsModule;
import com.facebook.common.hardware.CellDiagnosticsProvider;
import com.facebook.common.jniexecutorsmodule.JniExecutorsModule;
import com.facebook.common.json.GeneratedFbJsonModule;
import com.facebook.common.memory.manager.GeneratedMemoryManagerModule;
import com.facebook.common.network.GeneratedNetworkModule;
import com.facebook.common.scheduler.auth.LoginStatusProviderCommonImpl;
import com.facebook.common.time.GeneratedTimeModule;
import com.facebook.conditionalworker.ConditionalWorkerManager;
import com.facebook.config.server.ServerConfigModule;
import com.facebook.contextual.android.ContextualModule;
import com.facebook.database.userchecker.GeneratedDbUserCheckerModule;
import com.facebook.device.memoryinforeader.DeviceMemoryInfoReader;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.dialtone.common.DialtoneCommonModule;
import com.facebook.fab.dumper.base.GeneratedDumperBaseModule;
import com.facebook.gk.GeneratedGkModule;
import com.facebook.gk.GeneratedGkModule_d953e40f;
import com.facebook.gk.sessionless.GeneratedGkSessionlessModule;
import com.facebook.http.common.FbHttpRequestPreProcessor;
import com.facebook.http.common.HttpFilterProcessor;
import com.facebook.http.internal.tigonengine.GeneratedTigonHttpClientAdapterIfaceModule;
import com.facebook.http.internal.tigonengine.TigonExperiment;
import com.facebook.http.internal.tigonengine.TigonFbRequestBuilder;
import com.facebook.http.networkstatelogger.providers.CellularMetricsProvider;
import com.facebook.http.observer.DeviceTimeSettingsProvider;
import com.facebook.location.appstate.GeoApiAnalyticsLogger;
import com.facebook.location.battery.LocationBatteryMetricsCollector;
import com.facebook.messaging.sync.prefs.MessagesSyncPrefKeys;
import com.facebook.mobileconfig.errorreporter.fb.GeneratedFbModule_a7538c99;
import com.facebook.mobileconfig.factory.module.GeneratedMobileConfigFactoryModuleKt;
import com.facebook.mobileconfig.impl.module.MobileConfigFactoryImplModule;
import com.facebook.mobileconfig.init.coldstartexperiments.fb.GeneratedFbModule_3305fa3f;
import com.facebook.mobileconfig.init.coldstartexperiments.fb.GeneratedFbModule_e4c4c2f6;
import com.facebook.mobileconfig.initlight.module.GeneratedMobileConfigInitModule;
import com.facebook.mobileconfig.initlight.module.mcprovider.GeneratedDefaultMobileConfigInitlightProviderModuleKt;
import com.facebook.mobileconfig.ota.GeneratedMobileConfigOTAUtilModule;
import com.facebook.scroll.analytics.analyticslatch.AnalyticsLatch;
import com.facebook.scroll.latch.InteractionStateLatch;
import com.facebook.secure.context.di.SecureContextHelper;
import com.facebook.secure.context.di.SecureContextModule;
import com.facebook.sonarprober.SonarProberObserver;
import com.facebook.stash.di.GeneratedDiModule_b9edbb80;
import com.facebook.storage.cask.fbapps.controllers.FBUserScopePluginController;
import com.facebook.storage.databases.fbapps.FBDatabaseUserScopeController;
import com.facebook.storage.preferences.fbsharedprefs.FbUserPrefKeyAuthOperationListener;
import com.facebook.storage.preferences.lightprefs.fbapps.FbLightSharedPreferencesUserScopeController;
import com.facebook.storage.supplier.fbapps.GeneratedFBAppsStorageDependencySupplierModuleKt;
import com.facebook.telemetry.module.GeneratedUnexpectedEventReporterModule;
import com.facebook.tigon.analyticslog.LogUtils;
import com.facebook.tigon.analyticslog.TigonCertificateVerificationLogger;
import com.facebook.tigon.analyticslog.TigonMhrFbcLogger;
import com.facebook.tigon.analyticslog.TigonMhrLogger;
import com.facebook.tigon.analyticslog.TigonTransientAnalysisLogger;
import com.facebook.traceroute.GeneratedTracerouteModule;
import com.facebook.ultralight.Inject;
import com.facebook.ultralight.UL$id;
import com.facebook.ultralight.UL$multibindmap;
import com.facebook.voiceactivation.audio.AudioRecordSourceModule;
import com.facebook.voiceactivation.audio.DefaultAudioRecordSession;
import com.facebook.voiceactivation.audio.MicrophoneAudioRecordSource;
import com.facebook.video.player.globallistener.latch.GeneratedVideoPlayingLatchModule;
import com.facebook.wifiscan.providers.WifiScanProvidersModule;
import com.facebook.xapp.messaging.auth.page.viewercontext.GeneratedViewerContextModule;
import com.meta.common.appcontext.AppContext;
import com.meta.foa.sessionscoped.GeneratedSessionscopedModule_ea950f7f;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

/**
 * The process's injector, created on first use over the application. A binding id becomes an
 * instance through the static factory method that a generated module declares for it: the method
 * is named like the id's UL$id field, with FACTORY_METHOD in place of BINDING_ID, and takes (id,
 * injector, scope object). A set binding is the lazy set of its UL$multibindmap members that this
 * program binds; an Optional binding is Guava's Optional of the binding it wraps.
 */
public class FbInjector implements Injector {

  /**
   * The program's generated modules that are in the build. A module that comes into the build is
   * listed here.
   */
  private static final Class<?>[] GENERATED_MODULES = {
    GeneratedAnnaModule.class,
    GeneratedStorageModule_b167eef7.class,
    GeneratedGkModule.class,
    GeneratedGkModule_d953e40f.class,
    GeneratedGkSessionlessModule.class,
    GeneratedFbModule_a7538c99.class,
    GeneratedMobileConfigFactoryModuleKt.class,
    MobileConfigFactoryImplModule.class,
    GeneratedMobileConfigInitModule.class,
    GeneratedDefaultMobileConfigInitlightProviderModuleKt.class,
    GeneratedMobileConfigOTAUtilModule.class,
    CurrentModuleHolder.class,
    InteractionStateLatch.class,
    AnalyticsLatch.class,
    SecureContextModule.class,
    SecureContextHelper.class,
    GeneratedLoggedInUserSessionManagerModule.class,
    GeneratedViewerContextManagerProviderModuleKt.class,
    GeneratedExperimentModule_888dd490.class,
    GeneratedViewerContextModule.class,
    DeviceTimeSettingsProvider.class,
    GeneratedDumperBaseModule.class,
    ContextualModule.class,
    GeneratedUnifiedLoggerProviderModule.class,
    GeneratedFbModule_3305fa3f.class,
    GeneratedFbModule_e4c4c2f6.class,
    GeneratedSessionscopedModule_ea950f7f.class,
    GeneratedExecutorsModule.class,
    ExecutorsModule.class,
    JniExecutorsModule.class,
    GeneratedAppStateModule.class,
    ResourceManager.class,
    GeneratedMemoryManagerModule.class,
    LocalFbBroadcastManager.class,
    GeneratedAppJobsSchedulerModule.class,
    GeneratedNetworkModule.class,
    AndroidModule.class,
    GeneratedFbJsonModule.class,
    GeneratedMediaUploadModule.class,
    AnnaSecureFileStore.class,
    AppChoreographerModule.class,
    GeneratedLoggermoduleModule_09cbe78d.class,
    TigonFbRequestBuilder.class,
    TigonExperiment.class,
    GeneratedTigonHttpClientAdapterIfaceModule.class,
    HttpFilterProcessor.class,
    FbHttpRequestPreProcessor.class,
    CellularMetricsProvider.class,
    LogUtils.class,
    TigonTransientAnalysisLogger.class,
    TigonMhrFbcLogger.class,
    TigonCertificateVerificationLogger.class,
    TigonMhrLogger.class,
    FbDataConnectionManager.class,
    CellDiagnosticsProvider.class,
    DeviceMemoryInfoReader.class,
    ServerConfigModule.class,
    WifiScanProvidersModule.class,
    GeneratedTimeModule.class,
    GeoApiAnalyticsLogger.class,
    LocationBatteryMetricsCollector.class,
    GeneratedUserSessionManagerModule.class,
    DialtoneCommonModule.class,
    GeneratedTracerouteModule.class,
    SonarProberObserver.class,
    CounterLogger.class,
    CollectiveAuthOperationListenerImpl.Factory.class,
    Analytics2SessionManager.class,
    InteractionLogger.class,
    LoginStatusProviderCommonImpl.class,
    ConditionalWorkerManager.class,
    MessagesSyncPrefKeys.class,
    FBUserScopePluginController.class,
    FBDatabaseUserScopeController.class,
    FbLightSharedPreferencesUserScopeController.class,
    FbUserPrefKeyAuthOperationListener.class,
    GeneratedAnnaOkHttpClientModule.class,
    AnnaPhoneIdStore.class,
    AnnaFBAuthModule.class,
    AudioRecordSourceModule.class,
    DefaultAudioRecordSession.class,
    MicrophoneAudioRecordSource.class,
    GeneratedAnalytics2LoggerModule.class,
    AnnaAnalyticsLogger.class,
    GeneratedVideoPlayingLatchModule.class,
    GeneratedDiModule_b9edbb80.class,
    GeneratedFBAppsStorageDependencySupplierModuleKt.class,
    GeneratedDbUserCheckerModule.class,
    GeneratedUnexpectedEventReporterModule.class,
  };

  /**
   * Marks an Optional binding's name when it stands right after "_UL__ULSEP_"; create strips it
   * and the first "_ULGT_" to get the wrapped binding's name.
   */
  private static final String OPTIONAL = "com_google_common_base_Optional_ULLT_";

  /**
   * Replaced by get(Context) whenever a different application asks, so the new injector starts
   * with empty scope caches.
   */
  private static @Nullable FbInjector sInstance;
  private static @Nullable Map<String, Method> sFactories;
  private static @Nullable Map<Integer, List<String>> sBindingNames;

  private final Application mApplication;
  /**
   * Binding id to the instance built with the application as scope; only getApplicationScoped
   * touches it, under this injector's lock.
   */
  private final Map<Integer, Object> mApplicationScoped = new HashMap<>();
  /**
   * Per context, binding id to the instance built with that context as scope; weak keys mean this
   * map alone does not keep a context reachable.
   */
  private final Map<Context, Map<Integer, Object>> mContextScoped = new WeakHashMap<>();

  private FbInjector(Application application) {
    mApplication = application;
  }

  /**
   * The injector of the context's application. A new application, as each process has, gets a new
   * injector and so new application-scoped instances.
   */
  public static synchronized FbInjector get(Context context) {
    // An Application context is used as it is; any other is cast from its application context,
    // which throws ClassCastException if that is not an Application.
    Application application =
        context instanceof Application
            ? (Application) context
            : (Application) context.getApplicationContext();
    // Compared by reference, so any other Application object replaces the injector, and later
    // lookups build fresh application-scoped instances.
    if (sInstance == null || sInstance.mApplication != application) {
      sInstance = new FbInjector(application);
    }
    return sInstance;
  }

  /**
   * ApplicationScope and Ultralight look up through this, using the application that AppContext
   * gives.
   */
  static FbInjector get() {
    return get(AppContext.requireApplication());
  }

  /**
   * Goes through get(), so it may create or replace the current injector as a side effect.
   */
  public static Application getApplication() {
    return get().mApplication;
  }

  /** Fills the @Inject fields of instance with the bindings of their types. */
  public static <T> void inject(Class<T> type, T instance, Context context) {
    FbInjector injector = get(context);
    // getDeclaredFields lists only the fields that type itself declares, so inherited @Inject
    // fields are not filled.
    for (Field field : type.getDeclaredFields()) {
      if (field.isAnnotationPresent(Inject.class)) {
        // getType() gives the raw class and no qualifier is passed, so a field of Lazy<Foo> looks
        // up Lazy's own key. An unbound type gives -1, which still goes to getInstance and, unless
        // some UL$id field holds -1, makes create throw IllegalArgumentException.
        int bindingId = RuntimeBindingIdUtils.getBindingIdFromClasses(field.getType(), null);
        try {
          // Lets private fields be set; an IllegalAccessException that still occurs is rethrown as
          // IllegalStateException.
          field.setAccessible(true);
          // getInstance applies the bound class's scope: an application-scoped binding puts one
          // shared instance in every injected field, while any other gives each field a new one.
          field.set(instance, injector.getInstance(bindingId));
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  public static <T> void injectMe(Class<T> type, T instance, Context context) {
    inject(type, instance, context);
  }

  @Override
  public Injector getInjector() {
    // ApplicationScope.getScopedInstance and Ultralight cast this handle back to FbInjector.
    return this;
  }

  /** One instance per id in this process, created on the first request. */
  synchronized Object getApplicationScoped(int bindingId) {
    // The lookup and creation both hold this injector's lock, so two threads asking for one id get
    // one instance; the lock is reentrant, so a factory may request other bindings on the same
    // thread.
    Object instance = mApplicationScoped.get(bindingId);
    // A factory that returns null is not remembered, so it is called again on the next request.
    if (instance == null) {
      instance = create(bindingId, mApplication);
      mApplicationScoped.put(bindingId, instance);
    }
    return instance;
  }

  /** One instance per id and context. */
  synchronized Object getContextScoped(int bindingId, Context context) {
    Map<Integer, Object> instances = mContextScoped.get(context);
    if (instances == null) {
      instances = new HashMap<>();
      mContextScoped.put(context, instances);
    }
    Object instance = instances.get(bindingId);
    if (instance == null) {
      // The context, not the application, is the scope handed to the factory.
      instance = create(bindingId, context);
      instances.put(bindingId, instance);
    }
    return instance;
  }

  /**
   * The application's instance when the bound class, or the provider method beside the factory
   * that returns its type, is @ScopedOn(Application), else a new one.
   */
  Object getInstance(int bindingId) {
    // Set and Optional bindings have no factory, so they skip the scope check and come out as new
    // objects on every call.
    Method factory = findFactory(bindingId);
    // Only @ScopedOn(Application) reaches the cache; any other ScopedOn value still gets a fresh
    // instance built with the application as scope.
    return factory != null && isApplicationScoped(factory)
        ? getApplicationScoped(bindingId)
        : create(bindingId, mApplication);
  }

  private static boolean isApplicationScoped(Method factory) {
    ScopedOn scope = factory.getReturnType().getAnnotation(ScopedOn.class);
    // When the bound class has no @ScopedOn, the first method of the factory's class that returns
    // the same type and carries one decides; e.g. an unannotated Foo with a sibling provider of
    // Foo marked @ScopedOn(Application::class) gives true. getDeclaredMethods has no fixed order,
    // and the factory itself is among the candidates.
    for (Method method : factory.getDeclaringClass().getDeclaredMethods()) {
      if (scope == null && method.getReturnType() == factory.getReturnType()) {
        scope = method.getAnnotation(ScopedOn.class);
      }
    }
    // The Kotlin KClass argument reads as a java.lang.Class here; only Application itself counts,
    // not a subclass.
    return scope != null && scope.value() == Application.class;
  }

  private Object create(int bindingId, Object scope) {
    // Names are tried in bindingNames order, and for each name a factory comes before a set
    // binding, which comes before an Optional; the first match builds the result.
    for (String name : bindingNames(bindingId)) {
      Method factory = factories().get(factoryName(name));
      if (factory != null) {
        return invoke(factory, bindingId, scope);
      }
      try {
        // A set binding's member ids sit in a UL$multibindmap int[] field of the same name;
        // NoSuchFieldException means this name is not one, and the Optional test follows.
        return new UltralightMultiBind<>(this, (int[]) UL$multibindmap.class.getField(name).get(null));
      } catch (NoSuchFieldException | IllegalAccessException e) {
        // not a set binding
      }
      if (name.startsWith(OPTIONAL, "_UL__ULSEP_".length())) {
        // E.g. "_UL__ULSEP_com_google_common_base_Optional_ULLT_a_B_ULGT__ULSEP_BINDING_ID"
        // becomes "_UL__ULSEP_a_B_ULSEP_BINDING_ID"; replaceFirst takes regexes, which these
        // strings match literally.
        return optionalOf(name.replaceFirst(OPTIONAL, "").replaceFirst("_ULGT_", "")).toOptional(this);
      }
    }
    // Reached when the id has no UL$id names, or none of them has a factory, set or Optional form.
    throw new IllegalArgumentException("Invalid Static DI binding id");
  }

  private BindingIdHolder optionalOf(String targetName) {
    try {
      // Present only when the wrapped name is a UL$id field whose id has a factory; a wrapped set
      // or Optional binding, or a missing field, gives absent.
      int target = UL$id.class.getField(targetName).getInt(null);
      return findFactory(target) != null ? new BindingIdHolder(target, true) : new BindingIdHolder();
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return new BindingIdHolder();
    }
  }

  private Object invoke(Method factory, int bindingId, Object scope) {
    try {
      // The arguments are (binding id, this injector, scope object), with the scope being the
      // application or a context depending on the caller.
      return factory.invoke(null, bindingId, this, scope);
    } catch (InvocationTargetException e) {
      // Unchecked exceptions and errors from the factory are rethrown unchanged so callers see
      // their own type; only a checked cause is wrapped.
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      if (cause instanceof Error) {
        throw (Error) cause;
      }
      throw new IllegalStateException(cause);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  static @Nullable Method findFactory(int bindingId) {
    // Uses the same name order as create, so both pick the same factory for an id.
    for (String name : bindingNames(bindingId)) {
      Method factory = factories().get(factoryName(name));
      if (factory != null) {
        return factory;
      }
    }
    return null;
  }

  private static String factoryName(String bindingName) {
    // bindingNames keeps only names ending in "_ULSEP_BINDING_ID": e.g.
    // "_UL__ULSEP_a_B_ULSEP_BINDING_ID" loses its last 10 characters and becomes
    // "_UL__ULSEP_a_B_ULSEP_FACTORY_METHOD".
    return bindingName.substring(0, bindingName.length() - "BINDING_ID".length()) + "FACTORY_METHOD";
  }

  private static synchronized Map<String, Method> factories() {
    // getMethods gives only public methods, inherited ones included. The map is keyed by name
    // alone, so when two methods share a name the one put later, in GENERATED_MODULES order,
    // replaces the earlier.
    if (sFactories == null) {
      Map<String, Method> factories = new HashMap<>();
      for (Class<?> module : GENERATED_MODULES) {
        for (Method method : module.getMethods()) {
          if (Modifier.isStatic(method.getModifiers())
              && method.getName().endsWith("_ULSEP_FACTORY_METHOD")) {
            factories.put(method.getName(), method);
          }
        }
      }
      sFactories = factories;
    }
    return sFactories;
  }

  /** The UL$id names of an id; several names may share one id. */
  private static synchronized List<String> bindingNames(int bindingId) {
    if (sBindingNames == null) {
      Map<Integer, List<String>> names = new HashMap<>();
      // Groups every public int UL$id field ending in "_ULSEP_BINDING_ID" by its value; getFields
      // has no fixed order, so neither do the names of one id.
      for (Field field : UL$id.class.getFields()) {
        if (field.getType() == int.class && field.getName().endsWith("_ULSEP_BINDING_ID")) {
          try {
            int id = field.getInt(null);
            List<String> list = names.get(id);
            if (list == null) {
              list = new ArrayList<>();
              names.put(id, list);
            }
            list.add(field.getName());
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
      sBindingNames = names;
    }
    List<String> names = sBindingNames.get(bindingId);
    // An unknown id gets an empty list, so findFactory returns null and create throws.
    return names == null ? Collections.<String>emptyList() : names;
  }
}

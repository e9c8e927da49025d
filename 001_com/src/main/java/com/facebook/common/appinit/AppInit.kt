/*
 * Defines a source-only annotation that the named code generator reads to produce invokers for
 * process init, application init and attach-base-context work. The three nested annotations go on
 * functions or property accessors inside a class marked AppInit, as RequireParentAnnotation
 * requires. Each names an id, priority, dependencies and process categories, and ConfigOverride
 * repeats those fields for the configOverride_ parameters. ProcessCategory.current resolves the
 * running process's category lazily from an ordinal supplied by ProcessCategoryMappingUtil.
 */
package com.facebook.common.appinit

import com.facebook.common.appinit.invoker.ProcessCategoryMappingUtil
import com.facebook.metagen.CodeGeneratorMetadataAnnotation
import com.facebook.metagen.MetadataAnnotationTarget
import com.facebook.metagen.RequireParentAnnotation

/**
 * SOURCE retention keeps these annotations out of class files, so only compile-time processing
 * such as the listed generator can see them.
 */
@Retention(AnnotationRetention.SOURCE)
@CodeGeneratorMetadataAnnotation(
    generator = "com.facebook.metagen.generator.custom.appinit.AppInitDataGenerator",
    targets = MetadataAnnotationTarget.CLASS,
    nestedAnnotations =
        [
            AppInit.OnProcessInit::class,
            AppInit.OnApplicationInit::class,
            AppInit.OnAttachBaseContext::class],
    globalTemplateNames =
        [
            "OnApplicationInitInvoker.mustache",
            "OnProcessInitInvoker.mustache",
            "OnAttachBaseContextInvoker.mustache"],
)
annotation class AppInit {
  enum class PriorityHint {
    CRITICAL_PATH,
    VERY_HIGH,
    HIGH,
    NORMAL,
    LOW,
  }

  /**
   * Entry order matters, because current() maps an ordinal straight into values(). Reordering or
   * inserting entries changes which category a given ordinal selects; for example, ordinal 2 is
   * SecondarySingleDex today.
   */
  enum class ProcessCategory {
    Default,
    SecondaryMinimal,
    SecondarySingleDex,
    SecondaryMultiDex,
    DexOpt,
    LightweightVR,
    ;

    companion object {
      /**
       * Null means the category has not been resolved yet. Volatile makes a stored value visible
       * to other threads.
       */
      @Volatile private var _current: ProcessCategory? = null

      @JvmStatic
      fun current(): ProcessCategory? {
        // There is no lock, so concurrent first calls may each look up the ordinal and write it.
        // An ordinal outside 0..5 throws ArrayIndexOutOfBoundsException rather than returning
        // null.
        if (_current == null) {
          _current = values()[ProcessCategoryMappingUtil.getCurrentProcessCategoryOrdinal()]
        }

        return _current
      }
    }
  }

  /**
   * Among the annotations here, only OnApplicationInit takes an InfraType, and it defaults to
   * NOT_INFRA.
   */
  enum class InfraType {
    CRITICAL,
    OPTIONAL,
    NOT_INFRA,
  }

  // Used in configOverride declarations below
  annotation class ConfigOverride(
      val disabled: Boolean = false,
      val priorityHint: PriorityHint = PriorityHint.NORMAL,
      val dependencies: Array<AppInitId> = [],
      val process: Array<ProcessCategory> = [],
  )

  /**
   * process has no default here, so every use must list its categories. By default the entry is
   * enabled, NORMAL priority, with no dependencies.
   */
  @Retention(AnnotationRetention.SOURCE)
  @Target(
      AnnotationTarget.FUNCTION,
      AnnotationTarget.PROPERTY_GETTER,
      AnnotationTarget.PROPERTY_SETTER,
  )
  @RequireParentAnnotation(AppInit::class)
  annotation class OnProcessInit(
      val id: AppInitId,
      val disabled: Boolean = false,
      val priorityHint: PriorityHint = PriorityHint.NORMAL,
      val dependencies: Array<AppInitId> = [],
      val process: Array<ProcessCategory>,
      val configOverride_runWithCriticalPriority: ConfigOverride = ConfigOverride(),
      val configOverride_loadLibColdstartAfterLacrimaAndLoom: ConfigOverride = ConfigOverride(),
      val configOverride_loadLibColdstartAfterDisablingRuntimeVerification: ConfigOverride =
          ConfigOverride(),
      val configOverride_useOnProcessDestinationDecider: ConfigOverride = ConfigOverride(),
      val configOverride_preloadNativeLibraries: ConfigOverride = ConfigOverride(),
      val configOverride_biz4aParallelizeEarlyInits: ConfigOverride = ConfigOverride(),
      val configOverride_expandedUiDeps: ConfigOverride = ConfigOverride(),
  )

  @Retention(AnnotationRetention.SOURCE)
  @Target(
      AnnotationTarget.FUNCTION,
      AnnotationTarget.PROPERTY_GETTER,
      AnnotationTarget.PROPERTY_SETTER,
  )
  /**
   * Unlike the other two annotations, process defaults to only ProcessCategory.Default, and
   * startDestinations defaults to empty.
   */
  @RequireParentAnnotation(AppInit::class)
  annotation class OnApplicationInit(
      val id: AppInitId,
      val disabled: Boolean = false,
      val infraType: InfraType = InfraType.NOT_INFRA,
      val priorityHint: PriorityHint = PriorityHint.NORMAL,
      val dependencies: Array<AppInitId> = [],
      val process: Array<ProcessCategory> = [ProcessCategory.Default],
      val startDestinations: IntArray = [],
      val configOverride_disableGatekeeperStoreInit: ConfigOverride = ConfigOverride(),
      val configOverride_disableEarlyMqttInit: ConfigOverride = ConfigOverride(),
      val configOverride_loadHighPriInitsAfterMCInit: ConfigOverride = ConfigOverride(),
      val configOverride_biz4aRunPresenceInitAfterStartupQPLInit: ConfigOverride =
          ConfigOverride(),
      val configOverride_loadLibColdstartAfterLacrimaAndLoom: ConfigOverride = ConfigOverride(),
      val configOverride_loadLibColdstartAfterDisablingRuntimeVerification: ConfigOverride =
          ConfigOverride(),
      val configOverride_biz4aParallelizeEarlyInits: ConfigOverride = ConfigOverride(),
      val configOverride_expandedUiDeps: ConfigOverride = ConfigOverride(),
  )

  @Retention(AnnotationRetention.SOURCE)
  @Target(
      AnnotationTarget.FUNCTION,
      AnnotationTarget.PROPERTY_GETTER,
      AnnotationTarget.PROPERTY_SETTER,
  )
  /**
   * This is the smallest variant: it has no disabled flag and no config overrides, and process
   * must be given explicitly.
   */
  @RequireParentAnnotation(AppInit::class)
  annotation class OnAttachBaseContext(
      val id: AppInitId,
      val priorityHint: PriorityHint = PriorityHint.NORMAL,
      val dependencies: Array<AppInitId> = [],
      val process: Array<ProcessCategory>,
  )
}

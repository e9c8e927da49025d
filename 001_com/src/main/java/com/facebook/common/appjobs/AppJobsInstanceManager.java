package com.facebook.common.appjobs;

public class AppJobsInstanceManager {

  /**
   * A null instance throws NullPointerException from getClass; a class whose simple name has no
   * JobClass constant throws IllegalArgumentException from valueOf.
   */
  public static void enableInstance(Object instance) {
    // valueOf throws for classes that are not listed in JobClass, i.e. classes that are
    // ineligible for instance-level AppJobs enablement.
    switch (JobClass.valueOf(instance.getClass().getSimpleName())) {
      // If you are adding a new class, or modifying an existing one to be eligible for
      // instance-level AppJobs enablement, make sure you add methods to register and unregister
      // instances of that class. Then, add the class below.

      // The life cycle methods of the class need to be replaced with methods that set up and tear
      // down app jobs.
    }

    // Each case added above must return after registering the instance, since falling out of the
    // switch always ends in this exception.
    throw new RuntimeException(
        "Jobs belong to class "
            + instance.getClass().getSimpleName()
            + " are not eligible for instance-level AppJobs enablement, either because the class is a Singleton,"
            + " or because not all of its AppJobs.OnTrigger-annotated methods are RuntimeEnabled.");
  }

  public static void disableInstance(Object instance) {
    // valueOf throws for classes that are not listed in JobClass, i.e. classes that are
    // ineligible for instance-level AppJobs enablement.
    switch (JobClass.valueOf(instance.getClass().getSimpleName())) {
      // If you are adding a new class, or modifying an existing one to be eligible for
      // instance-level AppJobs enablement, make sure you add methods to register and unregister
      // instances of that class. Then, add the class below.

      // The life cycle methods of the class need to be replaced with methods that set up and tear
      // down app jobs.
    }

    // Each case added above must return after unregistering the instance, since falling out of the
    // switch always ends in this exception.
    throw new RuntimeException(
        "Jobs belong to class "
            + instance.getClass().getSimpleName()
            + " are not eligible for instance-level AppJobs enablement, either because the class is a Singleton,"
            + " or because not all of its AppJobs.OnTrigger-annotated methods are RuntimeEnabled.");
  }

  /**
   * Unlike enable and disable, an unlisted name is ignored here, because a String switch with no
   * matching case does nothing.
   */
  public static void clearEnabledInstancesOfNonSingletonJob(
      String simpleClassName) {
    // If you are adding a new class, or modifying an existing one to be eligible for
    // instance-level AppJobs enablement, make sure you add methods to register and unregister
    // instances of that class. Then, add the class below.
    switch (simpleClassName) {
      // The life cycle methods of the class need to be replaced with methods that set up and tear
      // down app jobs.
    }
  }

  /**
   * Constant names must equal getSimpleName() of the class, because the lookup is valueOf on that
   * name. Two classes with the same simple name would share one constant.
   */
  enum JobClass {
    // Define all RuntimeEnabled non-singleton job classes that are eligible for instance-level
    // AppJobs enablement here.
  }
}

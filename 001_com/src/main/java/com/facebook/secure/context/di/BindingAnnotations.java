package com.facebook.secure.context.di;

import com.facebook.infer.annotation.Nullsafe;
import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Guice binding annotations that qualify injection points, so that several differently configured
 * objects of one type can be bound and requested separately. Examples are the variants of intent
 * launcher and the enforcement and reporter instances. Each has runtime retention, which Guice
 * needs in order to read them by reflection.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BindingAnnotations {

  /**
   * These annotations declare no members, so Guice matches them by type alone. Adding an attribute
   * would make bindings also compare its values.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SecureContextEnforcement {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SecureContextReporter {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface InternalIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SameKeyOtherAppFirstIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface SameKeySameAppFirstIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface FamilyIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface FamilySameAppFirstIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface FamilyWithoutCallerIdentityIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface AccessibleByAnyAppIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ExternalIntentLauncher {}

  /**
   * This annotation shares its simple name with the launcher class. Files using both must fully
   * qualify one of them.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ThirdPartyIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface AnyIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface FacebookActivityLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface NonFacebookActivityLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface LegacyNonFacebookMigrationIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ThirdPartyMigrationIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface AccessibleByAnyAppCodemodIntentLauncher {}

  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface InAppBrowserMigrationIntentLauncher {}
}

package com.meta.foa.sessionscoped;

import com.facebook.annotations.Generated;
import com.facebook.ultralight.ULStatics;
import com.meta.foa.session.FoaUserSession;

import org.jetbrains.annotations.NotNull;

@Generated(value = "By: UltralightStaticsAnnotationProcessor")
public class FoaUserSessionScopedObjectProviderStatic {
  public static @NotNull Object getFoaScopedClass(
      @NotNull FoaUserSession foaUserSession,
      @NotNull Class<?> clz,
      @NotNull SupplierWrapper fallbackSupplier) {
    return ULStatics
            .com_meta_foa_sessionscoped_FoaUserSessionScopedObjectProvider_getFoaScopedClass(
                foaUserSession, clz, fallbackSupplier);
  }
}

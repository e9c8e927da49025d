package com.meta.foa.session;

import android.os.Bundle;

import com.facebook.annotations.Generated;
import com.facebook.ultralight.ULStatics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Generated("By: UltralightStaticsAnnotationProcessor")
public class FoaUserSessionBundleUtilBindingStatic {
    public static void writeToBundle(@NotNull FoaUserSession foaUserSession, @NotNull Bundle bundle) {
        ULStatics.com_meta_foa_session_FoaUserSessionBundleUtilBinding_writeToBundle(foaUserSession, bundle);
    }

    @Nullable
    public static FoaUserSession readFromBundle(@NotNull Bundle bundle) {
        return ULStatics.com_meta_foa_session_FoaUserSessionBundleUtilBinding_readFromBundle(bundle);
    }
}

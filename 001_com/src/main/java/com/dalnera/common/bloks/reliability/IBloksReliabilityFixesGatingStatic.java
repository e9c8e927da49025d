package com.dalnera.common.bloks.reliability;

import com.facebook.annotations.Generated;
import com.facebook.ultralight.ULStatics;

@Generated("By: UltralightStaticsAnnotationProcessor")
public class IBloksReliabilityFixesGatingStatic {
    public static int[] getKeys() {
        return ULStatics.com_dalnera_common_bloks_reliability_IBloksReliabilityFixesGating_getKeys();
    }

    public static boolean keyExists(int i) {
        return ULStatics.com_dalnera_common_bloks_reliability_IBloksReliabilityFixesGating_keyExists(i);
    }

    public static boolean enableNavigationRegistryLeakFix(int i) {
        return ULStatics.com_dalnera_common_bloks_reliability_IBloksReliabilityFixesGating_enableNavigationRegistryLeakFix(i);
    }
}

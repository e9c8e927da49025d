package com.facebook.pushlite.plugins;

import com.facebook.annotations.Generated;
import com.facebook.pushlite.common.PushLiteLogger;
import com.facebook.ultralight.ULStatics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Generated("By: UltralightStaticsAnnotationProcessor")
public class ISuppressionPluginStatic {
	public static String[] getKeys() {
		return ULStatics.com_facebook_pushlite_plugins_ISuppressionPlugin_getKeys();
	}

	public static boolean keyExists(String key) {
		return ULStatics.com_facebook_pushlite_plugins_ISuppressionPlugin_keyExists(key);
	}

	public static String keyOrDefault(String key) {
		if (keyExists(key)) {
			return key;
		} else {
			return "default";
		}
	}

	public static void performSuppress(String key, @NotNull PushSdkPipelineContext pushSdkPipelineContext, @Nullable PushLiteLogger logger) {
		ULStatics.com_facebook_pushlite_plugins_ISuppressionPlugin_performSuppress(key, pushSdkPipelineContext, logger);
	}
}

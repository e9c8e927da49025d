package com.facebook.pushlite.plugins;

import com.facebook.annotations.Generated;
import com.facebook.ultralight.ULStatics;

import org.jetbrains.annotations.NotNull;

@Generated("By: UltralightStaticsAnnotationProcessor")
public class ISilentPushSnapshotHookStatic {
	public static String[] getKeys() {
		return ULStatics.com_facebook_pushlite_plugins_ISilentPushSnapshotHook_getKeys();
	}

	public static boolean keyExists(String key) {
		return ULStatics.com_facebook_pushlite_plugins_ISilentPushSnapshotHook_keyExists(key);
	}

	public static String keyOrDefault(String key) {
		if (keyExists(key)) {
			return key;
		} else {
			return "default";
		}
	}

	public static void onSilentPushReceived(String key, @NotNull PushSdkPipelineContext pipelineContext) {
		ULStatics.com_facebook_pushlite_plugins_ISilentPushSnapshotHook_onSilentPushReceived(key, pipelineContext);
	}
}

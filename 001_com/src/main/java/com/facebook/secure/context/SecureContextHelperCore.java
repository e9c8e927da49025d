package com.facebook.secure.context;

import android.content.Context;

import com.facebook.secure.receiver.DynamicBroadcastReceiverBase;
import com.facebook.secure.trustedapp.TrustedApp;

/** The launchers and receiver registration of the secure context, without the injector. */
public interface SecureContextHelperCore {

  InternalScopedIntentLauncher internal();

  ScopedIntentLauncher trustedAppWithDomain(TrustedApp trustedApp, String domain);

  ThirdPartyIntentLauncher thirdParty();

  boolean registerBroadcastReceiver(Context context, DynamicBroadcastReceiverBase receiver);
}

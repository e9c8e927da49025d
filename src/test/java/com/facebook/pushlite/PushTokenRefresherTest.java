package com.facebook.pushlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;

import com.facebook.common.time.SystemClock;
import com.facebook.crudolib.prefs.LightSharedPreferencesFactory;
import com.facebook.pushlite.common.GetTokenException;
import com.facebook.pushlite.common.PushTokenProvider;
import com.facebook.pushlite.common.RetryableGetTokenException;
import com.facebook.pushlite.encryption.EncryptionEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushTokenRefresherTest {

  @Test
  public void failedSendCountsAttemptsAndPausesAtTheRetryLimit() {
    TokenStoreUtil store =
        new TokenStoreUtil(
            SystemClock.get(),
            new LightSharedPreferencesFactory(RuntimeEnvironment.getApplication()),
            1000);
    SimpleArrayMap<String, PushTokenProvider> providers = new SimpleArrayMap<>();
    providers.put(
        "P",
        new PushTokenProvider() {
          @Override
          public String getName() {
            return "P";
          }

          @Override
          public String getToken() {
            return "t";
          }

          @Override
          public boolean isAvailable() {
            return true;
          }

          @Override
          public int getRegistrationRetryLimit() {
            return 2;
          }

          @Override
          public void getTokenAsync(GetTokenCallback getTokenCallback) {}

          @Override
          public void forgetToken() {}
        });
    ArrayList<PushTokenSender> senders = new ArrayList<>();
    senders.add(
        new PushTokenSender() {
          @Override
          public String getPushTokenSenderName() {
            return "S";
          }

          @Override
          public boolean registerToken(String name, String token, EncryptionEntry entry)
              throws IOException {
            throw new IOException("down");
          }

          @Override
          public boolean unregisterToken(String name, String token) {
            return true;
          }
        });
    List<Integer> attempts = new ArrayList<>();
    PushTokenRefresher refresher =
        new PushTokenRefresher(
            store,
            providers,
            senders,
            false,
            null,
            new TokenRefreshListener() {
              @Override
              public void onSuccess() {}

              @Override
              public void onFailure(String errorMessage, GetTokenException exception) {
                attempts.add(((RetryableGetTokenException) exception).getAttemptTimes());
              }
            });

    assertTrue(refresher.refreshTokenProviderIfNecessary("P", false));
    assertEquals(1, refresher.getAllTokenProvidersThatNeedUpdate().size());
    assertTrue(refresher.refreshTokenProviderIfNecessary("P", false));

    assertEquals(List.of(1, 2), attempts);
    assertTrue(store.isTokenRefreshPaused("P"));
    assertTrue(refresher.getAllTokenProvidersThatNeedUpdate().isEmpty());
  }
}

package com.facebook.pushlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.common.time.SystemClock;
import com.facebook.crudolib.prefs.LightSharedPreferencesFactory;
import com.facebook.pushlite.encryption.EncryptionEntry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TokenDecryptorTest {
  private final List<Map<String, Object>> mEvents = new ArrayList<>();

  private final Logger<Object> mLogger =
      new Logger<Object>() {
        @Override
        public TypedEvent<Object> acquireEvent(String eventName) {
          return acquireEvent(eventName, null);
        }

        @Override
        public TypedEvent<Object> acquireEvent(String eventName, Object config) {
          return new TypedEvent<Object>(eventName, config, true) {
            @Override
            public void log() {
              mEvents.add(getFields());
            }
          };
        }
      };

  @Test
  public void decryptsWithStoredEntryAndReportsUnknownKey() throws Exception {
    byte[] key = new byte[16];
    byte[] iv = new byte[12];
    iv[0] = 7;
    TokenStoreUtil store =
        new TokenStoreUtil(
            SystemClock.get(),
            new LightSharedPreferencesFactory(RuntimeEnvironment.getApplication()),
            1000);
    store.storeEncryptionEntry(
        "FCM",
        3,
        new EncryptionEntry(Base64.encodeToString(key, Base64.NO_WRAP), 3, "AES/GCM/NoPadding", 0)
            .serialize());
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
    byte[] sealed = cipher.doFinal("tok".getBytes(StandardCharsets.UTF_8));
    byte[] message = new byte[iv.length + sealed.length];
    System.arraycopy(iv, 0, message, 0, iv.length);
    System.arraycopy(sealed, 0, message, iv.length, sealed.length);
    String cipherText = Base64.encodeToString(message, Base64.DEFAULT);
    TokenDecryptor decryptor =
        new TokenDecryptor(store, new TokenDecryptionLogger(new PushPigeonDriver(mLogger)));

    assertEquals("tok", decryptor.decrypt("FCM", cipherText, 3, "p1"));
    assertNull(decryptor.decrypt("FCM", cipherText, 4, "p2"));
    assertNull(decryptor.decrypt("FCM", "AAAA", 3, "p3"));

    assertEquals("success", mEvents.get(0).get("status"));
    assertEquals("key_not_found", mEvents.get(1).get("status"));
    assertEquals(4L, mEvents.get(1).get("target_key_id"));
  }
}

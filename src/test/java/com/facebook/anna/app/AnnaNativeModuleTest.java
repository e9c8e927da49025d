/*
 * Drives the React Native module's bridge methods the way JavaScript calls them, each with a
 * RecordingPromise, on a Robolectric application. Each test sets the shadows it needs: package
 * manager, telephony, Wi-Fi, location, notifications, content or settings. setUp sets the global
 * app context and builds a fresh ReactApplicationContext and module. tearDown resets the Google
 * sign-in accounts and advertising id info that some tests set. installApp adds a fake package
 * with a launcher activity and one extra filter, which controls which apps count as installed,
 * openable or able to handle an intent. Answers are read after the main looper idles, or after
 * awaiting the latch when the answer may come later.
 */
package com.facebook.anna.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.facebook.anna.app.appactivity.AnnaAccessibilityService;
import com.facebook.anna.app.push.pushlight.AnnaPushManager;
import com.facebook.anna.familyid.AnnaPhoneIdStore;
import com.facebook.anna.network.client.AnnaOkHttpClientModule;
import com.facebook.anna.storage.SharedPrefsManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.pushlite.tokenprovider.fcm.FcmPushTokenProvider;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.meta.common.appcontext.AppContext;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** The native module's bridge jobs, called as JavaScript calls them, with a recording Promise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnaNativeModuleTest {
  /**
   * The exact component name the accessibility setting must list; one test also uses it cut short
   * by one character.
   */
  private static final String ACCESSIBILITY_SERVICE =
      "com.facebook.viewpoints/com.facebook.anna.app.appactivity.AnnaAccessibilityService";

  /**
   * The bridge's Promise, whose two JavaScript callbacks keep every answer that the module gives;
   * a test can wait for the first one.
   */
  private static final class RecordingPromise {
    /**
     * Thread-safe lists plus a latch that either callback counts down, so await can wait for the
     * first answer whatever thread gives it.
     */
    final List<Object> values = new CopyOnWriteArrayList<>();
    final List<String> errorCodes = new CopyOnWriteArrayList<>();
    final CountDownLatch answered = new CountDownLatch(1);
    final Promise promise =
        new PromiseImpl(
            args -> {
              values.add(args[0]);
              answered.countDown();
            },
            args -> {
              errorCodes.add(((ReadableMap) args[0]).getString("code"));
              answered.countDown();
            });

    /**
     * Waits up to five seconds for the first answer and fails the test if none comes; it does not
     * idle the looper itself.
     */
    RecordingPromise await() throws InterruptedException {
      assertTrue(answered.await(5, TimeUnit.SECONDS));
      return this;
    }

    @Nullable
    Object value() {
      // Idles the main looper, then requires exactly one answer in total; on failure the message
      // shows any error codes, so a rejection is visible when a value was expected.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(errorCodes.toString(), 1, values.size() + errorCodes.size());
      return values.get(0);
    }

    String errorCode() {
      // The counterpart of value: on failure it shows the resolved values, and it returns the
      // first error code.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(values.toString(), 1, values.size() + errorCodes.size());
      return errorCodes.get(0);
    }
  }

  /** A provider that has no stream for any file. */
  public static final class NoStreamProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    @Nullable
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
      // Returning null here is what makes hashFile reject this provider's URIs with NULL_PATH.
      return null;
    }

    @Override
    @Nullable
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
      return null;
    }

    @Override
    @Nullable
    public String getType(Uri uri) {
      return null;
    }

    @Override
    @Nullable
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  private Application mApp;
  private PackageManager mPackageManager;
  private ReactApplicationContext mReactContext;
  private AnnaNativeModule mModule;

  @Before
  public void setUp() {
    mApp = RuntimeEnvironment.getApplication();
    AppContext.set(mApp);
    mPackageManager = mApp.getPackageManager();
    mReactContext = new ReactApplicationContext(mApp);
    mModule = new AnnaNativeModule(mReactContext);
  }

  @After
  public void tearDown() {
    // Resets shared sign-in and advertising state so one test's accounts and id do not carry into
    // the next.
    GoogleSignIn.setDeviceAccounts();
    AdvertisingIdClient.setAdvertisingIdInfo(null);
  }

  /**
   * Hands the recording's promise to one bridge method and returns the recording unread, so a test
   * can act first, for example send a broadcast or an activity result, and read the answer after.
   */
  private static RecordingPromise call(Consumer<Promise> method) {
    RecordingPromise recording = new RecordingPromise();
    method.accept(recording.promise);
    return recording;
  }

  private Activity resumeActivity() {
    // The activity is set up and then reported to the React context as resumed, so module calls
    // that need a current activity find one.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    mReactContext.onHostResume(activity);
    return activity;
  }

  /**
   * Installs packageName with version code 42 and the given enabled flag. It gives the package a
   * Main activity that answers the launcher intent, and adds the given filter to that activity
   * with the default category.
   */
  private ComponentName installApp(String packageName, boolean enabled, IntentFilter filter) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    info.applicationInfo.enabled = enabled;
    info.setLongVersionCode(42);
    shadowOf(mPackageManager).installPackage(info);
    ComponentName activity = new ComponentName(packageName, packageName + ".Main");
    shadowOf(mPackageManager).addActivityIfNotPresent(activity);
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    shadowOf(mPackageManager).addIntentFilterForActivity(activity, launcher);
    // The default category is added because implicit intents resolve only to filters that declare
    // it.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(mPackageManager).addIntentFilterForActivity(activity, filter);
    return activity;
  }

  private ComponentName installApp(String packageName, boolean enabled) {
    // A filter on an action no test sends, so the app answers only the launcher intent.
    return installApp(packageName, enabled, new IntentFilter("com.example.NOTHING"));
  }

  @Test
  public void storedValuesAndTheAccessTokenReadBack() {
    mModule.saveKeyValueString("k", "v");
    // The default "d" is not returned because k was stored first.
    assertEquals("v", call(p -> mModule.readKeyValueString("k", "d", p)).value());
    mModule.saveKeyValueNumber("n", 0.1);
    assertEquals(0.1, call(p -> mModule.readKeyValueNumber("n", 0, p)).value());

    mModule.setAnnaAccessToken("t");
    assertEquals("t", call(mModule::getAnnaAccessToken).value());
    mModule.removeAnnaAccessToken();
    // After removal the token reads back as null.
    assertNull(call(mModule::getAnnaAccessToken).value());
  }

  @Test
  public void deviceDetailsCarryTheSimNetworkReferrerAndFamilyId() throws Exception {
    ShadowTelephonyManager telephony = shadowOf(mApp.getSystemService(TelephonyManager.class));
    // Of "310260", the first three digits come back as mcc and the last three as mnc.
    telephony.setSimOperator("310260");
    telephony.setSimState(TelephonyManager.SIM_STATE_READY);
    new SharedPrefsManager().edit().putString("install_referrer", "utm_source=ad").commit();
    new AnnaPhoneIdStore(mApp).setPhoneId("family-id");
    shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
    WifiInfo wifi = ShadowWifiInfo.newInstance();
    shadowOf(wifi).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}));
    shadowOf(mApp.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
    TimeZone timeZone = TimeZone.getDefault();
    // GMT+05:30 is 5.5 hours, so the expected offset is 5.5 × 3600 = 19800 seconds; the old
    // default zone is restored in finally so later tests keep it.
    TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
    try {
      ReadableMap details = (ReadableMap) call(mModule::getDeviceDetails).value();
      assertEquals("310", details.getString("mcc"));
      assertEquals("260", details.getString("mnc"));
      assertTrue(details.getBoolean("has_sim"));
      assertEquals(19800, details.getInt("timezone_offset_secs"));
      assertEquals("utm_source=ad", details.getString("referral"));
      assertEquals("127.0.0.1", details.getString("client_ip"));
      assertEquals("family-id", details.getString("fb_family_device_identifier"));

      // A four-digit operator gives null for both mcc and mnc.
      telephony.setSimOperator("1234");
      details = (ReadableMap) call(mModule::getDeviceDetails).value();
      assertNull(details.getString("mcc"));
      assertNull(details.getString("mnc"));
    } finally {
      TimeZone.setDefault(timeZone);
    }
  }

  @Test
  public void deviceDetailsAndTheGlobalClientsUserAgentCarryTheManifestsVersion()
      throws Exception {
    ReadableMap details = (ReadableMap) call(mModule::getDeviceDetails).value();
    // The expected version is the one the manifest used by this build declares; the User-Agent
    // below must carry the same one.
    assertEquals("330.0.0.5.106", details.getString("app_version"));

    // As the app's set-up does (AnnaApplicationImpl.onCreate).
    AnnaOkHttpClientModule.setAsGlobalClient(mApp);
    MockWebServer server = new MockWebServer();
    server.enqueue(new MockResponse());
    server.start();
    try {
      OkHttpClientProvider.getOkHttpClient()
          .newCall(new Request.Builder().url(server.url("/")).build())
          .execute()
          .close();
      // The User-Agent must begin with the app name, a slash, that version, a space and an opening
      // parenthesis; the rest is not checked.
      assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("Anna/330.0.0.5.106 ("));
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void hashFileDigestsTheContentAndRejectsBadInput() {
    ShadowContentResolver resolver = shadowOf(mApp.getContentResolver());
    String abc = "content://com.example.files/abc";
    // A content URI whose stream yields the three bytes of "abc".
    resolver.registerInputStreamSupplier(
        Uri.parse(abc), () -> new ByteArrayInputStream("abc".getBytes(UTF_8)));
    // With a null algorithm the module still hashes, answering with 64 lowercase hex characters, a
    // 32-byte digest.
    assertEquals(
        "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        call(p -> mModule.hashFile(abc, null, p)).value());

    // An empty string is rejected as INVALID_URI, and so is a file scheme URI.
    assertEquals("INVALID_URI", call(p -> mModule.hashFile("", null, p)).errorCode());
    assertEquals(
        "INVALID_URI", call(p -> mModule.hashFile("file:///sdcard/abc", null, p)).errorCode());
    // An unknown algorithm name gives INVALID_ALGORITHM.
    assertEquals("INVALID_ALGORITHM", call(p -> mModule.hashFile(abc, "NOPE", p)).errorCode());
    // This provider's openFile returns null, which the module reports as NULL_PATH.
    Robolectric.setupContentProvider(NoStreamProvider.class, "com.example.nostream");
    assertEquals(
        "NULL_PATH",
        call(p -> mModule.hashFile("content://com.example.nostream/x", null, p)).errorCode());
  }

  @Test
  public void onlyEnabledAppsCountAsInstalledAndOpen() {
    // Both packages are installed and launchable; only the enabled flag differs.
    ComponentName enabled = installApp("com.example.on", true);
    installApp("com.example.off", false);

    assertEquals(true, call(p -> mModule.isAppInstalled("com.example.on", p)).value());
    assertEquals(false, call(p -> mModule.isAppInstalled("com.example.off", p)).value());
    assertEquals(false, call(p -> mModule.isAppInstalled("com.example.none", p)).value());
    assertEquals(42, call(p -> mModule.getAppVersionCode("com.example.on", p)).value());
    // The disabled app gives null, not its installed version code 42.
    assertNull(call(p -> mModule.getAppVersionCode("com.example.off", p)).value());

    assertEquals(true, call(p -> mModule.openApp("com.example.on", p)).value());
    // openApp started the enabled app's Main activity, the one with the launcher filter.
    assertEquals(enabled, shadowOf(mApp).getNextStartedActivity().getComponent());
    assertEquals(false, call(p -> mModule.openApp("com.example.off", p)).value());
    assertEquals(false, call(p -> mModule.openApp("com.example.none", p)).value());
    // Neither the disabled nor the missing app started anything.
    assertNull(shadowOf(mApp).getNextStartedActivity());
  }

  @Test
  public void openAppStoreOpensThePlayStoreElseTheWebStore() {
    WritableMap utm = Arguments.createMap();
    // The space in "a b" must come back decoded, and the null ref must come back as an empty
    // parameter.
    utm.putString("utm", "a b");
    utm.putString("ref", null);
    // No store package is installed, so hasPlaystore is false and openAppStore opens the web URL
    // with no component set.
    assertEquals(false, call(mModule::hasPlaystore).value());
    assertEquals(true, call(p -> mModule.openAppStore("com.x", utm, p)).value());
    Intent web = shadowOf(mApp).getNextStartedActivity();
    assertTrue(web.getDataString().startsWith("https://play.google.com/store/apps/details?"));
    assertEquals("a b", web.getData().getQueryParameter("utm"));
    assertEquals("com.x", web.getData().getQueryParameter("id"));
    assertEquals("", web.getData().getQueryParameter("ref"));
    assertNull(web.getComponent());

    // Installing com.android.vending with a view filter for the market scheme makes hasPlaystore
    // true and sends the next open to that component.
    IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
    market.addDataScheme("market");
    ComponentName store = installApp("com.android.vending", true, market);
    assertEquals(true, call(mModule::hasPlaystore).value());
    assertEquals(true, call(p -> mModule.openAppStore("com.x", utm, p)).value());
    Intent storeIntent = shadowOf(mApp).getNextStartedActivity();
    assertEquals("market", storeIntent.getScheme());
    // The market intent carries the same query, id, utm and ref, as the web URL did.
    assertEquals(web.getData().getQuery(), storeIntent.getData().getQuery());
    assertEquals(store, storeIntent.getComponent());
  }

  @Test
  public void openEmailAppShowsAChooserOfTheMailAppsElseTheEmailCategory() {
    // No activity has been resumed, so openEmailApp answers false.
    assertEquals(false, call(mModule::openEmailApp).value());

    Activity activity = resumeActivity();
    assertEquals(true, call(mModule::openEmailApp).value());
    // With an activity but no mail apps installed, it falls back to an intent with the email app
    // category.
    assertTrue(
        shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_EMAIL));

    IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
    mailto.addDataScheme("mailto");
    // With two apps answering SENDTO mailto, the result is a chooser whose initial intents array
    // holds 1 entry.
    installApp("com.example.mail", true, new IntentFilter(mailto));
    installApp("com.example.post", true, new IntentFilter(mailto));
    assertEquals(true, call(mModule::openEmailApp).value());
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
  }

  @Test
  public void smsHashAndCodeComeFromTheSignatureAndTheRetrievedSms() throws Exception {
    String packageName = mApp.getPackageName();
    // A signature with a known string is set on this package so the test can rebuild the expected
    // hash.
    shadowOf(mPackageManager).getInternalMutablePackageInfo(packageName).signatures =
        new Signature[] {new Signature("0a1b2c")};
    // The expected hash is SHA-256 of the package name, a space and the signature string, cut to
    // its first 9 bytes and Base64-encoded without padding or wrapping, giving 12 characters. The
    // module answers with the first 11 of them.
    byte[] digest =
        MessageDigest.getInstance("SHA-256").digest((packageName + " 0a1b2c").getBytes(UTF_8));
    String hash =
        Base64.encodeToString(Arrays.copyOf(digest, 9), Base64.NO_PADDING | Base64.NO_WRAP);
    assertEquals(hash.substring(0, 11), call(mModule::getHashForSms).value());

    // A gms package is installed and the send permission granted before a code is requested.
    installApp("com.google.android.gms", true);
    shadowOf(mApp).grantPermissions(SmsRetriever.SEND_PERMISSION);
    RecordingPromise code = call(p -> mModule.getCodeFromSms(60000, p));
    // Pending main looper work runs before the broadcast is sent.
    shadowOf(Looper.getMainLooper()).idle();
    mApp.sendBroadcast(
        new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is 123456\nFA+9qCX9VSu"));
    // Only the six digits after "Your code is" come back, without the prefix or the trailing line.
    assertEquals("123456", code.value());

    RecordingPromise late = call(p -> mModule.getCodeFromSms(1000, p));
    // Advancing the clock 1001 ms passes the 1000 ms timeout, so the promise rejects with the
    // receiver's timeout code.
    shadowOf(Looper.getMainLooper()).idleFor(1001, TimeUnit.MILLISECONDS);
    assertEquals(AnnaSmsReceiver.ERROR_TIMEOUT, late.errorCode());
  }

  @Test
  public void hintsGiveThePickedIdentifierAndACancelledPickRejects() {
    Activity activity = resumeActivity();
    // The hint is answered by delivering a result with HINT_REQUEST_CODE to the React context,
    // carrying a credential whose id is the phone number.
    RecordingPromise phone = call(mModule::getPhoneNumberHint);
    mReactContext.onActivityResult(
        activity,
        AnnaPicker.HINT_REQUEST_CODE,
        Activity.RESULT_OK,
        new Intent()
            .putExtra(Credential.EXTRA_KEY, new Credential.Builder("+15551234567").build()));
    assertEquals("+15551234567", phone.value());

    RecordingPromise email = call(mModule::getEmailAddressHint);
    mReactContext.onActivityResult(
        activity, AnnaPicker.HINT_REQUEST_CODE, Activity.RESULT_CANCELED, null);
    // A cancelled result with no data rejects with hint_cancelled.
    assertEquals("hint_cancelled", email.errorCode());
  }

  @Test
  public void getLocationGivesAFreshLastLocationWithPermission() {
    ShadowLocationManager locations = shadowOf(mApp.getSystemService(LocationManager.class));
    locations.setLocationEnabled(true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(48.85);
    fix.setLongitude(2.35);
    // The wall time and elapsed time are both set to now, so the fix counts as fresh.
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    // Without a location permission the answer is null even though a fix exists.
    assertNull(call(mModule::getLocation).value());

    shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ReadableMap location = (ReadableMap) call(mModule::getLocation).value();
    assertEquals(48.85, location.getDouble("latitude"), 0);
    assertEquals(2.35, location.getDouble("longitude"), 0);

    // Made 20 minutes old, the same fix is no longer returned.
    fix.setTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(20));
    locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    assertNull(call(mModule::getLocation).value());
  }

  @Test
  public void pushNotificationsCountAsOnOnlyWhenNoSwitchIsOff() {
    NotificationManager notifications = mApp.getSystemService(NotificationManager.class);
    // One channel at default importance, with notifications on, reads as enabled.
    notifications.createNotificationChannel(
        new NotificationChannel("on", "On", NotificationManager.IMPORTANCE_DEFAULT));
    assertEquals(true, call(mModule::isPushNotifEnabled).value());

    notifications.createNotificationChannel(
        new NotificationChannel("off", "Off", NotificationManager.IMPORTANCE_NONE));
    assertEquals(false, call(mModule::isPushNotifEnabled).value());

    notifications.deleteNotificationChannel("off");
    // With the off channel deleted, turning notifications off for the app still gives false.
    shadowOf(notifications).setNotificationsEnabled(false);
    assertEquals(false, call(mModule::isPushNotifEnabled).value());
  }

  @Test
  public void accessibilityServiceCountsByItsExactNameAndDisablesWhenConnected() {
    String setting = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES;
    // The setting lists services separated by colons; the name cut short by one character does not
    // count, so only the whole name matches.
    String prefix = ACCESSIBILITY_SERVICE.substring(0, ACCESSIBILITY_SERVICE.length() - 1);
    Settings.Secure.putString(mApp.getContentResolver(), setting, "com.example/.Reader:" + prefix);
    assertEquals(false, call(mModule::hasAccessibilityServices).value());
    Settings.Secure.putString(
        mApp.getContentResolver(), setting, "com.example/.Reader:" + ACCESSIBILITY_SERVICE);
    assertEquals(true, call(mModule::hasAccessibilityServices).value());

    // Before onServiceConnected runs this answers false; after it, true.
    assertEquals(false, call(mModule::disableAccessibilityService).value());
    AnnaAccessibilityService service = Robolectric.setupService(AnnaAccessibilityService.class);
    ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
    assertEquals(true, call(mModule::disableAccessibilityService).value());
  }

  @Test
  public void playSoundPlaysOnlyABundledSound() {
    // Every data source gets 200 ms of media info, so the outcome depends only on whether the name
    // is a bundled sound.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    assertFalse(mModule.playSound("no_such_sound"));
    assertTrue(mModule.playSound("rec_error"));
  }

  @Test
  public void googleSignInGivesTheAccountsIdToken() {
    // With no device accounts the silent sign-in resolves, not rejects, with the string
    // noAccountFound.
    assertEquals("noAccountFound", call(mModule::googleSilentSignIn).value());
    GoogleSignIn.setDeviceAccounts(new GoogleSignInAccount("cached-token"));
    assertEquals("cached-token", call(mModule::googleSilentSignIn).value());

    // With no resumed activity the login flow also resolves, with noActivityFound.
    assertEquals("noActivityFound", call(mModule::startGoogleLoginFlow).value());
    Activity activity = resumeActivity();
    RecordingPromise picked = call(mModule::startGoogleLoginFlow);
    // The request code is read from the started activity, and both results below are sent with it.
    int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
    mReactContext.onActivityResult(
        activity,
        requestCode,
        Activity.RESULT_OK,
        GoogleSignIn.resultData(new GoogleSignInAccount("picked-token")));
    assertEquals("picked-token", picked.value());

    RecordingPromise cancelled = call(mModule::startGoogleLoginFlow);
    mReactContext.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);
    // A cancelled flow resolves too, with a message starting with user_not_complete_login.
    assertTrue(((String) cancelled.value()).startsWith("user_not_complete_login"));
    // The earlier promise still holds exactly one value, so the cancelled result did not reach it.
    assertEquals("picked-token", picked.value());
  }

  @Test
  public void constantsNameThePushAppAndTheBuildKinds() {
    // Exactly these four keys; adding or removing a constant fails this test.
    assertEquals(
        Set.of("pushAppId", "pushEndpoint", "isProdBuild", "isInternalBuild"),
        mModule.getConstants().keySet());
  }

  @Test
  public void pushTokenIsTheStoredOneUntilDeleted() throws Exception {
    assertNull(call(mModule::getPushToken).value());
    MockWebServer server = new MockWebServer();
    server.start();
    // The push endpoint points at the mock server so the unregister request can be checked;
    // finally sets it back.
    System.setProperty(AnnaPushManager.ENDPOINT_PROPERTY, "http://127.0.0.1:" + server.getPort());
    try {
      AnnaPushManager.get()
          .getTokenStoreUtil()
          .recordLastTokenRefresh(FcmPushTokenProvider.NAME, "tok");
      assertEquals("tok", call(mModule::getPushToken).value());
      // The server answers true to the unregister call that deletePushToken makes, and afterwards
      // the token reads as null.
      server.enqueue(new MockResponse().setBody("true"));
      mModule.deletePushToken();
      assertEquals("/me/unregister_push_tokens", server.takeRequest().getPath());
      assertNull(call(mModule::getPushToken).value());
    } finally {
      System.setProperty(AnnaPushManager.ENDPOINT_PROPERTY, "http://127.0.0.1:9");
      server.shutdown();
    }
  }

  @Test
  public void fetchAdvertiserIdStoresAFreshIdWhenPlayServicesAllowTracking() throws Exception {
    String zeroId = SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mDefaultValue;
    // Without a gms package the answer is the key's default id; await waits for the answer before
    // value reads it.
    assertEquals(zeroId, call(mModule::fetchAdvertiserId).await().value());

    installApp("com.google.android.gms", true);
    // The gms package alone is not enough: with no advertising id info the default is still
    // returned.
    assertEquals(zeroId, call(mModule::fetchAdvertiserId).await().value());
    // Info with limited tracking off gives ad-id, which is also stored under the advertiser id
    // key.
    AdvertisingIdClient.setAdvertisingIdInfo(new AdvertisingIdClient.Info("ad-id", false));
    assertEquals("ad-id", call(mModule::fetchAdvertiserId).await().value());
    assertEquals(
        "ad-id",
        new SharedPrefsManager()
            .getString(SharedPrefsManager.CachedStorageKey.AN_ADVERTISER_ID.mStorageKey, null));
  }
}

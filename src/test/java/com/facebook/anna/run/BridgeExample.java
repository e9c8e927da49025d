/*
 * Starts MainActivity under Robolectric and takes the React host from the app shell's delegate. It
 * then reads calls from the call system property with a JSON tokenizer: name reads each method
 * name and nextValue reads the JSON array that follows it. call searches the host's native modules
 * for a matching bridge method, and invoke builds the arguments, standing in a printing Promise or
 * Callback where the method takes one. After invoking, it idles the main looper until an answer
 * arrives or it gives up. Calls run strictly one after another.
 */
package com.facebook.anna.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.anna.app.AnnaAppShell;
import com.facebook.anna.app.activities.MainActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.runtime.ReactHostImpl;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Plays React Native's part for the native modules (mvn test -Pbridge -Dcall='...'): in the
 * started app it takes the modules that the app's React packages create, calls each given bridge
 * method by name with its JSON arguments, and prints what its Promise or Callback receives. Calls
 * follow one another, separated by ';': saveKeyValueString ["k","v"]; readKeyValueString ["k","d"]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnnaAppShell.class)
public class BridgeExample {
  @Test
  public void call() throws Exception {
    // The activity is set up before the host is read, so calls run in a started app.
    Robolectric.buildActivity(MainActivity.class).setup();
    Application shell = RuntimeEnvironment.getApplication();
    // The casts hold only when the shell's delegate is present, is a ReactApplication, and has a
    // ReactHostImpl as its host. Otherwise a NullPointerException or ClassCastException ends the
    // test.
    ReactHostImpl host =
        (ReactHostImpl)
            ((ReactApplication) ((AnnaAppShell) shell).getDelegateIfPresent()).getReactHost();
    JSONTokener calls = new JSONTokener(System.getProperty("call", ""));
    // nextClean skips whitespace and returns 0 at the end of the input, which ends the loop.
    // Separators ';' are skipped, and any other character is pushed back so that name sees it.
    for (char c = calls.nextClean(); c != 0; c = calls.nextClean()) {
      if (c != ';') {
        calls.back();
        String method = name(calls);
        // After the name, nextValue must yield a JSON array. Any other value fails the cast, and a
        // missing value makes nextValue throw.
        call(host, method, (JSONArray) calls.nextValue());
      }
    }
  }

  /**
   * Skips leading whitespace, then collects the run of Java identifier characters. It pushes back
   * the first other character so that nextValue starts with it. For input readKeyValueString
   * ["k","d"] it returns readKeyValueString and leaves the '[' to be read next.
   */
  private static String name(JSONTokener calls) throws Exception {
    StringBuilder name = new StringBuilder();
    char c = calls.nextClean();
    while (Character.isJavaIdentifierPart(c)) {
      name.append(c);
      c = calls.next();
    }
    calls.back();
    return name.toString();
  }

  private static void call(ReactHostImpl host, String name, JSONArray args) throws Exception {
    for (NativeModule module : host.getNativeModules()) {
      for (Method method : module.getClass().getMethods()) {
        if (method.getName().equals(name)
            && isReactMethod(module.getClass(), method)
            && method.getParameterCount() >= args.length()) {
          invoke(module, method, args);
          return;
        }
      }
    }
    // Reached when no module has a matching method, and the next call still runs.
    System.out.println(name + ": no bridge method of that name");
  }

  /** Marked @ReactMethod where it is declared, on the module or on the spec that it implements. */
  private static boolean isReactMethod(Class<?> type, Method method) {
    // Walks only the superclass chain, not interfaces, because getDeclaredMethod looks at one
    // class at a time. A class that declares the same signature without the annotation does not
    // stop the search; the walk goes on upward.
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        if (c.getDeclaredMethod(method.getName(), method.getParameterTypes())
            .isAnnotationPresent(ReactMethod.class)) {
          return true;
        }
      } catch (NoSuchMethodException e) {
        // not declared here; look in the superclass
      }
    }
    return false;
  }

  /**
   * JSON arguments line up with parameters by index. A Promise or Callback parameter therefore
   * skips the JSON value at its own index, and each other parameter converts the value at the same
   * position.
   */
  private static void invoke(NativeModule module, Method method, JSONArray args) throws Exception {
    // The first resolve, reject or callback brings the latch to zero and ends the wait. Any later
    // answers only print.
    CountDownLatch answered = new CountDownLatch(1);
    Class<?>[] types = method.getParameterTypes();
    Object[] values = new Object[types.length];
    boolean answers = false;
    for (int i = 0; i < types.length; i++) {
      String label = module.getName() + "." + method.getName();
      if (types[i] == Promise.class) {
        answers = true;
        values[i] = new Promise() {
          @Override
          public void resolve(Object value) {
            System.out.println(label + " resolved: " + value);
            answered.countDown();
          }

          @Override
          public void reject(String code, String message) {
            // Both shorter reject forms pass through the three-argument form, so each rejection
            // prints and counts down exactly once.
            reject(code, message, null);
          }

          @Override
          public void reject(String code, Throwable throwable) {
            reject(code, throwable.getMessage(), throwable);
          }

          @Override
          public void reject(String code, String message, Throwable throwable) {
            System.out.println(label + " rejected: " + code + " " + message);
            answered.countDown();
          }
        };
      } else if (types[i] == Callback.class) {
        answers = true;
        values[i] = (Callback) callbackArgs -> {
          System.out.println(label + " called back: " + Arrays.toString(callbackArgs));
          answered.countDown();
        };
      } else {
        values[i] = convert(types[i], args.opt(i));
      }
    }
    // An exception thrown inside the bridge method arrives wrapped in InvocationTargetException
    // and ends the test.
    Object result = method.invoke(module, values);
    // Methods with no Promise or Callback answer only through their return value, which is printed
    // at once.
    if (!answers) {
      System.out.println(module.getName() + "." + method.getName() + " returned: " + result);
      return;
    }
    // Allows at most 100 rounds, each idling the main looper and then waiting up to 100 ms, about
    // ten seconds in all. Work posted to the main thread runs when the Robolectric looper is
    // idled. If no answer comes, the loop ends without printing anything.
    for (int i = 0; i < 100 && answered.getCount() > 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      answered.await(100, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * A missing value or JSON null becomes false for boolean, 0 for other primitives, and null for
   * reference types. Numbers are narrowed to the parameter's type, so 2.7 passed to an int
   * parameter becomes 2. Objects and arrays become native bridge collections. Anything else, such
   * as a string or a boolean, passes through unchanged.
   */
  private static Object convert(Class<?> type, Object json) throws Exception {
    if (json == null || json == JSONObject.NULL) {
      return type == boolean.class ? false : type.isPrimitive() ? 0 : null;
    }
    if (type == double.class || type == Double.class) {
      return ((Number) json).doubleValue();
    }
    if (type == int.class || type == Integer.class) {
      return ((Number) json).intValue();
    }
    if (type == ReadableMap.class) {
      return map((JSONObject) json);
    }
    if (type == ReadableArray.class) {
      return array((JSONArray) json);
    }
    return json;
  }

  /**
   * Copies a JSON object key by key and recurses into nested objects and arrays. Every number is
   * stored as a double, JSON null as a null string, and any other value as its string form.
   */
  private static WritableNativeMap map(JSONObject json) throws Exception {
    WritableNativeMap map = new WritableNativeMap();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      if (value instanceof JSONObject) {
        map.putMap(key, map((JSONObject) value));
      } else if (value instanceof JSONArray) {
        map.putArray(key, array((JSONArray) value));
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else {
        map.putString(key, value == JSONObject.NULL ? null : value.toString());
      }
    }
    return map;
  }

  /**
   * Does for arrays what map does for objects, keeping the element order.
   */
  private static WritableNativeArray array(JSONArray json) throws Exception {
    WritableNativeArray array = new WritableNativeArray();
    for (int i = 0; i < json.length(); i++) {
      Object value = json.get(i);
      if (value instanceof JSONObject) {
        array.pushMap(map((JSONObject) value));
      } else if (value instanceof JSONArray) {
        array.pushArray(array((JSONArray) value));
      } else if (value instanceof Boolean) {
        array.pushBoolean((Boolean) value);
      } else if (value instanceof Number) {
        array.pushDouble(((Number) value).doubleValue());
      } else {
        array.pushString(value == JSONObject.NULL ? null : value.toString());
      }
    }
    return array;
  }
}

package libraries.pdp.src.main.callers.location;

/** The parts of the app that read the device's location, each named once for privacy review. */
public enum GPSClientCallers {
  ANNA_NATIVE_MODULE,
}

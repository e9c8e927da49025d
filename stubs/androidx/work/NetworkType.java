// Stand-in for androidx.work's NetworkType (WorkManager is not served): the network a request
// needs before it runs.
package androidx.work;

public enum NetworkType {
  NOT_REQUIRED,
  CONNECTED
}

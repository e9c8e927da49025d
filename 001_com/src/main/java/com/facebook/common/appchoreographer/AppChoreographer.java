package com.facebook.common.appchoreographer;

/** Schedules the app's work by the stage of the app's start it waits for and the thread it needs. */
public interface AppChoreographer {

  enum Priority {
    /** Once the app has loaded and its main thread is free. */
    APPLICATION_LOADED_UI_IDLE_HIGH_PRIORITY
  }

  enum ThreadType {
    BACKGROUND
  }

  void submit(String name, Runnable runnable, Priority priority, ThreadType threadType);
}

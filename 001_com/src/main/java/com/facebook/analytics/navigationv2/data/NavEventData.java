package com.facebook.analytics.navigationv2.data;

import java.util.Map;

import javax.annotation.Nullable;

/** One navigation: the module left, the module reached, when it resumed and the extra fields. */
public class NavEventData {
  @Nullable private final String mSourceModule;
  @Nullable private final String mDestModule;
  @Nullable private final Long mResumeTime;
  private final Map<String, Object> mExtraFields;

  public NavEventData(
      @Nullable String sourceModule,
      @Nullable String destModule,
      @Nullable Long resumeTime,
      Map<String, Object> extraFields) {
    mSourceModule = sourceModule;
    mDestModule = destModule;
    mResumeTime = resumeTime;
    mExtraFields = extraFields;
  }

  @Nullable
  public String getSourceModule() {
    return mSourceModule;
  }

  @Nullable
  public String getDestModule() {
    return mDestModule;
  }

  /** Milliseconds; null when the destination has not resumed. */
  @Nullable
  public Long getResumeTime() {
    return mResumeTime;
  }

  @Nullable
  public Object getExtraField(String key) {
    return mExtraFields.get(key);
  }
}

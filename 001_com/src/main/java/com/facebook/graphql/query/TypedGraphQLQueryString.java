/*
 * Holds one typed GraphQL query's fixed metadata (name, call name, type tag, tree shape hash,
 * model types and a capability bit mask) together with a mutable parameter set and per-request
 * options. Generated query classes fill parameters through the protected setParam overloads, which
 * pass each name through evaluateParamKey and store the value in the GraphQlQueryParamSet.
 * Persisted ids, client doc ids and transient parameters are looked up on every call from the
 * persist data for the build config name, keyed by the query name hash. Options that change after
 * construction are kept in volatile fields or read and written under the instance lock, and most
 * setters return this for chaining.
 */
package com.facebook.graphql.query;

import androidx.annotation.VisibleForTesting;

import com.deidentified.DeidentifiedRequestACSToken;
import com.deidentified.DeidentifiedRequestOHAIConfig;
import com.facebook.graphql.buildconfig.GraphQLBuildConfigs;
import com.facebook.graphql.calls.GraphQlCallInput;
import com.facebook.graphql.modelutil.GraphQLData;
import com.facebook.graphql.query.interfaces.IGraphQLQueryString;
import com.facebook.graphql.query.interfaces.IGraphQLRequest;
import com.facebook.graphservice.staticcontext.StaticGraphServiceFactory;
import com.facebook.infer.annotation.Nullsafe;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import kotlin.jvm.functions.Function1;

/**
 * This is a complement to the generated query builder classes.
 *
 * It holds the query's metadata and parameters.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class TypedGraphQLQueryString<T> implements IGraphQLQueryString<T> {

  /**
   * Each capability is a distinct power of two, so several can be ORed into one mask. For example,
   * INJECT_ACTOR_ID | REQUIRE_ACS_TOKEN = 64 + 512 = 576, which makes shouldInjectActorId and
   * requireAcsToken true and every other test false.
   */
  public static final int INJECT_CLIENT_MUTATION_ID = 1 << 5;
  public static final int INJECT_ACTOR_ID = 1 << 6;
  public static final int OPTIONAL_CLIENT_MUTATION_ID = 1 << 7;
  public static final int OPTIONAL_ACTOR_ID = 1 << 8;
  public static final int REQUIRE_ACS_TOKEN = 1 << 9;
  public static final int REQUIRE_OHAI_CONFIG = 1 << 10;
  protected static final int SUPPORTS_GRAPH_API = 1 << 2;
  protected static final int HAS_VIRTUAL_ROOT_TYPE = 1 << 4;
  private static final boolean STRIP_NULLS = true;
  private static final boolean STRIP_DEFAULTS = true;

  private final String mName;
  private final boolean mIsVarArgsCall;
  private final boolean mIsRootedOnOperation;
  /**
   * Volatile because setStripDefaults can change it after construction; mStripNulls is always
   * STRIP_NULLS (true) and has no setter.
   */
  private volatile boolean mStripDefaults;
  private final boolean mStripNulls;
  private volatile boolean mEnableFullConsistency;
  /**
   * Together with mConfigName this is the key for every persist-data lookup in the getters below.
   */
  private volatile long mQueryNameHash;
  private final int mCapabilities;
  @GraphQLBuildConfigs private final String mConfigName;
  @Nullable
  private volatile DeidentifiedRequestACSToken mAcsToken = null;
  @Nullable
  private volatile DeidentifiedRequestOHAIConfig mOhaiConfig = null;
  private boolean mUsePando = false;
  /**
   * Starts at 0 and, like mUsePando, is read and written only inside synchronized methods.
   */
  @IGraphQLRequest.RealtimeBackgroundPolicy private int mBackgroundPolicy = 0x0;

  @Nullable
  public final Class<?> treeModelType;
  @Nullable
  public final String callName;
  public final int typeTag;
  public final long treeShapeHash;
  @Nullable
  private final Class<?> pandoModelType;
  @Nullable
  private final Function1<GraphQLData, ?> pandoResponseConstructor;

  /**
   * Starts as an empty set, and setParams swaps a null argument for a new empty set, so
   * getParamSet does not return null for the setParam overloads.
   */
  private GraphQlQueryParamSet mParams = new GraphQlQueryParamSet();

  public TypedGraphQLQueryString(
      @Nullable Class<?> treeModelType,
      int typeTag,
      long treeShapeHash,
      boolean isVarArgsCall,
      boolean isRootedOnOperation,
      int capabilities,
      String name,
      @Nullable String callName,
      long queryNameHash,
      @GraphQLBuildConfigs String configName,
      @Nullable Class<?> pandoModelType,
      @Nullable Function1<GraphQLData, ?> pandoResponseConstructor) {
    mCapabilities = capabilities;
    mName = name;
    mIsVarArgsCall = isVarArgsCall;
    mIsRootedOnOperation = isRootedOnOperation;
    mStripDefaults = STRIP_DEFAULTS;
    mStripNulls = STRIP_NULLS;
    mEnableFullConsistency = false;
    mQueryNameHash = queryNameHash;
    mConfigName = configName;

    this.treeModelType = treeModelType;
    this.callName = callName;
    this.typeTag = typeTag;
    this.treeShapeHash = treeShapeHash;
    this.pandoModelType = pandoModelType;
    this.pandoResponseConstructor = pandoResponseConstructor;
  }

  @Override
  public boolean isVarArgsCall() {
    return mIsVarArgsCall;
  }

  @Override
  public boolean isRootedOnOperation() {
    return mIsRootedOnOperation;
  }

  @Override
  public String getQueryName() {
    return mName;
  }

  public boolean getStripDefaults() {
    return mStripDefaults;
  }

  public boolean getStripNulls() {
    return mStripNulls;
  }

  public boolean getEnableFullConsistency() {
    return mEnableFullConsistency;
  }

  @Override
  public TypedGraphQLQueryString<T> setEnableFullConsistency(boolean enableFullConsistency) {
    mEnableFullConsistency = enableFullConsistency;
    return this;
  }

  @Nullable
  public String getQueryID() {
    // The lookup is repeated on each call rather than cached, and the long id is returned in
    // decimal, so 12345 becomes "12345".
    final long queryID = StaticGraphServiceFactory.getGraphQLPersistData(mConfigName)
        .getLegacyPersistIdForQueryNameHash(mQueryNameHash);
    return Long.toString(queryID);
  }

  @Nullable
  public String getQueryOssID() {
    final long queryID = StaticGraphServiceFactory.getGraphQLPersistData(mConfigName)
        .getOssPersistIdForQueryNameHash(mQueryNameHash);
    return Long.toString(queryID);
  }

  @Nullable
  public String createClientDocId() {
    return StaticGraphServiceFactory.getGraphQLPersistData(mConfigName)
        .createClientDocIdForQueryNameHash(mQueryNameHash);
  }

  @Nullable
  public String[] getTransientParameters() {
    return StaticGraphServiceFactory.getGraphQLPersistData(mConfigName)
        .getTransientParametersForQueryNameHash(mQueryNameHash);
  }

  public GraphQlQueryParamSet getParamSet() {
    return mParams;
  }

  @Deprecated
  @VisibleForTesting
  public void setParams(@Nullable GraphQlQueryParamSet params) {
    mParams = params == null ? new GraphQlQueryParamSet() : params;
  }

  @SuppressWarnings("unchecked")
  public TypedGraphQLQueryString<T> setStripDefaults(boolean stripDefaults) {
    mStripDefaults = stripDefaults;
    return this;
  }

  @Override
  @Nullable
  public ImmutableSet<Integer> getRuntimeDefaultParams() {
    // This class always reports an empty set, which matches setRuntimeDefaultParams storing
    // nothing.
    return ImmutableSet.of();
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  @SuppressWarnings({"deprecation"})
  @Deprecated
  @Override
  public TypedGraphQLQueryString<T> setParam_DO_NOT_USE(String paramName, @Nullable Object value) {
    // Every setter routes the name through evaluateParamKey. That method returns it unchanged
    // here, but a subclass can override it to remap keys in one place.
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  @Deprecated
  protected TypedGraphQLQueryString<T> setParam(
      String paramName,
      @Nullable Object value) {
    paramName = evaluateParamKey(paramName);

    getParamSet().put(paramName, value);

    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable String value) {
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable Number value) {
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable Boolean value) {
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable List<T> value) {
    // A null index is passed, so the evaluated name becomes the key.
    setParamListHelper(evaluateParamKey(paramName), null, value);
    return this;
  }

  private TypedGraphQLQueryString<T> setParamListHelper(
      @Nullable String paramName,
      @Nullable Integer paramIndex,
      @Nullable List<T> value) {
    // Only the first element's type is checked. A list that is null, empty, or starts with a
    // String or GraphQlCallInput is stored as given; any other list has each element converted
    // with toString, and nulls stay null. For example, Integers [1, null, 3] become ["1", null,
    // "3"], while a mixed list that starts with a String is stored unconverted.
    if (value == null ||
        value.isEmpty() ||
        value.get(0) instanceof String ||
        value.get(0) instanceof GraphQlCallInput) {

      // With no name, the index in decimal is the key, so index 2 gives "2". If both are null,
      // String.valueOf on the null Integer gives the key "null".
      getParamSet().put(paramName == null ? String.valueOf(paramIndex) : paramName, value);
    } else {
      // Other element types are stored as their toString() forms
      List<Object> valuesList = Lists.newArrayList();
      for (Object listVal : value) {
        valuesList.add(listVal != null ? listVal.toString() : null);
      }
      getParamSet().put(paramName == null ? String.valueOf(paramIndex) : paramName, valuesList);
    }

    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable GraphQlCallInput value) {
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  /**
   * For internal use only.  Consider using the typed setters on the generated classes.
   */
  protected TypedGraphQLQueryString<T> setParam(String paramName, @Nullable Enum value) {
    paramName = evaluateParamKey(paramName);
    getParamSet().put(paramName, value);
    return this;
  }

  @Override
  @Nullable
  public Class<?> getTreeModelType() {
    return treeModelType;
  }

  @Override
  public long getTreeShapeHash() {
    return treeShapeHash;
  }

  @Override
  public String getCallName() {
    // A null call name is reported as the empty string.
    return callName == null ? "" : callName;
  }

  @Override
  public int getTypeTag() {
    return typeTag;
  }

  public long getQueryNameHash() {
    return mQueryNameHash;
  }

  @GraphQLBuildConfigs
  public String getBuildConfigName() {
    return mConfigName;
  }

  /**
   * The token field is volatile, so a value set on one thread is seen by a later getAcsToken call
   * on another thread; setOhaiConfig works the same way.
   */
  public TypedGraphQLQueryString<T> setAcsToken(DeidentifiedRequestACSToken acsToken) {
    mAcsToken = acsToken;
    return this;
  }

  @Nullable
  public DeidentifiedRequestACSToken getAcsToken() {
    return mAcsToken;
  }

  public TypedGraphQLQueryString<T> setOhaiConfig(DeidentifiedRequestOHAIConfig ohaiConfig) {
    mOhaiConfig = ohaiConfig;
    return this;
  }

  @Nullable
  public DeidentifiedRequestOHAIConfig getOhaiConfig() {
    return mOhaiConfig;
  }

  @Override
  public boolean hasVirtualRootType() {
    // Each capability test masks one bit. For example, with mCapabilities = 16 | 64 = 80, 80 & 16
    // == 16, so this returns true, while 80 & 32 == 0, so shouldInjectClientMutationId returns
    // false.
    return (mCapabilities & HAS_VIRTUAL_ROOT_TYPE) == HAS_VIRTUAL_ROOT_TYPE;
  }

  public boolean shouldInjectClientMutationId() {
    return (mCapabilities & INJECT_CLIENT_MUTATION_ID) == INJECT_CLIENT_MUTATION_ID;
  }

  public boolean shouldInjectActorId() {
    return (mCapabilities & INJECT_ACTOR_ID) == INJECT_ACTOR_ID;
  }

  public boolean optionalClientMutationId() {
    return (mCapabilities & OPTIONAL_CLIENT_MUTATION_ID) == OPTIONAL_CLIENT_MUTATION_ID;
  }

  public boolean optionalActorId() {
    return (mCapabilities & OPTIONAL_ACTOR_ID) == OPTIONAL_ACTOR_ID;
  }

  @Override
  public boolean requireAcsToken() {
    return (mCapabilities & REQUIRE_ACS_TOKEN) == REQUIRE_ACS_TOKEN;
  }

  @Override
  public boolean requireOhaiConfig() {
    return (mCapabilities & REQUIRE_OHAI_CONFIG) == REQUIRE_OHAI_CONFIG;
  }

  public int getCapabilities() {
    return mCapabilities;
  }

  @Override
  public boolean isMutation() {
    // Always false for this class.
    return false;
  }

  @Nullable
  public Class<?> getPandoModelType() {
    return pandoModelType;
  }

  @Nullable
  public Function1<GraphQLData, ?> getPandoResponseConstructor() {
    return pandoResponseConstructor;
  }

  /**
   * Sets the variables whose default values are only known at runtime.
   *
   * @param defaultVariables the set of variables to override with runtime values.
   *
   * @return this instance; the given set is ignored here
   */
  @SuppressWarnings("unused")
  public TypedGraphQLQueryString<T> setRuntimeDefaultParams(ImmutableSet<Integer> defaultVariables) {
    return this;
  }

  /**
   * The synchronized setter pairs with the synchronized getter, so a read sees the latest write
   * made under the same lock.
   */
  public synchronized void setRealtimeBackgroundPolicy(
      @IGraphQLRequest.RealtimeBackgroundPolicy int realtimeBackgroundPolicy) {
    mBackgroundPolicy = realtimeBackgroundPolicy;
  }

  @IGraphQLRequest.RealtimeBackgroundPolicy
  public synchronized int getRealtimeBackgroundPolicy() {
    return mBackgroundPolicy;
  }

  public synchronized TypedGraphQLQueryString<T> setUsePando(final boolean usePando) {
    mUsePando = usePando;
    return this;
  }

  public synchronized boolean getUsePando() {
    return mUsePando;
  }

  /**
   * Identity mapping; setParam_DO_NOT_USE and the setParam overloads all call it before storing a
   * value.
   */
  public String evaluateParamKey(String paramKey) {
    return paramKey;
  }
}

package com.dalnera.common.viewpoint.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Core data class for Viewpoint.
 *
 * @param <ModelType> the class of the viewpoint data to be used by Viewpoint's actions.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class ViewpointData<ModelType, StateType> {

  /**
   * EMPTY reads itself while still being initialized, so its own parent is null.
   */
  public static final ViewpointData EMPTY =
      new ViewpointData(
          /* model= */ null,
          /* state= */ null,
          /* key= */ "empty",
          /* internalKey= */ "empty",
          /* viewpointActions= */ Collections.emptyList(),
          ViewpointData.EMPTY,
          false);

  public static <ModelType, StateType> Builder<ModelType, StateType> create(
      @Nullable ModelType model, @Nullable StateType state, @Nullable String key) {
    return new Builder<>(model, state, key);
  }

  // Indicates whether the viewpoint has run {@link ViewpointAction#enter} thus far. This field will
  // be set to true when {@link ViewpointData#executeAllActions} is called with the viewpoint in
  // {@link ViewpointSnapshot.ViewState#ENTER} state.
  private boolean mHasExecutedInEnterState;

  /** The data to be used by Viewpoint's actions. */
  public final ModelType model;

  /** Optional state object. */
  public final StateType state;

  /** The key user passed to us. */
  @Nullable public final String key;

  /** internalKey is the key used for internal tracking. By default, internalKey = key */
  @Nullable String internalKey;

  /** The viewpoint's parent viewpoint, if this viewpoint was spawned from another viewpoint. */
  @Nullable public final ViewpointData parent;

  /**
   * Fixed at build time from the builder and never changed afterwards.
   */
  final boolean useDeterministicEnterAndExitEvents;

  /** The view state of the snapshot in which all actions were last executed. */
  @Nullable ViewpointSnapshot.ViewState lastExecutedViewState;

  RegistrationStatus registrationStatus = RegistrationStatus.NEVER_REGISTERED;
  private final List<ViewpointAction<ModelType, StateType>> mViewpointActions;

  private ViewpointData(
      @Nullable ModelType model,
      @Nullable StateType state,
      @Nullable String key,
      @Nullable String internalKey,
      List<ViewpointAction<ModelType, StateType>> viewpointActions,
      @Nullable ViewpointData parent,
      boolean useDeterministicEnterAndExitEvents) {
    if (model instanceof View) {
      throw new IllegalArgumentException("ViewpointData should not contain a view as model");
    }
    this.model = model;
    this.state = state;
    this.key = key;
    this.internalKey = internalKey;
    this.parent = parent;
    this.mHasExecutedInEnterState = false;
    this.mViewpointActions = viewpointActions;
    this.useDeterministicEnterAndExitEvents = useDeterministicEnterAndExitEvents;
  }

  /**
   * internalKey starts equal to key. A missing action list becomes an empty list, so
   * executeAllActions does nothing.
   */
  protected ViewpointData(Builder<ModelType, StateType> builder) {
    this(
        builder.mModel,
        builder.mState,
        builder.mKey,
        builder.mKey,
        builder.mViewpointActions == null ? Collections.emptyList() : builder.mViewpointActions,
        builder.mParent,
        builder.mUseDeterministicEnterAndExitEvents);
  }

  public boolean hasExecutedInEnterState() {
    return mHasExecutedInEnterState;
  }

  /**
   * Actions run in the order they were added, and each is bracketed by a logger marker. The view
   * state is recorded only after all actions run, so actions still see the previous
   * lastExecutedViewState.
   */
  public void executeAllActions(@NonNull ViewpointSnapshot snapshot) {
    for (ViewpointAction<ModelType, StateType> action : mViewpointActions) {
      int markerPosition =
          ViewpointActionLogger.getInstance().startAction(action.getClass());
      action.execute(this, snapshot);
      ViewpointActionLogger.getInstance().endAction(markerPosition);
    }
    lastExecutedViewState = snapshot.getViewState(this);
    // Once set, the enter flag is never cleared here.
    if (lastExecutedViewState == ViewpointSnapshot.ViewState.ENTER) {
      mHasExecutedInEnterState = true;
    }
  }

  public static class Builder<ModelType, StateType> {

    @Nullable private final ModelType mModel;
    @Nullable private final StateType mState;
    @Nullable private final String mKey;
    @Nullable private final String mInternalKey;
    @Nullable private List<ViewpointAction<ModelType, StateType>> mViewpointActions = null;
    /**
     * Parent defaults to EMPTY rather than null. setParent(null) gives a null parent.
     */
    @Nullable private ViewpointData mParent = EMPTY;
    private boolean mUseDeterministicEnterAndExitEvents = false;

    protected Builder(@Nullable ModelType model, @Nullable StateType state, @Nullable String key) {
      mModel = model;
      mState = state;
      mKey = key;
      mInternalKey = key;
    }

    public Builder<ModelType, StateType> addAction(
        @Nullable ViewpointAction<ModelType, StateType> action) {
      if (mViewpointActions == null) {
        mViewpointActions = new ArrayList<>();
      }
      mViewpointActions.add(action);
      return this;
    }

    public Builder<ModelType, StateType> setParent(@Nullable ViewpointData parent) {
      mParent = parent;
      return this;
    }

    public Builder<ModelType, StateType> setUseDeterministicEnterAndExitEvents(
        boolean determinsticEnterExitEvents) {
      mUseDeterministicEnterAndExitEvents = determinsticEnterExitEvents;
      return this;
    }

    public ViewpointData<ModelType, StateType> build() {
      // The built data keeps this builder's action list itself, so actions added afterwards are
      // also run.
      return new ViewpointData<>(this);
    }
  }

  enum RegistrationStatus {
    NEVER_REGISTERED,
    REGISTERED,
    UNREGISTERED
  }
}

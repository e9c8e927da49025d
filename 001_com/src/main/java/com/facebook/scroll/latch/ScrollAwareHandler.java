package com.facebook.scroll.latch;

import android.os.Handler;
import android.os.Message;
import android.os.MessageQueue;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.annotation.Nullable;

/**
 * A wrapper class for Handler that allows its parent to notify it that a scroll is in progress.
 * While scrolling, incoming Messages are held back and executed once the user has stopped
 * scrolling. Participating Handlers should be manually unregistered, otherwise they will be leaked.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ScrollAwareHandler extends Handler {

  private final Handler mDelegateHandler;
  private final boolean mUseIdleExecution;

  private boolean mIsScrolling;

  private final Object mLock = new Object();

  private final Queue<Message> mPendingMessages = new LinkedList<>();

  private static final List<ScrollAwareHandler> sAllHandlers = new ArrayList<>();

  public ScrollAwareHandler(
      Handler defaultHandler, @Nullable Handler delegateHandler, boolean useIdleExecution) {
    // Messages are dispatched on the delegate's Looper when one is given, otherwise on the default
    // handler's, so the delegate receives them on its own thread.
    super(
        delegateHandler == null ? defaultHandler.getLooper() : delegateHandler.getLooper());
    mDelegateHandler = delegateHandler == null ? defaultHandler : delegateHandler;
    mUseIdleExecution = useIdleExecution;
    // Every instance is kept in a static list, so it and its delegate stay reachable until
    // unregisterHandler is called.
    synchronized (sAllHandlers) {
      sAllHandlers.add(this);
    }
  }

  public void setScrolling(boolean isScrolling) {
    synchronized (mLock) {
      mIsScrolling = isScrolling;
    }

    // If we're not scrolling, we can execute the pending messages.
    if (!isScrolling) {
      // Ending a scroll releases everything held back while it was on.
      executePendingEvents();
    }
  }

  @Override
  public void handleMessage(Message message) {
    boolean sendMessage;

    synchronized (mLock) {
      if (mIsScrolling) {
        // If a scroll is currently happening, store all messages for future. The Looper recycles
        // the original once this method returns, so a copy is kept.
        mPendingMessages.add(Message.obtain(message));
        sendMessage = false;
      } else {
        sendMessage = true;
      }
    }

    if (sendMessage) {
      // The delegate is called directly rather than posted, so the message runs within this
      // dispatch on the same thread.
      mDelegateHandler.handleMessage(message);
    }
  }

  /**
   * Executes any messages in the queue. Either immediately, or when the main thread becomes idle.
   */
  public void executePendingEvents() {
    synchronized (mPendingMessages) {
      // With idle execution, held messages run in one batch once the delegate's queue has no other
      // work.
      if (mUseIdleExecution) {
        // The queue is cleared right away, so the idle callback works on its own snapshot.
        final List<Message> pendingMessages = new ArrayList<>(mPendingMessages);
        mDelegateHandler
            .getLooper()
            .getQueue()
            .addIdleHandler(
                new MessageQueue.IdleHandler() {

                  @Override
                  public boolean queueIdle() {
                    for (Message message : pendingMessages) {
                      mDelegateHandler.handleMessage(message);
                    }
                    // Run only once.
                    return false;
                  }
                });
      } else {
        // Without idle execution, held messages run right away on the calling thread, in arrival
        // order.
        for (Message message : mPendingMessages) {
          mDelegateHandler.handleMessage(message);
        }
      }

      mPendingMessages.clear();
    }
  }

  /**
   * Unregisters an instance so that it isn't leaked. This is safe to call more than once.
   */
  public static void unregisterHandler(ScrollAwareHandler handler) {
    synchronized (sAllHandlers) {
      sAllHandlers.remove(handler);
    }
  }
}

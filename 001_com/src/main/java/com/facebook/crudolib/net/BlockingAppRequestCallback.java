package com.facebook.crudolib.net;

import com.facebook.crudolib.netengine.HttpEngineResponse;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

/** Lets the calling thread wait for the handled response, or for the failure, of one request. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BlockingAppRequestCallback<T> implements AppRequest.Callback {
  private final ResponseHandler<T> mHandler;
  private final CountDownLatch mDone = new CountDownLatch(1);
  @Nullable private T mResult;
  @Nullable private IOException mFailure;

  public BlockingAppRequestCallback(ResponseHandler<T> handler) {
    mHandler = handler;
  }

  @Override
  public void onResponse(AppRequest request, HttpEngineResponse response) throws IOException {
    mResult = mHandler.handleResponse(response);
    mDone.countDown();
  }

  @Override
  public void onFailure(AppRequest request, IOException e) {
    mFailure = e;
    mDone.countDown();
  }

  /** Blocks until the request ends; a failed request throws its exception here. */
  @Nullable
  public T waitForResponse() throws IOException {
    try {
      mDone.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new InterruptedIOException("Interrupted while waiting for the response");
    }
    if (mFailure != null) {
      throw mFailure;
    }
    return mResult;
  }
}

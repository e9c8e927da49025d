package com.facebook.crudolib.netfb;

import com.facebook.crudolib.net.AppRequest;
import com.facebook.crudolib.net.RequestMutator;
import com.facebook.crudolib.net.ResponseInterceptor;
import com.facebook.crudolib.netengine.HttpEngineRequest;
import com.facebook.crudolib.netengine.HttpEngineRequestBody;
import com.facebook.crudolib.params.ParamsCollectionMap;
import com.facebook.crudolib.params.ParamsFormEncoder;
import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;

/**
 * Builds requests to the Facebook API: the URL is scheme://authority(tier)/uriPath from the
 * {@link EndpointSelector}, every request carries the user's OAuth token, and error responses are
 * turned into {@link FbApiException} or {@link HttpResponseException} before the callback sees
 * them.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class FbRequestFactory {
  private final OkHttpClient mClient;
  private final EndpointSelector mEndpointSelector;
  private final List<RequestMutator> mMutators;
  private final List<ResponseInterceptor> mInterceptors;

  public FbRequestFactory(
      OkHttpClient client,
      EndpointSelector endpointSelector,
      AuthTokenProvider authTokenProvider,
      @Nullable FbApiExceptionListener fbApiExceptionListener) {
    mClient = client;
    mEndpointSelector = endpointSelector;
    mMutators =
        Collections.<RequestMutator>singletonList(new OAuthRequestMutator(authTokenProvider));
    mInterceptors =
        Collections.<ResponseInterceptor>singletonList(
            new FbApiErrorInterceptor(fbApiExceptionListener));
  }

  /** A GET to the "graph" tier until the builder says otherwise. */
  public Builder newBaseRequest(String name) {
    return new Builder(name);
  }

  /** Collects one request; params go in the query of a GET and in the body otherwise. */
  public class Builder {
    private final String mName;
    private String mMethod = "get";
    private String mTier = "graph";
    private String mUriPath = "";
    private final ParamsCollectionMap mParams = new ParamsCollectionMap();
    private final ArrayList<Attachment> mAttachments = new ArrayList<>();
    @Nullable private AppRequest.Callback mCallback;

    private Builder(String name) {
      mName = name;
    }

    public Builder method(String method) {
      mMethod = method;
      return this;
    }

    public Builder tier(String tier) {
      mTier = tier;
      return this;
    }

    public Builder uriPath(String uriPath) {
      mUriPath = uriPath;
      return this;
    }

    public Builder param(String key, String value) {
      mParams.put(key, value);
      return this;
    }

    /** A nested map sent as the value of {@code name}, written with the map's own encoder. */
    public ParamsCollectionMap beginParamMap(String name) {
      ParamsCollectionMap map = new ParamsCollectionMap();
      mParams.put(name, map);
      return map;
    }

    /** Attachments make the body multipart/form-data, with the params as its first parts. */
    public Builder attachment(Attachment attachment) {
      mAttachments.add(attachment);
      return this;
    }

    public Builder callback(AppRequest.Callback callback) {
      mCallback = callback;
      return this;
    }

    public AppRequest enqueue() {
      if (mCallback == null) {
        throw new IllegalStateException("callback() was not called for " + mName);
      }
      String url =
          mEndpointSelector.scheme()
              + "://"
              + mEndpointSelector.facebookAuthority(mTier)
              + "/"
              + mUriPath;
      HttpEngineRequestBody body = null;
      if ("get".equalsIgnoreCase(mMethod)) {
        if (mParams.size() > 0) {
          StringWriter query = new StringWriter();
          try {
            ParamsFormEncoder.getInstance().encode(mParams, query);
          } catch (IOException e) {
            // StringWriter does no I/O.
            throw new RuntimeException(e);
          }
          url += "?" + query;
        }
      } else if (!mAttachments.isEmpty()) {
        MultipartBody.Builder multipart =
            new MultipartBody.Builder().contentType(MultipartBody.CONTENT_TYPE_FORM);
        MultipartEncoder.encodeParamsCollectionToMultipartInefficiently(mParams, multipart);
        for (Attachment attachment : mAttachments) {
          multipart.addPart(
              MultipartBody.Part.createFormData(
                  attachment.paramName, attachment.fileName, attachment.body));
        }
        body = multipart.build();
      } else {
        body = new ParamsFormEncodedBody(mParams);
      }
      AppRequest request =
          new AppRequest(
              mName,
              mClient,
              new HttpEngineRequest.Builder().url(url).method(mMethod, body),
              mMutators,
              mInterceptors,
              mCallback);
      request.enqueue();
      return request;
    }
  }
}

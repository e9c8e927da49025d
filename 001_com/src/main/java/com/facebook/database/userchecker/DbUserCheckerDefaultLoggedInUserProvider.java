package com.facebook.database.userchecker;

import com.facebook.inject.Ultralight;
import com.facebook.ultralight.UL$id;
import com.facebook.user.model.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

/**
 * Where DbUserCheckerDefault gets the logged-in user: the first provider of the list, which by
 * default asks the injector for the optional logged-in user at each call (no instance is kept, so
 * a new login shows at once).
 */
public final class DbUserCheckerDefaultLoggedInUserProvider {
  public static final List<Provider<User>> mList =
      new CopyOnWriteArrayList<>(
          Collections.<Provider<User>>singletonList(
              () ->
                  Ultralight.getEager(
                      UL$id
                          ._UL__ULSEP_com_facebook_user_model_User_ULSEP_com_facebook_auth_annotations_OptionalLoggedInUser_ULSEP_BINDING_ID)));

  private DbUserCheckerDefaultLoggedInUserProvider() {}
}

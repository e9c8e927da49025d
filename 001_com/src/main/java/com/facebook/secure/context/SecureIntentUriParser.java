/*
 * Parses an intent URI string into an Intent, then copies its share extras (stream, text, HTML)
 * into ClipData on that same Intent. parse calls Intent.parseUri with the intent scheme and hands
 * the result to safelyMigrateExtrasToClipData, which changes it in place. For a single send it
 * builds one clip item. For a multiple send it checks that the extra lists agree in size and then
 * builds one item per index through makeClipItem.
 */
package com.facebook.secure.context;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.facebook.infer.annotation.Nullsafe;

import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * Wrapper around {@link Intent#parseUri(String, int)} which also makes best effort to migrate
 * the EXTRA_STREAM, EXTRA_TEXT and EXTRA_HTML_TEXT fields of the Intent to {@link ClipData}.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class SecureIntentUriParser {

  private SecureIntentUriParser() {
  }

  /**
   * URISyntaxException comes only from parseUri. The migration step swallows ClassCastException,
   * so a parsed intent is always returned, with or without ClipData.
   */
  public static Intent parse(String uri) throws URISyntaxException {
    Intent unmodified = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
    safelyMigrateExtrasToClipData(unmodified);

    return unmodified;
  }

  private static void safelyMigrateExtrasToClipData(Intent intent) {
    String action = intent.getAction();
    // Extras stored under these keys with an unexpected type throw ClassCastException from the
    // getters. That abandons the migration and leaves any earlier ClipData untouched.
    try {
      if (Intent.ACTION_SEND.equals(action)) {
        @Nullable Uri extraStream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        @Nullable CharSequence extraText = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        @Nullable String extraHtml = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
        if (extraStream != null || extraText != null || extraHtml != null) {
          // The label is empty and the MIME type array holds the intent's type, which may be null.
          intent.setClipData(
            new ClipData("", new String[] { intent.getType() },
              new ClipData.Item(extraText, extraHtml, null, extraStream)));
        }
      } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
        ArrayList<Uri> extraStreams =
          intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        ArrayList<CharSequence> extraTexts =
          intent.getCharSequenceArrayListExtra(Intent.EXTRA_TEXT);
        ArrayList<String> extraHtmls =
          intent.getStringArrayListExtra(Intent.EXTRA_HTML_TEXT);
        // A value of -1 means no list has been seen yet. Each later non-null list must match the
        // count so far, or the method returns without setting ClipData. Example: 2 streams and 3
        // texts returns early. No streams, 2 texts and 2 HTML strings gives a count of 2.
        int itemCount = extraStreams != null ? extraStreams.size() : -1;
        if (extraTexts != null) {
          if (itemCount >= 0 && itemCount != extraTexts.size()) {
            // Error: inconsistent array sizes.
            return;
          }
          itemCount = extraTexts.size();
        }
        if (extraHtmls != null) {
          if (itemCount >= 0 && itemCount != extraHtmls.size()) {
            // Error: inconsistent array sizes.
            return;
          }
          itemCount = extraHtmls.size();
        }
        // With no lists, or only empty ones, the count stays at -1 or 0 and no ClipData is set.
        if (itemCount > 0) {
          ClipData clip = new ClipData("", new String[] { intent.getType() },
            makeClipItem(extraStreams, extraTexts, extraHtmls, 0));
          for (int i = 1; i < itemCount; i++) {
            clip.addItem(makeClipItem(extraStreams, extraTexts, extraHtmls, i));
          }
          intent.setClipData(clip);
        }
      }
    } catch (ClassCastException e) {
    }
  }

  /**
   * A null list yields a null field for that item. The caller's size checks guarantee that which
   * is below the size of every non-null list.
   */
  private static ClipData.Item makeClipItem(@Nullable ArrayList<Uri> streams,
                                            @Nullable ArrayList<CharSequence> texts,
                                            @Nullable ArrayList<String> htmls,
                                            int which) {
    Uri uri = streams != null ? streams.get(which) : null;
    CharSequence text = texts != null ? texts.get(which) : null;
    String html = htmls != null ? htmls.get(which) : null;
    return new ClipData.Item(text, html, null, uri);
  }
}

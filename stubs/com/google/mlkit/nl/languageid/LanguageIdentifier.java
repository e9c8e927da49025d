// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit.nl.languageid), handing the text on
// to the served Optimaize language detector (com.optimaize.languagedetector) with its built-in
// profiles. Candidates come most likely first, down to ML Kit's default confidence of 0.01, or
// "und" when none is found. The Task comes back already completed.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LanguageIdentifier implements Closeable {
  private static final double CONFIDENCE_THRESHOLD = 0.01;

  private static LanguageDetector sDetector;
  private volatile boolean mClosed;

  LanguageIdentifier() {}

  private static synchronized LanguageDetector detector() throws IOException {
    if (sDetector == null) {
      sDetector =
          LanguageDetectorBuilder.create(NgramExtractors.standard())
              .probabilityThreshold(CONFIDENCE_THRESHOLD)
              .withProfiles(new LanguageProfileReader().readAllBuiltIn())
              .build();
    }
    return sDetector;
  }

  public Task<List<IdentifiedLanguage>> identifyPossibleLanguages(String text) {
    if (mClosed) {
      return Tasks.forException(new IllegalStateException("The language identifier is closed"));
    }
    try {
      List<IdentifiedLanguage> languages = new ArrayList<>();
      for (DetectedLanguage language : detector().getProbabilities(text)) {
        languages.add(
            new IdentifiedLanguage(
                language.getLocale().toString(), (float) language.getProbability()));
      }
      return Tasks.forResult(
          languages.isEmpty()
              ? Collections.singletonList(new IdentifiedLanguage("und", 1f))
              : languages);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public void close() {
    mClosed = true;
  }
}

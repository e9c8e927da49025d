/*
 * Checks InstructionClaimsParser.parse on three kinds of input: a document filling all four claim
 * lists, a subject whose thresholds are the wrong way round, and input that does not parse into
 * claims.
 */
package com.facebook.anna.mediavalidation.claims

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstructionClaimsParserTest {
  @Test
  fun parsesTheFourListsOfTheDocument() {
    // Image embeddings arrive as objects holding an "embedding" array and come out as plain float
    // arrays, like the text embeddings.
    val claims =
        InstructionClaimsParser.parse(
            """
            {"subjects": [{"id": "cup", "label": "a cup", "textPrompts": ["a mug"],
                           "textEmbeddings": [[0.5, 0.25]], "imageEmbeddings": [{"embedding": [1, 0]}],
                           "acceptThreshold": 0.4, "rejectThreshold": 0.2, "rejectWhenPresent": true}],
             "spatialConstraints": [{"type": "co_present", "subjects": ["cup", "hand"]}],
             "interactions": [{"type": "hand_holding", "targetSubject": "cup"}],
             "textConstraints": [{"id": "menu", "requiredLanguage": "ja", "minConfidence": 0.5}]}
            """)

    val cup = claims.subjects.single()
    assertEquals("a cup", cup.label)
    assertEquals(listOf("a mug"), cup.textPrompts)
    assertArrayEquals(floatArrayOf(0.5f, 0.25f), cup.textEmbeddings.single(), 0f)
    assertArrayEquals(floatArrayOf(1f, 0f), cup.imageEmbeddings.single(), 0f)
    assertEquals(0.4f, cup.acceptThreshold)
    assertEquals(0.2f, cup.rejectThreshold)
    assertTrue(cup.rejectWhenPresent)
    assertEquals(listOf(SpatialConstraint("co_present", listOf("cup", "hand"))), claims.spatialConstraints)
    assertEquals(listOf(Interaction("hand_holding", "cup")), claims.interactions)
    // minConfidence 0.5 is read; the fourth field, absent from the JSON, comes out as 1.
    assertEquals(listOf(TextConstraint("menu", "ja", 0.5f, 1)), claims.textConstraints)
  }

  @Test
  fun invertedThresholdsFallBackToTheDefaultPair() {
    // Accept 0.1 lies below reject 0.2, so the pair is discarded and both values are replaced, not
    // just one.
    val subject =
        InstructionClaimsParser.parse(
                """{"subjects": [{"id": "a", "label": "a", "acceptThreshold": 0.1, "rejectThreshold": 0.2}]}""")
            .subjects
            .single()

    // The default pair is accept 0.23 and reject 0.15.
    assertEquals(0.23f, subject.acceptThreshold)
    assertEquals(0.15f, subject.rejectThreshold)
  }

  @Test
  fun malformedJsonGivesEmptyClaims() {
    // Truncated JSON and a subject lacking its label both yield empty InstructionClaims, so one
    // bad subject empties the whole result rather than being dropped alone.
    assertEquals(InstructionClaims(), InstructionClaimsParser.parse("{\"subjects\": [{\"id\": "))
    assertEquals(InstructionClaims(), InstructionClaimsParser.parse("""{"subjects": [{"id": "no label"}]}"""))
  }
}

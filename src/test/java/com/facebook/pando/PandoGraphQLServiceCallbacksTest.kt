package com.facebook.pando

import com.facebook.graphql.error.GraphQLErrorException
import com.facebook.graphql.error.GraphQLErrorSeverity
import com.facebook.graphql.query.interfaces.IGraphQLResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class PandoGraphQLServiceCallbacksTest {
  private val failures = mutableListOf<Throwable>()
  private val results = mutableListOf<IGraphQLResult<String>>()
  private val callbacks = PandoGraphQLServiceCallbacks<String>({ results.add(it) }, { failures.add(it) })

  @Test
  fun updateHandsOnTheDataWithItsSummary() {
    val summary = Summary(isFinal = true)
    callbacks.onUpdate("data", summary)

    assertEquals("data", results.single().result)
    assertSame(summary, results.single().summary)
  }

  @Test
  fun errorPrefersPlatformThenTigonThenResponseError() {
    val infra = RuntimeException("infra")
    callbacks.onError(PandoError("m", platformInfraError = infra, tigonErrorCode = 7, apiErrorCode = 1))
    callbacks.onError(PandoError("m", tigonErrorCode = 7, apiErrorCode = 1))
    callbacks.onError(
        PandoError(
            "api",
            apiErrorCode = 190,
            apiErrorSummary = "s",
            apiErrorSeverityValue = 3,
            allErrors = listOf(PandoError("inner", apiErrorSummary = "hidden", apiErrorSeverityValue = 9))))

    assertSame(infra, failures[0])
    assertEquals(7, (failures[1] as GraphQLErrorException.TigonError).tigonErrorCode)
    val response = failures[2] as GraphQLErrorException.GraphQLResponseError
    assertEquals(190, response.code)
    assertEquals("s", response.summary)
    assertEquals(GraphQLErrorSeverity.CRITICAL, response.severity)
    // an inner error without an API code keeps no summary; an unknown severity is UNKNOWN
    assertNull(response.allErrors.single().summary)
    assertEquals(GraphQLErrorSeverity.UNKNOWN, response.allErrors.single().severity)
  }
}

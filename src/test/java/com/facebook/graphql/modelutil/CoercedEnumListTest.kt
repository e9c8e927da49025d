/*
 * Checks that both data shapes return an empty immutable list, not null, for an enum-list field
 * that has no value. The dictionary form looks fields up in a map by number, and the type-model
 * form here returns null for every field.
 */
package com.facebook.graphql.modelutil

import com.google.common.collect.ImmutableList
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class CoercedEnumListTest {
  @Test
  fun dictionaryGivesAnEmptyListForAnAbsentEnumList() {
    val data = ImmutableDictionaryData(mapOf(1 to listOf(TimeUnit.SECONDS)), Any())

    // Field 1 holds a list, which comes back as is; the DAYS argument appears in neither result.
    assertEquals(ImmutableList.of(TimeUnit.SECONDS), data.getCoercedCompactedEnumListField(1, TimeUnit.DAYS))
    assertEquals(ImmutableList.of<TimeUnit>(), data.getCoercedCompactedEnumListField(2, TimeUnit.DAYS))
  }

  @Test
  fun typeModelGivesAnEmptyListForAnUnsetEnumList() {
    val data =
        object : TypeModelData<Any> {
          override fun getField_UNTYPED(fieldHash: Int): Any? = null

          override fun getTypeName(): String? = null

          override fun asFragment(fragmentNameHashCode: Int, buildConfigName: String): GraphQLData =
              throw UnsupportedOperationException()
        }

    assertEquals(ImmutableList.of<TimeUnit>(), data.getCoercedCompactedEnumListField(1, TimeUnit.DAYS))
  }
}

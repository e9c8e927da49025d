/*
 * Adapts Pando service callbacks to the GraphQL query executor's success and failure callbacks.
 * onUpdate wraps the data and summary in a PandoGraphQLResult for onSuccess. onError picks one
 * exception to expose and passes it to onFailure. originTrace is built once, when the object is
 * constructed, so every reported error carries the stack of where these callbacks were created,
 * not of where the error arrived.
 */
package com.facebook.pando

import com.facebook.graphql.error.GraphQLErrorException
import com.facebook.graphql.error.GraphQLErrorSeverity
import com.facebook.graphql.query.interfaces.IGraphQLQueryExecutor
import org.json.JSONException

class PandoGraphQLServiceCallbacks<T> (
    private val onSuccess: IGraphQLQueryExecutor.OnSuccessCallback<T>,
    private val onFailure: IGraphQLQueryExecutor.OnFailureCallback?,
    private val originTrace: Throwable = Throwable()
) : IPandoGraphQLService.Callbacks<T> {

    @Throws(JSONException::class)
    override fun onUpdate(data: T, summary: Summary) {
        val pandoGraphQLResult = PandoGraphQLResult<T>(data, summary)
        onSuccess.invoke(pandoGraphQLResult)
    }

    override fun onError(error: PandoError){
        // Infra errors win, then transport (Tigon) errors, then API errors.
        val errorToExpose = error.platformInfraError
            ?: if(error.tigonErrorCode != 0)
                GraphQLErrorException.TigonError(error.message, originTrace, error.tigonErrorCode)
            else convertPandoErrorToGraphQLResponseError(error)

        // onFailure is nullable, and when it is null the chosen error is dropped without being
        // reported.
        onFailure?.invoke(errorToExpose)
    }


    private fun mapPandoErrorSeverityToGraphQLErrorSeverity(pandoSeverityValue: Int): GraphQLErrorSeverity {
        // Raw values 0 through 5 map to named severities; any other value, such as -1 or 9, falls
        // back to UNKNOWN, the same as 5.
        return when(pandoSeverityValue){
            0 -> GraphQLErrorSeverity.NONE
            1 -> GraphQLErrorSeverity.WARNING
            2 -> GraphQLErrorSeverity.ERROR
            3 -> GraphQLErrorSeverity.CRITICAL
            4 -> GraphQLErrorSeverity.UNSET
            5 -> GraphQLErrorSeverity.UNKNOWN
            else -> GraphQLErrorSeverity.UNKNOWN
        }
    }

    /**
     * Each entry in allErrors is converted recursively the same way. Summary and description are
     * kept only when that error's own apiErrorCode is nonzero, so a code of 0 yields null for
     * both.
     */
    private fun convertPandoErrorToGraphQLResponseError(error: PandoError): GraphQLErrorException.GraphQLResponseError {
        return GraphQLErrorException.GraphQLResponseError(
            error.message,
            originTrace,
            error.apiErrorCode,
            error.apiErrorIsTransient,
            error.takeIf { it.apiErrorCode != 0 }?.apiErrorSummary,
            error.takeIf { it.apiErrorCode != 0 }?.apiErrorDescription,
            error.apiAdditionalInfoFromRESTDoNotUseExceptForMigration,
            error.apiErrorIsRetryable,
            error.apiErrorIsSummary,
            error.apiErrorPath,
            mapPandoErrorSeverityToGraphQLErrorSeverity(error.apiErrorSeverityValue),
            error.apiErrorBackoff,
            error.allErrors.map { convertPandoErrorToGraphQLResponseError(it) }
        );
    }
}

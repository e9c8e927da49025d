package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend block that collects the operator's flow into the given collector.
internal class `ChannelFlowOperator$collectWithContextUndispatched$2`<S, T>(
    private val operator: ChannelFlowOperator<S, T>,
) : suspend (FlowCollector<T>) -> Unit {
  /**
   * Only forwards the collector to operator; this class holds no state beyond operator.
   */
  override suspend fun invoke(collector: FlowCollector<T>) {
    operator.b(collector)
  }
}

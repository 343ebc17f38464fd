/*
 * Builds and copies TraceSession messages, and its DSL exposes only the repeated events list of
 * TraceEvent. The Dsl wraps a TraceSession.Builder, and events is a list view over that builder.
 * The add, plusAssign, set and clear extensions write to the builder, so the view reflects each
 * change. traceSession starts from an empty builder, while copy starts from this.toBuilder() and
 * leaves the original message unchanged.
 */
package unnamed

@kotlin.jvm.JvmName("-initializetraceSession")
inline fun traceSession(block: TraceSessionKt.Dsl.() -> kotlin.Unit): TraceSession =
  TraceSessionKt.Dsl._create(TraceSession.newBuilder()).apply { block() }._build()
object TraceSessionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TraceSession.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TraceSession.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TraceSession = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class EventsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * events cannot be reassigned, so append with events += event or events.add(event). For
     * example, two += calls on an empty list place the events at indices 0 and 1.
     */
    val events: com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEventsList()
      )
    /**
     * @param value The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addEvents")
    fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.add(value: unnamed.TraceEvent) {
      _builder.addEvents(value)
    }
    /**
     * @param value The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignEvents")
    operator fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.plusAssign(value: unnamed.TraceEvent) {
      // Both plusAssign overloads delegate to add or addAll, so the += forms and the named calls
      // end in the same builder method.
      add(value)
    }
    /**
     * @param values The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllEvents")
    fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.addAll(values: kotlin.collections.Iterable<unnamed.TraceEvent>) {
      // The elements of values are appended in iteration order after the existing events.
      _builder.addAllEvents(values)
    }
    /**
     * @param values The events to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllEvents")
    operator fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.plusAssign(values: kotlin.collections.Iterable<unnamed.TraceEvent>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The events to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setEvents")
    operator fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.set(index: kotlin.Int, value: unnamed.TraceEvent) {
      // index must refer to an existing event, and set replaces that event in place without
      // growing the list.
      _builder.setEvents(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearEvents")
    fun com.google.protobuf.kotlin.DslList<unnamed.TraceEvent, EventsProxy>.clear() {
      // Empties the list, so later adds start again at index 0.
      _builder.clearEvents()
    }
  }
}
inline fun unnamed.TraceSession.copy(block: TraceSessionKt.Dsl.() -> kotlin.Unit): unnamed.TraceSession =
  TraceSessionKt.Dsl._create(this.toBuilder()).apply { block() }._build()

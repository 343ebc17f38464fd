/*
 * Builds and copies TraceEvent messages through a DSL over TraceEvent.Builder. traceEvent starts
 * from a new builder, and copy starts from this.toBuilder(), so the receiver message stays
 * unchanged. The block changes the builder, and _build then produces the result. Scalar fields map
 * to getter, setter and clear calls on the builder. The parameters map is exposed as a DslMap view
 * whose extension functions send every write back to the builder.
 */
package unnamed

@kotlin.jvm.JvmName("-initializetraceEvent")
inline fun traceEvent(block: TraceEventKt.Dsl.() -> kotlin.Unit): TraceEvent =
  TraceEventKt.Dsl._create(TraceEvent.newBuilder()).apply { block() }._build()
object TraceEventKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: TraceEvent.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TraceEvent.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TraceEvent = _builder.build()

    var id: kotlin.Int
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    fun clearId() {
      _builder.clearId()
    }

    var type: unnamed.TraceEvent.EventType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    fun clearType() {
      _builder.clearType()
    }

    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    fun clearName() {
      _builder.clearName()
    }

    var timestamp: kotlin.Long
      @JvmName("getTimestamp")
      get() = _builder.getTimestamp()
      @JvmName("setTimestamp")
      set(value) {
        _builder.setTimestamp(value)
      }
    fun clearTimestamp() {
      _builder.clearTimestamp()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class ParametersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * parameters itself is read-only because the DslMap only wraps the builder's map view.
      * Changes go through the put, set, remove, putAll and clear extensions below, and each of
      * those calls the builder.
      */
     val parameters: com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        ParametersProxy
      >
      @kotlin.jvm.JvmSynthetic
      @JvmName("getParametersMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getParametersMap()
      )

    /**
     * @param key The key of the map entry.
     * @param value The value to put in the map entry.
     */
    @JvmName("putParameters")
    fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      ParametersProxy
    >.put(key: kotlin.String, value: kotlin.String) {
       // Putting a key that already exists replaces its value, as in any protobuf map.
       _builder.putParameters(key, value)
     }
    /**
     * @param key The key of the map entry.
     * @param value The value to put in the map entry.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setParameters")
    operator fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      ParametersProxy
    >.set(key: kotlin.String, value: kotlin.String) {
       // parameters["k"] = "v" is shorthand for put("k", "v"), so both forms end in putParameters.
       put(key, value)
     }

    /**
     * The JvmName annotations give these extensions distinct names on the JVM, where extensions on
     * the same DslMap type would otherwise clash after erasure.
     */
    @JvmName("removeParameters")
    fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      ParametersProxy
    >.remove(key: kotlin.String) {
       // Removing a key that is absent leaves the map unchanged.
       _builder.removeParameters(key)
     }

    @JvmName("putAllParameters")
    fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      ParametersProxy
    >.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
       // Entries in map overwrite existing entries with the same keys, and existing keys not in
       // map are kept.
       _builder.putAllParameters(map)
     }

    @JvmName("clearParameters")
    fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      ParametersProxy
    >.clear() {
       _builder.clearParameters()
     }
  }
}
inline fun unnamed.TraceEvent.copy(block: TraceEventKt.Dsl.() -> kotlin.Unit): unnamed.TraceEvent =
  TraceEventKt.Dsl._create(this.toBuilder()).apply { block() }._build()

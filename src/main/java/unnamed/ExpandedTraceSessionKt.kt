/*
 * Builds and copies ExpandedTraceSession messages through a Kotlin DSL that wraps the generated
 * Java builder. The top-level expandedTraceSession and copy functions create a Dsl around a new or
 * copied builder, run the caller's block against it, then call _build once. Every property in the
 * Dsl reads and writes that builder directly, so the Dsl holds no state of its own.
 */
package unnamed

@kotlin.jvm.JvmName("-initializeexpandedTraceSession")
inline fun expandedTraceSession(block: ExpandedTraceSessionKt.Dsl.() -> kotlin.Unit): ExpandedTraceSession = ExpandedTraceSessionKt.Dsl._create(ExpandedTraceSession.newBuilder()).apply { block() }._build()
object ExpandedTraceSessionKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: ExpandedTraceSession.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ExpandedTraceSession.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ExpandedTraceSession = _builder.build()

    var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    fun clearToken() {
      _builder.clearToken()
    }

    /**
     * Unlike token and lastId, session is a message field with presence, so hasSession can tell an
     * unset session apart from one that is set but empty.
     */
    var session: unnamed.TraceSession
      @JvmName("getSession")
      get() = _builder.getSession()
      @JvmName("setSession")
      set(value) {
        _builder.setSession(value)
      }
    fun clearSession() {
      _builder.clearSession()
    }
    /**
     * @return Whether the session field is set.
     */
    fun hasSession(): kotlin.Boolean {
      return _builder.hasSession()
    }

    var lastId: kotlin.Int
      @JvmName("getLastId")
      get() = _builder.getLastId()
      @JvmName("setLastId")
      set(value) {
        _builder.setLastId(value)
      }
    fun clearLastId() {
      _builder.clearLastId()
    }
  }
}
inline fun unnamed.ExpandedTraceSession.copy(block: ExpandedTraceSessionKt.Dsl.() -> kotlin.Unit): unnamed.ExpandedTraceSession =
  ExpandedTraceSessionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * When the field is unset, getSession returns the default instance; this property turns that case
 * into null instead.
 */
val unnamed.ExpandedTraceSessionOrBuilder.sessionOrNull: unnamed.TraceSession?
  get() = if (hasSession()) getSession() else null

/*
 * Groups four fixed string constants under a nested CloseReason object.
 */
package p

object SharedUtil {
  object CloseReason {
    val tabClosed = "tab-closed"
    val disconnect = "disconnect"
    val afk = "afk"
    val background = "background"
  }

}

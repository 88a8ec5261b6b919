/*
 * Twelve mailbox entries, each mapped to a code string; the first six use b0 to b5,
 * WATINGFORAPPRIVAL carries READY and ForwardingAll carries m.
 */
package office.types

enum class MailBoxCode(val code: String) {
    RECEIVE("b0"),
    SEND("b1"),
    WILL_SEND("b2"),
    TEMP("b3"),
    SPAM("b4"),
    TRASH("b5"),
    READ_RECEIPT("READ_RECEIPT"),
    APPROVAL("APPROVAL"),
    REJECT("REJECT"),
    WATINGFORAPPRIVAL("READY"),
    WITHDRAW("CANCEL"),
    ForwardingAll("m")
}

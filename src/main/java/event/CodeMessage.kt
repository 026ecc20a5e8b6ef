package event

/**
 * EventBus message carrying a code: 3 asks for the H5 address choice, 4 reports that screen
 * capture needs no grant on this Android version.
 */
class CodeMessage(val code: Int)

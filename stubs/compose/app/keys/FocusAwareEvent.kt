// Stand-in for Compose UI's internal FocusAwareEvent: the events (such as rotary scroll events)
// that a focus-aware input modifier (app/keys/KeyEventHandler) dispatches.
package app.keys

/** An input event sent to the focused element and its parents. */
interface FocusAwareEvent

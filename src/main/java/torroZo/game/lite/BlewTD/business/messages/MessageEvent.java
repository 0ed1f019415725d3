/*
 * Result a message box reports after handling a touch event.
 */
package torroZo.game.lite.BlewTD.business.messages;

public enum MessageEvent {
	NOT_AVAILABLE,
	OK,
	CANCEL,
	NONE
}

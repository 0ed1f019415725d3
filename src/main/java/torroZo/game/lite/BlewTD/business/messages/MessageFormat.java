/*
 * Flags combined in an EnumSet to configure message box buttons, layout and timing.
 */
package torroZo.game.lite.BlewTD.business.messages;

public enum MessageFormat {
	OK_ENABLED,
	OK_DISABLED,
	CANCEL,
	NO_BACKGROUND,
	TIMED_DISPLAY,
	TOP_IMAGE,
	BOTTOM_IMAGE,
    SHOULD_BE_SOLVED	
}

/*
 * Each method builds a fresh EnumSet of MessageFormat flags from an empty set and returns it, so
 * callers can change their copy without affecting other callers. The methods differ only in which
 * fixed combination of flags they add.
 */
package torroZo.game.lite.BlewTD.business.messages;

import java.util.EnumSet;

public class MessageFormatMaker {

    public static EnumSet<MessageFormat> confirmationMessage(){
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);

        messageFormat.add(MessageFormat.OK_ENABLED);
        messageFormat.add(MessageFormat.CANCEL);

        return messageFormat;
    }

    public static EnumSet<MessageFormat> errorMessage(){
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);

        messageFormat.add(MessageFormat.OK_ENABLED);

        return messageFormat;
    }

    public static EnumSet<MessageFormat> errorMessageWithTopImage(){
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);

        messageFormat.add(MessageFormat.OK_ENABLED);
        messageFormat.add(MessageFormat.TOP_IMAGE);

        return messageFormat;
    }

    /**
     * This is the only preset with NO_BACKGROUND. The top-image variant below keeps the background
     * and swaps that flag for TOP_IMAGE.
     */
    public static EnumSet<MessageFormat> quickAnnouncement(){
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);

        messageFormat.add(MessageFormat.NO_BACKGROUND);
        messageFormat.add(MessageFormat.TIMED_DISPLAY);

        return messageFormat;
    }

    public static EnumSet<MessageFormat> quickAnnouncementWithTopImage(){
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);
        messageFormat.add(MessageFormat.TIMED_DISPLAY);
        messageFormat.add(MessageFormat.TOP_IMAGE);

        return messageFormat;
    }

    /**
     * Returns an empty set with no flags at all, not even OK_ENABLED.
     */
    public static EnumSet<MessageFormat> loadingMessage() {
        return EnumSet.noneOf(MessageFormat.class);
    }

    public static EnumSet<MessageFormat> questReward() {
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);
        messageFormat.add(MessageFormat.OK_ENABLED);
        messageFormat.add(MessageFormat.BOTTOM_IMAGE);
        return messageFormat;
    }

    /**
     * Has the same flags as confirmationMessage plus BOTTOM_IMAGE.
     */
    public static EnumSet<MessageFormat> payWithBlewPointsConfirmation() {
        EnumSet<MessageFormat> messageFormat = EnumSet.noneOf(MessageFormat.class);
        messageFormat.add(MessageFormat.OK_ENABLED);
        messageFormat.add(MessageFormat.CANCEL);
        messageFormat.add(MessageFormat.BOTTOM_IMAGE);
        return messageFormat;
    }


}

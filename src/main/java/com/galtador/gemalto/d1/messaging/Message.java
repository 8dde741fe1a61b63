package com.galtador.gemalto.d1.messaging;

import util.sdk.internal.messaging.MobileMessage;

/**
 * Class to model all the information about a message
 */
public class Message {

    /**
     * All fields are final, so an instance cannot change once built. Any field may still be null.
     */
    private final String messageID;
    private final String title;
    private final String message;
    private final MessageType messageType;
    private final MessageFormat messageFormat;
    private final String action;
    private final String timeStamp;
    private final boolean isMessageRead;
    private final String metaData;

    /**
     * Default Constructor for Message
     * @param messageID - unique ID for message
     * @param title - message Title
     * @param message - message content itself
     * @param metaData - extra related data
     * @param messageType - message type
     * @param messageFormat - message format
     * @param action - action on the message
     * @param isMessageRead - has the message been read
     * @param timeStamp - time stamp of the message
     */
    public Message(String messageID,
                   String title,
                   String message,
                   String metaData,
                   MessageType messageType,
                   MessageFormat messageFormat,
                   String action,
                   boolean isMessageRead,
                   String timeStamp) {

        // Note the argument order: metaData comes fourth, before the type and format. The String
        // arguments can be swapped with no compile error.
        this.messageID = messageID;
        this.title = title;
        this.message = message;
        this.metaData = metaData;
        this.messageType = messageType;
        this.messageFormat = messageFormat;
        this.action = action;
        this.isMessageRead = isMessageRead;
        this.timeStamp = timeStamp;
    }

    public String getMessageID() {
    	
        return messageID;
    }

    public String getTitle() {
    	
        return title;
    }

    public String getMessage() {
    	
        return message;
    }

    public MessageType getType() {
    	
        return messageType;
    }

    public MessageFormat getFormat() {
    	
        return messageFormat;
    }

    public String getAction() {
    	
        return action;
    }

    public boolean isRead() {
    	
        return isMessageRead;
    }

    public String getTimeStamp() {
    	
        return timeStamp;
    }

    public String getMetadata() {
        return metaData;
    }

    /**
     * Retrieve the fully populated Message object
     * @param data - raw message data
     * @return Message - the mapped Message object, or null
     */
    public static Message getMessage(String data) {
    	
        Message message;

        // A null result from parse becomes a null Message, not an exception.
        MobileMessage mobileMessage = MobileMessage.parse(data);
        message = map(mobileMessage);

        return message;
    }

    private static Message map(final MobileMessage message) {

        Message msg = null;

        if (message != null) {
            // Type and format are converted by their string form, so the two enum sets are linked
            // only by name. A null getType() or getFormat() throws NullPointerException here.
            msg = new Message(message.getMessageId(),
                    message.getTitle(),
                    message.getMessage(),
                    message.getMetadata(),
                    MessageType.fromString(message.getType().toString()),
                    MessageFormat.fromString(message.getFormat().toString()),
                    message.getAction(),
                    message.isRead(),
                    message.getTimeStamp());

        }

        return msg;
    }
}

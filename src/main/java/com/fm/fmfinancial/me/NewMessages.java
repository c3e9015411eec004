/*
 * Plain holder of a message's id, title, content, creation date and read status; getters and
 * setters only.
 */
package com.fm.fmfinancial.me;

import com.fm.fmfinancial.base.BaseModel;

/**
 * A message to the user; status "1" means read.
 */
public class NewMessages extends BaseModel {
    /**
     * Sent as the "id" field when MeMessageActivity marks the message read or deletes it.
     */
    private String id;
    private String messageTitle;
    private String messageContent;
    private String createDate;
    /**
     * MeMessageActivity treats any value other than "1", null included, as unread and sets "1"
     * itself once readMessage succeeds.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

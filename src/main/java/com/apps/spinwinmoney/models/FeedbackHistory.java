/*
 * Holds one support ticket as seven strings with setters only, so the values can be read back only
 * through direct field access from the models package.
 */
package com.apps.spinwinmoney.models;

/**
 * One support ticket of support_history, as FeddBackHistoryFragment parses it.
 */
public class FeedbackHistory {
    String support_id;
    String description;
    String email_id;
    String subject;
    String unique_id;
    String answer;
    /**
     * Kept as the raw string; this class gives no meaning to any status value.
     */
    String status;

    public void setSupport_id(String support_id) {
        this.support_id = support_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Plain holder for a new FAQ question and the id of the user asking it. The constructor sets both,
 * and setters can replace either later.
 */
package com.calrovik.model;

public class ModelInsertFAQ {


    private String userId;
    private String faqQuestion;


    // Constructor
    public ModelInsertFAQ(String userId, String faqQuestion) {
        this.userId = userId;
        this.faqQuestion = faqQuestion;
    }

    // Getters and setters
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public void setFaqQuestion(String faqQuestion) {
        this.faqQuestion = faqQuestion;
    }
}

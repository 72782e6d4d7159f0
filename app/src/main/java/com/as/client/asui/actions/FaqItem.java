/*
 * Mutable holder for one FAQ question shown by FaqPanel. showEntries fills it from a FaqEntry and
 * gives it an id of "q" plus the list index, which is both its key in faqItems and its HTML
 * anchor; rebuildHtml groups items under category headings.
 */
package com.as.client.asui.actions;

final class FaqItem {

    //<editor-fold defaultstate="collapsed" desc="Variables">
    private String question;
    private String answer;
    private String id;
    private String category;
//</editor-fold>

    public final String getQuestion() {
        return question;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public final String getAnswer() {
        return answer;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getCategory() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

}

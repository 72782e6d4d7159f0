package com.as.client.asui.common;

import com.as.common.messages.SmsTemplate;

/** The due reminder SMS of an account (004 bill-wise report): the standard text, or the user's template filled in. */
public final class SmsMessageBuilder {
    private static SmsMessageBuilder instance;

    private SmsMessageBuilder() {
    }

    public static SmsMessageBuilder getInstance() {
        if (instance == null) {
            instance = new SmsMessageBuilder();
        }
        return instance;
    }

    /** The standard reminder: the account's balance and the part of it that is overdue. */
    public String build(String closingBalance, String overdueBalance, String accountName) {
        return "Dear " + accountName + ", your balance is " + closingBalance + ", of which " + overdueBalance
                + " is overdue. Kindly arrange the payment.";
    }

    /** The user's template with {name}, {closing}, {overdue} and {company} filled in. */
    public String build(String closingBalance, String overdueBalance, com.as.common.messages.BranchInfo company,
            SmsTemplate template, String accountName) {
        String text = template == null || template.getText() == null ? build(closingBalance, overdueBalance, accountName) : template.getText();
        String companyName = company == null || company.getName() == null ? "" : company.getName().toString();
        return text.replace("{name}", accountName == null ? "" : accountName)
                .replace("{closing}", closingBalance)
                .replace("{overdue}", overdueBalance)
                .replace("{company}", companyName);
    }
}

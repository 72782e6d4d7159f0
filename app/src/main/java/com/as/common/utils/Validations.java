package com.as.common.utils;

import com.as.common.messages.SchemeMessage;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Checks of a message before it is sent to the server; each problem found is one line of the
 * returned list (empty when the message may be sent).
 */
public final class Validations {

    private Validations() {
    }

    /** A fund scheme needs a name, and none of its amounts may be negative. */
    public static ArrayList<String> validate(SchemeMessage scheme) {
        ArrayList<String> problems = new ArrayList<>();
        if (scheme.getSchemeName() == null || scheme.getSchemeName().trim().isEmpty()) {
            problems.add("Scheme Name cannot be left Empty");
        }
        if (isNegative(scheme.getBudget())) {
            problems.add("Budget cannot be negative");
        }
        if (isNegative(scheme.getSanctionAmount())) {
            problems.add("Sanction Amount cannot be negative");
        }
        if (isNegative(scheme.getGrantReceived())) {
            problems.add("Grant Received cannot be negative");
        }
        return problems;
    }

    private static boolean isNegative(BigDecimal amount) {
        return amount != null && amount.signum() < 0;
    }
}

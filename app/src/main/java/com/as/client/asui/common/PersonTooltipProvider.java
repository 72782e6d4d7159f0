package com.as.client.asui.common;

import com.as.common.messages.Visitor;

/**
 * Tool tip text of a restaurant/spa visitor (003's visitor list): name, contact numbers, e-mail,
 * birth and anniversary dates of the visitor AppCache2 holds under the id.
 */
public final class PersonTooltipProvider {

    private static PersonTooltipProvider instance;

    private PersonTooltipProvider() {
    }

    public static synchronized PersonTooltipProvider getInstance() {
        if (instance == null) {
            instance = new PersonTooltipProvider();
        }
        return instance;
    }

    /** The visitor's details as HTML lines; null when no visitor has the id. */
    public String getTooltip(Object id) {
        Object key = id instanceof Number ? Long.valueOf(((Number) id).longValue()) : id;
        Object found = AppCache2.getInstance().getVisitorCache().get(key);
        if (!(found instanceof Visitor)) {
            return null;
        }
        Visitor visitor = (Visitor) found;
        StringBuilder text = new StringBuilder("<html><b>").append(visitor.getName()).append("</b>");
        appendLine(text, "Mobile", visitor.getMobile());
        appendLine(text, "Phone", visitor.getPhone());
        appendLine(text, "E-mail", visitor.getEmail());
        if (visitor.getBirthDate() != null) {
            appendLine(text, "Birth Date", ValueFormatter.formatDate(visitor.getBirthDate()));
        }
        if (visitor.getAnniversary() != null) {
            appendLine(text, "Anniversary", ValueFormatter.formatDate(visitor.getAnniversary()));
        }
        return text.append("</html>").toString();
    }

    private static void appendLine(StringBuilder text, String label, String value) {
        if (value != null && !value.trim().isEmpty()) {
            text.append("<br>").append(label).append(": ").append(value.trim());
        }
    }
}

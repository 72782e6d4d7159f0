/*
 * Turns a mouse click in the FAQ answer pane into a jump to an answer. The click point is mapped
 * to a document offset, the character element at that offset is checked for an ID, and a question
 * ID is passed to the owner's openUrl as its answer ID.
 */
package com.as.client.asui.actions;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

final class FaqLinkClickListener extends MouseAdapter {

    private FaqPanel owner;

    FaqLinkClickListener(FaqPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        int pos = owner.answerPane.viewToModel(e.getPoint());
        // viewToModel returns -1 when the point cannot be mapped, for example before the pane has
        // a positive size.
        if (pos >= 0) {
            // The cast assumes the pane holds HTML content; any other document type would throw
            // ClassCastException here.
            HTMLDocument doc = (HTMLDocument) owner.answerPane.getDocument();
            Element elem = doc.getCharacterElement(pos);
            AttributeSet as = elem.getAttributes();
            Object idAttribute = as.getAttribute(HTML.Attribute.ID);
            // a clicked question element "q..." jumps to its answer "aq..."
            if (idAttribute != null && idAttribute.toString().startsWith("q")) {
                String id = idAttribute.toString();
                String answerId = "a" + id;
                owner.openUrl(answerId);
            }
        }
    }
}

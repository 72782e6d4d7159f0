/*
 * Keeps the relation rows shown for one member. setMember starts an empty list, addRelations
 * appends reply rows and removeRelation drops one, and each of them hands the rows back to the
 * table.
 */
package com.as.client.institute;

import com.as.common.messages.DeletionMessage;
import com.as.common.messages.FeeMonthMessage;

import java.util.Vector;

/** The ledger relations of a member (Ledger_Relation reply); deletions the server confirms leave the list. */
public final class RelationDialog extends InstituteTableDialog {

    private FeeMonthMessage member;

    public RelationDialog(InstituteHandler handler) {
        super(handler, "Relations", new String[] { "S.No", "Name", "Relation", "Remarks" }, new String[] { "name", "relationName", "remarks" });
        // The inherited save button is hidden, so the dialog only lists and removes rows.
        saveButton.setVisible(false);
    }

    public final void setMember(FeeMonthMessage member) {
        this.member = member;
        rows = new Vector();
        table.setRows(rows);
    }

    public final FeeMonthMessage getMember() {
        return member;
    }

    public final void addRelations(Vector relations) {
        if (relations != null) {
            rows.addAll(relations);
        }
        table.setRows(rows);
    }

    public final void removeRelation(DeletionMessage deletion) {
        // Vector.remove matches by equals, so the row goes only if its equals accepts the deletion
        // message; with no match the rows stay as they are.
        rows.remove(deletion);
        table.setRows(rows);
    }
}

/*
 * Lists subject-to-class relations and creates new ones from a class and a subject picked by name.
 * The constructor fills both combos from the handler's class and subject lists. It also seeds the
 * table with every relation held on the handler's batches. Save, which the table's Add also runs,
 * resolves the two chosen names back to ids and sends a BatchSubjectRelation. The table changes
 * only when addRelation is called.
 */
package com.as.client.institute;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BatchSubjectRelation;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.SubjectMessage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Relates subjects to a class (a batch): the relations made here, and Save sends the chosen pair. */
public final class SubjectRelationDialog extends InstituteTableDialog {

    private final JComboBox classCombo = new JComboBox();
    private final JComboBox subjectCombo = new JComboBox();

    public SubjectRelationDialog(InstituteHandler handler) {
        super(handler, "Subject Relation", new String[] { "S.No", "Class", "Subject" }, new String[] { "classId", "subjectId" });
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Class"));
        entry.add(classCombo);
        entry.add(new JLabel("Subject"));
        entry.add(subjectCombo);
        getContentPane().add(entry, BorderLayout.NORTH);
        // Either list may be null; its combo then stays empty, getSelectedItem returns null, and
        // save refuses to send.
        if (handler.getClassesAll() != null) {
            for (ClassInfo classInfo : handler.getClassesAll()) {
                classCombo.addItem(classInfo.getName());
            }
        }
        if (handler.getSubjectsListAll() != null) {
            for (SubjectMessage subject : handler.getSubjectsListAll()) {
                subjectCombo.addItem(subject.getName());
            }
        }
        // the relations the handler holds by class (the login's batches and those created since)
        if (handler.groupsById != null) {
            for (BatchInfo batch : handler.groupsById.values()) {
                if (batch.getRelations() != null) {
                    rows.addAll(batch.getRelations());
                }
            }
            table.setRows(rows);
        }
    }

    /** A relation's class and subject by their names. */
    @Override
    public Object getValueAt(int row, int col) {
        BatchSubjectRelation relation = (BatchSubjectRelation) rows.elementAt(row);
        // If a class or subject id no longer resolves through the handler, the cell falls back to
        // the inherited getValueAt.
        if (col == 1 && handler.getClassInfo(relation.getClassId()) != null) {
            return handler.getClassInfo(relation.getClassId()).getName();
        }
        if (col == 2 && handler.getSubject(relation.getSubjectId()) != null) {
            return handler.getSubject(relation.getSubjectId()).getName();
        }
        return super.getValueAt(row, col);
    }

    /** A relation the server created. */
    public final void addRelation(BatchSubjectRelation relation) {
        rows.add(relation);
        table.setRows(rows);
    }

    /** The table's Add sends the chosen pair as Save does: the created relation (733) comes back as a row. */
    @Override
    public void getAddBtnAction() {
        save();
    }

    @Override
    protected void save() {
        if (classCombo.getSelectedItem() == null || subjectCombo.getSelectedItem() == null) {
            MessageDialogs.showError(this, "Please select the class and the subject");
            return;
        }
        BatchSubjectRelation relation = new BatchSubjectRelation();
        // Ids come from a lookup by display name. When two classes or two subjects share a name,
        // the relation takes whichever one getClassByName or getSubjectByName returns.
        relation.setClassId(handler.getClassByName(String.valueOf(classCombo.getSelectedItem())).getId());
        relation.setSubjectId(handler.getSubjectByName(String.valueOf(subjectCombo.getSelectedItem())).getId());
        relation.setModuleName("INS");
        handler.sendMessage(relation, false);
    }
}

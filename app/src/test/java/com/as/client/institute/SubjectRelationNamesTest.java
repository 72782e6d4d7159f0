/*
 * Files class 41 and subject 47 with the institute handler, then a relation joining them, and
 * opens a SubjectRelationDialog on the same handler. The relation is located by indexOf on the
 * object that was handled, and its class and subject columns must show the names. Unlike the other
 * dialog tests here it builds and disposes the dialog off the event thread and has no timeout.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.BatchSubjectRelation;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.SubjectMessage;
import com.as.report.PrintTestSupport;

import org.junit.Test;

/** Class Subject Master: a relation the server reports created (733) is listed by its class and subject names. */
public class SubjectRelationNamesTest {

    @Test
    public void createdRelationIsListedByNames() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        ClassInfo classInfo = new ClassInfo();
        classInfo.setId(41L);
        classInfo.setName("Class I");
        classInfo.setModuleName("INS");
        classInfo.setResponse_id(726);
        handler.handleMessage(classInfo);
        SubjectMessage subject = new SubjectMessage();
        PrintTestSupport.set(subject, "id", 47L);
        subject.setName("Mathematics");
        subject.setModuleName("INS");
        subject.setResponse_id(566);
        handler.handleMessage(subject);
        BatchSubjectRelation relation = new BatchSubjectRelation();
        relation.setClassId(41L);
        relation.setSubjectId(47L);
        relation.setModuleName("INS");
        relation.setResponse_id(733);

        // Handled after the class and subject, and before the dialog is built, so the dialog
        // starts with the relation among its rows.
        handler.handleMessage(relation);

        SubjectRelationDialog dialog = new SubjectRelationDialog(handler);
        try {
            // indexOf finds the very object handled above; if it was not listed, the index is -1
            // and getValueAt is asked for that row.
            int row = dialog.rows.indexOf(relation);
            assertEquals("Class I", dialog.getValueAt(row, 1));
            assertEquals("Mathematics", dialog.getValueAt(row, 2));
        } finally {
            dialog.dispose();
        }
    }
}

package com.as.client.institute;

import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.StudentRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.StudentBatch;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Batch List, right-click Modify Batch (runs under a display): the dialog opened for the row holds the row's student
 * as its choice, which its Add sends (it answered "Student Selection Error." where the choices were other students).
 */
public class ModifyBatchStudentTest {

    @Test(timeout = 60000)
    public void modifiedRowKeepsItsStudent() throws Exception {
        Admission student = new Admission();
        student.setId(22L);
        student.setName("Arjun Nair");
        StudentRegistry.getInstance().getStudentsById().put(22L, student);
        StudentBatch row = new StudentBatch();
        PrintTestSupport.set(row, "personId", 22L);
        row.setStatus("Active");

        AllocateRollNoDialog[] dialog = new AllocateRollNoDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = InstituteHandler.getInstance().getDialogFactory().getBatchEditDialog(true);
            dialog[0].setMode("Modify");
            dialog[0].setBatch(row);
        });
        try {
            Field field = AllocateRollNoDialog.class.getDeclaredField("studentField");
            field.setAccessible(true);
            assertSame(student, ((AutoCompleteField) field.get(dialog[0])).getSelectedItem());
        } finally {
            EventQueue.invokeAndWait(dialog[0]::dispose);
        }
    }
}

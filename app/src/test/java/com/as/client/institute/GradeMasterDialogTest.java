/*
 * Calls handleMessage straight on the test thread with a GradeMessage marked 724, whose private id
 * and name are filled reflectively, then reads row 0 of the open grade master. Add is switched off
 * first, so finding it enabled shows that the reply turned it back on.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.GradeMessage;
import com.as.common.messages.GradeScheme;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A grade the server reports created shows in the open grade master, under its scheme's name. */
public class GradeMasterDialogTest {

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass would raise NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void createdGradeIsListedWithItsScheme() throws Exception {
        GradeScheme scheme = new GradeScheme();
        scheme.setId(3L);
        scheme.setName("Primary Scheme");
        ClientDataCache.getInstance().getGradeSchemes().add(scheme);
        InstituteHandler handler = InstituteHandler.getInstance();
        GradeMasterDialog dialog = handler.getNavigator().getGradeMasterDialog(true);
        try {
            // Disabled first so the later isEnabled check can only pass if handling the reply
            // enables it.
            dialog.addButton.setEnabled(false);
            GradeMessage grade = new GradeMessage();
            set(grade, "id", 11L);
            set(grade, "name", "A+");
            grade.setGrade("A+");
            grade.setSchemeId(3L);
            grade.setModuleName("INS");
            grade.setResponse_id(724);

            // Response id 724 together with module "INS" is what routes the message to the grade
            // master.
            handler.handleMessage(grade);

            assertTrue(dialog.addButton.isEnabled());
            assertEquals("A+", dialog.getValueAt(0, 2));
            assertEquals("Primary Scheme", dialog.getValueAt(0, 1));
        } finally {
            dialog.dispose();
        }
    }
}

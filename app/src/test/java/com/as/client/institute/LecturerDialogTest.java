/*
 * Hands the handler a LectureRoomMessage with response id 572, whose private id 7 and name
 * "Physics Lab" are filled reflectively, while the lecturer master is open. The room combo must
 * then accept "Physics Lab" as a valid item.
 */
package com.as.client.institute;

import com.as.common.messages.LectureRoomMessage;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** A lecture room the server reports created is offered by the open lecturer master. */
public class LecturerDialogTest {

    /**
     * getDeclaredField searches only the runtime class, not its superclasses.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void createdRoomIsOfferedByTheOpenLecturerMaster() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        LecturerDialog dialog = handler.getNavigator().getLecturerDialog(true);
        try {
            LectureRoomMessage room = new LectureRoomMessage();
            set(room, "id", 7L);
            set(room, "name", "Physics Lab");
            room.setModuleName("INS");
            room.setResponse_id(572);

            handler.handleMessage(room);

            // Typing the name and asking isValidItem shows whether the combo now holds the room.
            dialog.roomCombo.setInputText("Physics Lab");
            assertTrue(dialog.roomCombo.isValidItem());
        } finally {
            dialog.dispose();
        }
    }
}

/*
 * Lists the room, subject and year notices a roll-number view can receive. Each defaults to doing
 * nothing, so a view overrides only those it reacts to.
 */
package com.as.interfaces;

import com.as.common.messages.LectureRoomMessage;
import com.as.common.messages.SubjectMessage;

/**
 * Callbacks of the reportable view, implemented by AllocateRollNoDialog.
 */
public interface ReportableView {

    default void onDeactivate() { }

    default void refreshRooms() { }

    default void refreshSubjects(SubjectMessage subject) { }

    default void refreshYear() { }

    /**
     * Added and removed rooms carry the room, while the reloaded, reset and updated notices carry
     * no data.
     */
    default void roomAdded(LectureRoomMessage room) { }

    default void roomRemoved(LectureRoomMessage room) { }

    default void roomsReloaded() { }

    default void roomsReset() { }

    default void roomsUpdated() { }

    default void subjectRemoved(SubjectMessage subject) { }

    default void subjectUpdated(SubjectMessage subject) { }

    default void subjectsUpdated() { }
}

/*
 * Outcome callbacks for lecture room requests; all seven are abstract, and only modify and delete
 * successes receive the room message.
 */
package com.as.interfaces;

import com.as.common.messages.LectureRoomMessage;

/**
 * Callbacks of the lecture room listener.
 */
public interface LectureRoomListener {

    void onRoomCreated();

    void onRoomFailed();

    void onRoomDuplicate();

    void onRoomModified(LectureRoomMessage value);

    void onRoomModifyFailed();

    void onRoomDeleteFailed();

    void onRoomDeleted(LectureRoomMessage value);
}

package com.as.interfaces;

import com.as.common.messages.Admission;

/**
 * Callbacks of the student listener.
 */
public interface StudentListener {

    void onStudentFailed(Admission value);

    void onStudentSaved(Admission value);
}

package com.as.interfaces;

import com.as.common.messages.CourseInfo;

/**
 * Callbacks of the subject type listener.
 */
public interface SubjectTypeListener {

    void onSubjectTypeSaved(CourseInfo value);

    void onSubjectTypeFailed(CourseInfo value);
}

/*
 * Reports department deletions and department group creation; only createDeptGroupSucessfull lacks
 * a default, so every implementer must write it.
 */
package com.as.interfaces;

import com.as.common.messages.DeptDeletedMessage;
import com.as.common.messages.DeptGroupCreatedMessage;

/**
 * Callbacks of the department listener, implemented by DepartmentMaster, PayrollMenuProvider.
 */
public interface DepartmentListener {

    default void DepartmentDeletedSucessfully(DeptDeletedMessage deptDeletedMessage) { }

    /**
     * A failed group creation is dropped silently unless the implementer overrides this.
     */
    default void createDeptGroupFailed(DeptGroupCreatedMessage object) { }

    void createDeptGroupSucessfull(DeptGroupCreatedMessage objDeptMsg);
}

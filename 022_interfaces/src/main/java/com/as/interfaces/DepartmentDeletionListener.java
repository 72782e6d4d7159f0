package com.as.interfaces;

public interface DepartmentDeletionListener {
}

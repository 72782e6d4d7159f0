package com.as.interfaces;

public interface DepartmentListener {
}

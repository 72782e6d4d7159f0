package com.as.interfaces;

public interface AcademicYearListener {
}

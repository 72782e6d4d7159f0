package com.as.interfaces;

public interface PersonnelFormHandler {
}

package com.as.interfaces;

public interface PersonnelListener {
}

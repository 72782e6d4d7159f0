package com.as.interfaces;

public interface SubjectListener {
}

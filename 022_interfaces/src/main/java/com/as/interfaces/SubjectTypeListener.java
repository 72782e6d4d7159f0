package com.as.interfaces;

public interface SubjectTypeListener {
}

package com.as.interfaces;

public interface GradeSchemeListener {
}

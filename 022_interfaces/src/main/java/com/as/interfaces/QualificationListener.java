package com.as.interfaces;

public interface QualificationListener {
}

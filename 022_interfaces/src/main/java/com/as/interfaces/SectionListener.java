package com.as.interfaces;

public interface SectionListener {
}

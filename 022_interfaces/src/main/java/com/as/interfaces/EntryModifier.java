package com.as.interfaces;

public interface EntryModifier {
}

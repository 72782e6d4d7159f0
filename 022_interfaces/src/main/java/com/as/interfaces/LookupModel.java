package com.as.interfaces;

public interface LookupModel {
}

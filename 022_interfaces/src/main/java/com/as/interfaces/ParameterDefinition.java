package com.as.interfaces;

public interface ParameterDefinition {
}

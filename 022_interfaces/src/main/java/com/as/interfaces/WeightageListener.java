package com.as.interfaces;

public interface WeightageListener {
}

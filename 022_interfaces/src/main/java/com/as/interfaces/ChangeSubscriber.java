package com.as.interfaces;

public interface ChangeSubscriber {
}

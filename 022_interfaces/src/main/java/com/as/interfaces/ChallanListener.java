package com.as.interfaces;

public interface ChallanListener {
}

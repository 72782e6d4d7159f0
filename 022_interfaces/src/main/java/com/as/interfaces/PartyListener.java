package com.as.interfaces;

public interface PartyListener {
}

package com.as.interfaces;

public interface TermListener {
}

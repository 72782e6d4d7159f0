package com.as.interfaces;

public interface OccupationListener {
}

package com.as.interfaces.cellRenderer;

/**
 * Class that IconFactory loads its icon resources through.
 */
public final class IconResources {
}

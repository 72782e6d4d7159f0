/*
 * Returns the localized wholesale hint text from the package bundle; never instantiated.
 */
package com.as.jewlerry;

class WholeSaleHintText { static String getHintText() { return org.openide.util.NbBundle.getMessage(WholeSaleHintText.class, "HINT_WholeSaleTopComponent");
 }

 private WholeSaleHintText() {
 }

}

package com.as.finance;

/**
 * The clearing statement window under the name DialogFactory keeps it by (its aboutWindow slot,
 * getAboutWindow): a StatementFrame.
 */
public class AboutWindow extends StatementFrame {

    public AboutWindow() {
        super();
    }
}

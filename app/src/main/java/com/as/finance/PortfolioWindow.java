package com.as.finance;

import java.awt.Frame;

/** The agent master under the name DialogFactory builds it (getPortfolioWindow; opened empty for a new agent). */
public class PortfolioWindow extends AgentDialog {

    public PortfolioWindow(Frame owner) {
        super(owner);
    }
}

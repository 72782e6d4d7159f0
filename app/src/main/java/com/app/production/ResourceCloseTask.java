package com.app.production;

/**
 * Clears the given issue slip panel and closes its parent window.
 */
final class ResourceCloseTask implements Runnable {

    private IssueSlipPanel resource;

    ResourceCloseTask(final IssueSlipPanel form) {
        this.resource = form;
    }

    @Override
    public void run() {
       resource.clearForm();
       resource.topComponent.close();
    }
}

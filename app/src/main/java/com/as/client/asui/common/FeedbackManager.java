package com.as.client.asui.common;

/**
 * Holds the coordinator's one feedback dialog (ClientDataCache.getFeedbackManager): the replies to
 * a feedback check open it, the replies to a submitted feedback find it to close it.
 */
public final class FeedbackManager {

    private static FeedbackManager instance;
    private FeedbackDialog dialog;

    public static FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    /**
     * The open dialog; when none is open and create is true, a new one (dashboard: asked from the
     * dashboard check, so it is modal), else null.
     */
    public FeedbackDialog getDialog(boolean create, boolean dashboard) {
        if (dialog != null && !dialog.isDisplayable()) {
            // disposed (closed)
            dialog = null;
        }
        if (dialog == null && create) {
            dialog = new FeedbackDialog(dashboard);
        }
        return dialog;
    }

    /**
     * Asks the server for the feedback of a person (the clinic: the patient just picked), of the given
     * feedback type; the reply opens the feedback dialog (dashboard: the modal one, CHECK_FEEDBACK_DASH).
     */
    public void scheduleFeedback(long personId, boolean dashboard, int type) {
        com.as.common.messages.FeedbackRequest request = new com.as.common.messages.FeedbackRequest();
        request.setMsg_key(dashboard ? "CHECK_FEEDBACK_DASH" : "CHECK_FEEDBACK");
        request.setModuleName("CORD");
        request.setPersonId(personId);
        request.setType(type);
        ClientDataCache.getInstance().submitRequest(request);
    }
}

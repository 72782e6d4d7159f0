package com.as.interfaces;

/**
 * Delete listener: told of a client delete request (004 AppContext: getClientDeleteListeners, the delete
 * reply of a product 171).
 */
public interface DeleteListener {

    /** A client's delete request reply (the form whose entry was deleted reloads). */
    default void clientdeleteupdatereceived(com.as.common.messages.ResponseMessage2 response) { }

    /** The product (name) was deleted; originalClient: this client asked for it; screen: the reply's screen id. */
    default void prd_deleted_sucessfully(boolean originalClient, String name, int screen) { }

    /** Deleting the product (name) failed with the result code. */
    default void prd_deleted_failed(boolean originalClient, String name, int resultCode, int screen) { }
}

package com.as.interfaces;

import com.as.common.messages.GradeScheme;

/**
 * Callbacks of the grade scheme listener (ClientDataCache.getGradeSchemeListeners): the institute
 * handler tells of schemes assigned to classes, the finance context of schemes added, changed
 * or failed.
 */
public interface GradeSchemeListener extends CacheListener {

    /** A grade scheme was assigned to classes (institute reply 767). */
    default void onGradeSchemeSaved() { }

    /** A grade scheme was added (reply 569); the scheme is already in the client context. */
    default void onGradeSchemeAdded(GradeScheme scheme) { }

    /** The grade schemes changed (a deletion, or a duplicate refused). */
    default void onGradeSchemesChanged() { }

    /** Saving a grade scheme failed (reply 567). */
    default void onGradeSchemeFailed() { }
}

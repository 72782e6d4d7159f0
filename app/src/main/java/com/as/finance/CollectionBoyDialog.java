package com.as.finance;

/**
 * The collection boy master the finance menu opens (action 91, open("Collection_Boy")): the
 * plain-name master window (SimpleMasterDialog) listing the collection boys the client holds
 * (ClientDataCache.getCollectionBoysByName).
 */
public final class CollectionBoyDialog extends SimpleMasterDialog {

    private static CollectionBoyDialog instance;

    public static CollectionBoyDialog getInstance() {
        if (instance == null) {
            instance = new CollectionBoyDialog();
        }
        return instance;
    }

    private CollectionBoyDialog() {
        super();
    }
}

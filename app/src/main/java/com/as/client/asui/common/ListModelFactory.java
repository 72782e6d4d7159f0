package com.as.client.asui.common;

import com.as.interfaces.ComboModel;

import java.util.Collection;
import java.util.Vector;

/**
 * The lookup lists of the production forms (items, stock items, jobs, workers, types, styles): the
 * records with the names a lookup field shows. A record's name is its getName() where it has one,
 * else its text.
 */
public final class ListModelFactory {

    private static final ListModelFactory instance = new ListModelFactory();

    public static ListModelFactory getInstance() {
        return instance;
    }

    /** The records of a lookup with their names. */
    public static final class RecordModel implements ComboModel {

        private final Vector items;

        RecordModel(Collection records) {
            this.items = records == null ? new Vector() : new Vector(records);
        }

        @Override
        public Vector getItems(boolean all) {
            return items;
        }

        @Override
        public Vector<String> getNames() {
            Vector<String> names = new Vector<String>();
            for (Object o : items) {
                names.add(nameOf(o));
            }
            return names;
        }
    }

    static String nameOf(Object record) {
        if (record == null) {
            return "";
        }
        try {
            Object name = record.getClass().getMethod("getName").invoke(record);
            if (name != null) {
                return name.toString().trim();
            }
        } catch (ReflectiveOperationException e) {
            // a record without a name is shown by its text
        }
        return record.toString();
    }

    public ComboModel createItemModel(Collection items, boolean all) {
        return new RecordModel(items);
    }

    public ComboModel createStockItemModel(Collection items, boolean all) {
        return new RecordModel(items);
    }

    public ComboModel createJobModel(Collection jobs) {
        return new RecordModel(jobs);
    }

    public ComboModel createWorkerModel(Collection workers, boolean all) {
        return new RecordModel(workers);
    }

    /** The item types of the company. */
    public ComboModel createTypeModel() {
        return new RecordModel(ClientDataCache.getInstance().getTypes());
    }

    /** The item styles of the company. */
    public ComboModel createStyleModel() {
        return new RecordModel(ClientDataCache.getInstance().getStyles().values());
    }
}

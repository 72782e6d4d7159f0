package com.app.payroll;

/** The windows the personnel forms open: the relation window (relation master) and the personnel selector. */
public final class PersonnelWindowHost {

    private static PersonnelWindowHost instance;

    public static synchronized PersonnelWindowHost getInstance() {
        if (instance == null) {
            instance = new PersonnelWindowHost();
        }
        return instance;
    }

    private PersonnelWindowHost() {
    }

    private PersonnelSelector personnelSelector;

    /** The other-details window of the personnel form; made when create is true and none is open. */
    public PersonnelSelector getPersonnelSelector(boolean create) {
        if (personnelSelector == null && create) {
            personnelSelector = new PersonnelSelector();
        }
        return personnelSelector;
    }

    void releasePersonnelSelector(PersonnelSelector selector) {
        if (personnelSelector == selector) {
            personnelSelector = null;
        }
    }

    /** The relation window; made when create is true and none is open. */
    public RelationDialog getRelationFrame(boolean create) {
        return create ? RelationDialog.getInstance() : RelationDialog.instance;
    }
}

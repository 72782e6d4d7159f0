package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import com.as.interfaces.AdjustmentListModel;

/**
 * Text field that offers the rows of its list model whose text starts with what was typed. Picking
 * a row (click or Enter) puts its text in the field and notifies the selection listeners.
 */
public class LookupField extends JTextField {

    /** The main window, set by ClientDataCache.setMainFrame (owner of lookup dialogs). */
    public static java.awt.Frame frame;

    private AdjustmentListModel model;

    private List items;

    private final DefaultListModel<Object> matches = new DefaultListModel<>();

    private final JList<Object> list = new JList<>(matches);

    private final JPopupMenu popup = new JPopupMenu();

    private final Vector<ActionListener> selectionListeners = new Vector<>();

    private boolean selecting;

    /** The field itself, under the names forms use for the lookup's text component. */
    public final LookupField editor = this, textField = this, comboBox = this, combo = this, inputField = this, selector = this;

    /** False: typing shows no list (the field takes the text only). */
    private boolean choiceEnabled = true;

    /** Rows shown in the list before it scrolls. */
    private int displayRows = 8;

    /** Master type whose rows the field lists (the form that adds a new row). */
    private int formId;

    public LookupField() {
        popup.setFocusable(false);
        popup.add(new JScrollPane(list));
        getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                showMatches();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                showMatches();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (!popup.isVisible()) {
                    return;
                }
                int i = list.getSelectedIndex();
                if (e.getKeyCode() == KeyEvent.VK_DOWN && i < matches.size() - 1) {
                    list.setSelectedIndex(i + 1);
                } else if (e.getKeyCode() == KeyEvent.VK_UP && i > 0) {
                    list.setSelectedIndex(i - 1);
                } else if (e.getKeyCode() == KeyEvent.VK_ENTER && list.getSelectedValue() != null) {
                    select(list.getSelectedValue());
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    popup.setVisible(false);
                }
            }
        });
        list.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (list.getSelectedValue() != null) {
                    select(list.getSelectedValue());
                }
            }
        });
        // a lookup set not editable stands for the first commit's combo that takes only a choice of its list
        // (WholesaleFormPanel.clearForm's invoice field): a click lists all its rows
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (!isEditable() && isEnabled()) {
                    showMatches(true);
                }
            }
        });
    }

    public void setItems(AdjustmentListModel model) {
        this.model = model;
        this.withAll = false;
        this.items = null;
        this.comboModel = null;
    }

    public void setItems(List items) {
        this.items = items;
        this.model = null;
        this.comboModel = null;
        // a new list ends the lock setSelectable(false) set while it was asked for (005 IssueSlipPanel.requestStoreBatches
        // locks the batch field at an item pick, its reply's setBatches sets the batches)
        if (unselectable) {
            setSelectable(true);
        }
    }

    /** Other name of setItems(List) (SaleReturnTopComponent's ledger and agent fields). */
    public void setFilteredItems(List items) {
        setItems(items);
    }

    public void setChoices(List items) {
        setItems(items);
    }

    /** True: a model-backed list shows its leading "All" row (setOptions(true, model)). */
    private boolean withAll;

    /** Lists the model's rows, with the leading "All" row when withAll is set (UserSettingsPanel's out-source list). */
    public void setOptions(boolean withAll, AdjustmentListModel model) {
        setItems(model);
        this.withAll = withAll;
    }

    /** The listener is told of each new choice (as a selection listener). */
    public void addDataChangeListener(final OnDataChangeListener listener) {
        addSelectionListener(e -> listener.onChange(new ComboEvent(this)));
    }

    /** Lists the items, led by an "All" row when withAll. */
    public void setItemsWithAll(boolean withAll, List items) {
        Vector rows = new Vector();
        if (withAll) {
            rows.add("All");
        }
        rows.addAll(items);
        setItems(rows);
    }

    /** Lists the items (led by "All" when withAll); popup shows the rows matching the field's text at once. */
    public void setDisplayedValue(boolean withAll, List items, boolean popup) {
        setItemsWithAll(withAll, items);
        if (popup) {
            showMatches();
        }
    }

    /** As setOptions(withAll, model); a strict field keeps only text naming a row. */
    public void setFilteredOptions(boolean withAll, AdjustmentListModel model, boolean strict) {
        setOptions(withAll, model);
        setStrict(strict);
    }

    private List rows() {
        if (model != null) {
            return model.getRows(withAll);
        }
        return items;
    }

    private void showMatches() {
        showMatches(false);
    }

    private void showMatches(boolean all) {
        List rows = rows();
        if (selecting || !choiceEnabled || rows == null || !isShowing()) {
            return;
        }
        String typed = all ? "" : getText().trim().toLowerCase();
        matches.clear();
        for (Object row : rows) {
            if (row != null && row.toString().toLowerCase().startsWith(typed)) {
                matches.addElement(row);
            }
        }
        if (matches.isEmpty() || (typed.isEmpty() && !all)) {
            popup.setVisible(false);
            return;
        }
        list.setSelectedIndex(0);
        list.setVisibleRowCount(Math.min(displayRows, matches.size()));
        // as wide as its longest row (a narrower list's scroll bar hid its one row: 005's Store batches)
        popup.setPopupSize(Math.max(getWidth(), popup.getPreferredSize().width), popup.getPreferredSize().height);
        popup.show(this, 0, getHeight());
        requestFocusInWindow();
    }

    private void select(Object row) {
        setSelectedText(row.toString());
        popup.setVisible(false);
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, row.toString());
        for (ActionListener listener : selectionListeners) {
            listener.actionPerformed(event);
        }
    }

    public void addSelectionListener(ActionListener listener) {
        selectionListeners.add(listener);
    }

    /** Other name of addSelectionListener (MasterSettingsPanel2). */
    public void addListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    /** Other name of setSelectedIndex (MasterSettingsPanel2's password modes). */
    public void setIndex(int index) {
        setSelectedIndex(index);
    }

    /** SalesEntryPanel's names: setSearchMode = setFormId, isValidSelection = isValidItem, getSelectedRow = getSelectedIndex, setCompletionSource = setItems. */
    public void setSearchMode(int formId) {
        setFormId(formId);
    }

    public boolean isValidSelection() {
        return isValidItem();
    }

    public int getSelectedRow() {
        return getSelectedIndex();
    }

    public void setCompletionSource(AdjustmentListModel model) {
        setItems(model);
    }

    /** The typed text stands as the field's value: the open list of matches is closed. */
    public void commitEdit() {
        hidePopup();
    }

    /** The list offers only these rows (SalesEntryPanel: the items of the chosen item's group). */
    public void setFilter(Vector rows) {
        setItems(rows);
    }

    /** = setDescription (004 receipt form: the chosen ledger's description, where PaymentPanel calls setDescription; null clears it). */
    public void setFilter(String text) {
        setDescription(text);
    }

    /** = setDetail (SalesEntryPanel: the ledger's details on its field). */
    public void setDetailInfo(Object detail) {
        setDetail(detail);
    }

    /** Shows the contact person's name as the chosen entry; null clears the field. */
    public void setContact(com.as.common.messages.ContactPerson contact) {
        setSelectedText(contact == null || contact.getName() == null ? "" : contact.getName());
    }

    /** Other name of addSelectionListener (SalesEntryPanel). */
    public void addSearchListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    /** Other name of addSelectionListener (BarcodeSetDialog). */
    public void setListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    /** A selection listener told with this field (UserSettingsPanel). */
    public void addSelectionHandler(LookupFieldSelectionHandler handler) {
        addSelectionListener(e -> handler.optionSelected(this));
    }

    /** The text of the chosen row (the trimmed field text). */
    @Override
    public String getSelectedText() {
        return getText().trim();
    }

    /** True (004 voucher forms, before setText of a saved entry's account): setText takes the row without opening the list. */
    private boolean autoSelect;

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    @Override
    public void setText(String text) {
        if (autoSelect && !selecting) {
            setSelectedText(text);
        } else {
            super.setText(text);
        }
    }

    /** The field's drop-down button under the name 004's voucher forms give it a mnemonic on: pressing it opens the field's list. */
    public final javax.swing.JButton button = new javax.swing.JButton();
    {
        button.addActionListener(e -> {
            requestFocusInWindow();
            showMatches(true);
        });
    }

    public void setSelectedText(String text) {
        selecting = true;
        setText(text);
        selecting = false;
    }

    /** SalesEntryPanel2's names: setLookupText/setInput = setSelectedText, getInput = getSelectedText, hasValidEntry = isValidSelection. */
    public void setLookupText(String text) {
        setSelectedText(text);
    }

    public void setInput(String text) {
        setSelectedText(text);
    }

    public String getInput() {
        return getSelectedText();
    }

    public boolean hasValidEntry() {
        return isValidSelection();
    }

    /** SalesEntryPanel2's resetEntry: the typed (filter) text = setSelectedText. */
    public void setFilterText(String text) {
        setSelectedText(text);
    }

    /** = getSelectedObject (the clinic's dialogs). */
    public Object getSelectedEntry() {
        return getSelectedObject();
    }

    /** Shows a detail of the chosen entry (a body-part group's detail) as the field's tool tip. */
    /** = setDetail (the clinic's patient field shows the registration number). */
    public void setDetailText(String detail) {
        setDetail(detail);
    }

    public void setDetail(Object detail) {
        setToolTipText(detail == null ? null : detail.toString());
    }

    /** The list with the "All" row when withAll; the model's rows are taken as the model orders them (sorted is kept by the list's own sort). */
    public void setItems(boolean withAll, AdjustmentListModel model, boolean sorted) {
        setItems(withAll, model);
    }

    /** The one choice the field offers (the clinic's cash customer, a user's own ledger). */
    public void setItems(String item) {
        java.util.ArrayList<String> items = new java.util.ArrayList<>();
        items.add(item);
        setItems(items);
    }

    /** = setItems(withAll, model, sorted) (the clinic's doctor pickers). */
    public void loadItems(boolean withAll, AdjustmentListModel model, boolean sorted) {
        setItems(withAll, model, sorted);
    }

    /** The row of the list model whose text is in the field, or null (a production lookup's record: the one of that name). */
    public Object getSelectedObject() {
        if (comboModel != null) {
            for (Object row : comboModel.getItems(false)) {
                if (ListModelFactory.nameOf(row).equals(getSelectedText().trim())) {
                    return row;
                }
            }
            return null;
        }
        if (model != null) {
            // the model's "All" row counts as a choice where the field lists it (setOptions withAll)
            Object found = model.findRow(getSelectedText(), withAll);
            if (found == null && model.getRows(withAll) != null) {
                // a row picked from the list is in the field as its text (select), where the model's findRow
                // matches another column (ProjectSchemeTableModel: the uid, the field shows the scheme's name)
                for (Object row : model.getRows(withAll)) {
                    if (row != null && row.toString().equals(getSelectedText())) {
                        return row;
                    }
                }
            }
            return found;
        }
        if (items != null) {
            for (Object row : items) {
                if (row != null && row.toString().equals(getSelectedText())) {
                    return row;
                }
            }
        }
        return null;
    }

    /** = getSelectedObject (008 ConfigDialogController's company list). */
    public Object getSelectedRecord() {
        return getSelectedObject();
    }

    /** Position of the chosen row in the list, or -1. */
    public int getSelectedIndex() {
        List rows = rows();
        // a production lookup lists the names of its records: the chosen name is found among them
        return rows == null ? -1 : rows.indexOf(comboModel != null ? getSelectedText() : getSelectedObject());
    }

    public void hidePopup() {
        popup.setVisible(false);
    }

    /** Short help shown on the field (what to pick). */
    public void setHint(String hint) {
        setToolTipText(hint);
    }

    private boolean strict;

    /**
     * A strict field keeps only text that names a row of its list: other text is cleared when the
     * field loses focus.
     */
    public void setStrict(boolean strict) {
        if (strict && !this.strict) {
            addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusLost(java.awt.event.FocusEvent e) {
                    if (LookupField.this.strict && !e.isTemporary() && !getSelectedText().isEmpty()
                            && rows() != null && getSelectedObject() == null) {
                        setSelectedText("");
                    }
                }
            });
        }
        this.strict = strict;
    }

    /** The list holds just this one entry, which is also chosen. */
    public void setSingleItem(Object item) {
        Vector<Object> one = new Vector<>();
        one.add(item);
        setItems(one);
        setSelectedText(item.toString());
    }

    /** Chooses the row at that position of the list (nothing when out of range). */
    public void setSelectedIndex(int index) {
        List rows = rows();
        if (rows != null && index >= 0 && index < rows.size()) {
            // the row's name, as the list shows it and getSelectedObject finds it
            setSelectedText(ListModelFactory.nameOf(rows.get(index)));
        }
    }

    /** Shows the matches of the typed text again after the list changed. */
    public void refresh() {
        showMatches();
    }

    public AdjustmentListModel getModel() {
        return model;
    }

    /** Forms pass their frame and the starting rows; the list follows the field. */
    public LookupField(java.awt.Frame owner, List items) {
        this();
        setItems(items);
    }

    /** The flag asks for free text (names typed that are not in the list yet). */
    public LookupField(java.awt.Frame owner, List items, boolean freeText) {
        this(owner, items);
        setFreeText(freeText);
    }

    public void setChoiceEnabled(boolean enabled) {
        choiceEnabled = enabled;
        if (!enabled) {
            hidePopup();
        }
    }

    public void setDisplayRows(int rows) {
        displayRows = rows;
    }

    /** Free text: names that are no row of the list stay in the field (the opposite of strict). */
    public void setFreeText(boolean freeText) {
        setStrict(!freeText);
    }

    /** True when the text names a row of the list. */
    public boolean isValidItem() {
        return getSelectedObject() != null;
    }

    public void setFormId(int formId) {
        this.formId = formId;
    }

    public int getFormId() {
        return formId;
    }

    /** Number of rows in the list. */
    public int getItemCount() {
        List rows = rows();
        return rows == null ? 0 : rows.size();
    }

    public void selectIndex(int index) {
        setSelectedIndex(index);
    }

    /** Puts the text of the row (or of the name) in the field; null clears it. */
    public void selectItem(Object row) {
        setSelectedText(row == null ? "" : row.toString());
    }

    public void addItemListener(java.awt.event.ItemListener listener) {
        addSelectionListener(e -> listener.itemStateChanged(new java.awt.event.ItemEvent(new javax.swing.JComboBox<>(), java.awt.event.ItemEvent.ITEM_STATE_CHANGED, getSelectedObject(), java.awt.event.ItemEvent.SELECTED)));
    }

    /** Adds a row to the list of the field (e.g. "Advance" when a party has no open invoice). */
    public void addOption(Object row) {
        if (items == null) {
            List rows = rows();
            setItems(rows == null ? new Vector<Object>() : new Vector<Object>(rows));
        }
        items.add(row);
    }

    /** Drops the list shown, so the next typing reads the rows again. */
    public void reload() {
        hidePopup();
    }

    // Names the forms of the other modules call the members above by.

    public String getValue() {
        return getSelectedText();
    }

    public void setValue(String text) {
        setSelectedText(text);
    }

    public String getSelectedName() {
        return getSelectedText();
    }

    public String getSelectedItemName() {
        return getSelectedText();
    }

    public String getInputText() {
        return getSelectedText();
    }

    public Object getSelectedValue() {
        Object selected = getSelectedObject();
        // a field with no rows to choose from holds the value set on it (004 ExChallanIssuePanel's shelf "Store"
        // when the company has no shelves); so does a field whose list is off (the same shelf "Store" where
        // shelves are held but not used: ExChallanIssuePanel:612 setActive(false), read at :770 / :1103)
        if (selected == null && (!choiceEnabled || model == null && comboModel == null && (items == null || items.isEmpty()))) {
            return getSelectedText();
        }
        return selected;
    }

    public Object getSelectedItem() {
        return getSelectedObject();
    }

    public Object getSelectedData() {
        return getSelectedObject();
    }

    public int getSelectedPosition() {
        return getSelectedIndex();
    }

    public int getSelectedItemIndex() {
        return getSelectedIndex();
    }

    public void selectValue(String text) {
        setSelectedText(text);
    }

    public void setInputText(String text) {
        setSelectedText(text);
    }

    public void setEditorText(String text) {
        setSelectedText(text);
    }

    public void setSelectedName(Object name) {
        selectItem(name);
    }

    public void setSelectedItemName(String text) {
        setSelectedText(text);
    }

    public void setDefaultText(String text) {
        setSelectedText(text);
    }

    public void setDisplayedValue(String text) {
        setSelectedText(text);
    }

    public void setSelectedItem(Object row) {
        selectItem(row);
    }

    public void setSelectedValue(Object row) {
        selectItem(row);
    }

    public void selectByName(Object name) {
        selectItem(name);
    }

    public void refreshList() {
        refresh();
    }

    public void setSelectedRecord(Object row) {
        selectItem(row);
    }

    public void clear() {
        setSelectedText("");
    }

    public void clearSelection() {
        setSelectedText("");
    }

    public void clearValue() {
        setSelectedText("");
    }

    public void reset() {
        setSelectedText("");
    }

    public void resetSelection() {
        setSelectedText("");
    }

    public void rejectSelection() {
        setSelectedText("");
    }

    public void setItemList(List items) {
        setItems(items);
    }

    /** Same as setItems(model) (024 receipt dialogs). */
    public void setItemList(AdjustmentListModel model) {
        setItems(model);
    }

    /** The list with a leading "All" row when withAll is set (004 ReportDialogController2; "All" stands for every account). */
    public void setItemList(boolean withAll, List items) {
        List rows = new java.util.ArrayList();
        if (withAll && (items == null || !items.contains("All"))) {
            rows.add("All");
        }
        if (items != null) {
            rows.addAll(items);
        }
        setItems(rows);
    }

    public void setOptions(List items) {
        setItems(items);
    }

    public void setSource(List items) {
        setItems(items);
    }

    public void setEntries(List items) {
        setItems(items);
    }

    /** Lists the model's rows (004 PaymentPanel: AccountListProvider.buildSuggestions). */
    public void setSuggestions(AdjustmentListModel model) {
        setItems(model);
    }

    public void setSuggestions(List items) {
        setItems(items);
    }

    public void setItemData(List items) {
        setItems(items);
    }

    public void loadItems(List items) {
        setItems(items);
    }

    /** Locked by setSelectable(false): the next list set (setItems) unlocks it. */
    private boolean unselectable;

    public void setSelectable(boolean enabled) {
        unselectable = !enabled;
        setChoiceEnabled(enabled);
    }

    public void setActive(boolean enabled) {
        setChoiceEnabled(enabled);
    }

    public void setSelectionEnabled(boolean enabled) {
        setChoiceEnabled(enabled);
    }

    public void setFilterEnabled(boolean enabled) {
        setChoiceEnabled(enabled);
    }

    public void setInputEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEditableText(boolean editable) {
        setEditable(editable);
    }

    public void setMaxRows(int rows) {
        setDisplayRows(rows);
    }

    public void setDisplayLimit(int rows) {
        setDisplayRows(rows);
    }

    public void setVisibleRowCount(int rows) {
        setDisplayRows(rows);
    }

    public void setMaximumRows(int rows) {
        setDisplayRows(rows);
    }

    public void setFieldLength(int columns) {
        setColumns(columns);
    }

    public void setRecordType(int formId) {
        setFormId(formId);
    }

    public void setListType(int formId) {
        setFormId(formId);
    }

    public void setMasterType(int formId) {
        setFormId(formId);
    }

    public void setLookupType(int formId) {
        setFormId(formId);
    }

    public void setAddOption(int formId) {
        setFormId(formId);
    }

    public void setRequestCode(int formId) {
        setFormId(formId);
    }

    public void addChangeListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    public void addLookupListener(ActionListener listener) {
        addSelectionListener(listener);
    }

    public void setInfoText(String text) {
        setToolTipText(text);
    }

    public void setDescription(String text) {
        setToolTipText(text);
    }

    /** Other name of setHint (ImportFromExcelDialog); null clears it. */
    public void setHintText(String hint) {
        setHint(hint);
    }

    /** Other name of addSelectionListener (ImportBankStatementDialog). */
    public void setSelectionAction(javax.swing.Action action) {
        addSelectionListener(action);
    }

    /** Other name of setItems(AdjustmentListModel) (ImportBankStatementDialog). */
    public void setListModel(AdjustmentListModel model) {
        setItems(model);
    }

    public boolean isValidEntry() {
        return isValidItem();
    }

    /** SaleInvoicePanel6's names: setLookupEnabled = setChoiceEnabled, updateItems = setItems. */
    public void setLookupEnabled(boolean enabled) {
        setChoiceEnabled(enabled);
    }

    public void updateItems(List items) {
        setItems(items);
    }

    /** Width (in columns) of the field whose list drops down under it. */
    public void setDropdownWidth(int columns) {
        setColumns(columns);
    }

    /** PurchaseOrderPanel's type and style lists: setItems (the flag, always true there, is not shown to matter). */
    public void loadItems(List items, boolean flag) {
        setItems(items);
    }

    /** Most characters the field takes (PurchaseOrderPanel's contact person: 45); 0 = no limit. */
    public void setMaxLength(int maxLength) {
        if (getDocument() instanceof javax.swing.text.AbstractDocument) {
            ((javax.swing.text.AbstractDocument) getDocument()).setDocumentFilter(new javax.swing.text.DocumentFilter() {
                @Override
                public void insertString(FilterBypass fb, int offset, String text, javax.swing.text.AttributeSet attr)
                        throws javax.swing.text.BadLocationException {
                    replace(fb, offset, 0, text, attr);
                }

                @Override
                public void replace(FilterBypass fb, int offset, int length, String text, javax.swing.text.AttributeSet attrs)
                        throws javax.swing.text.BadLocationException {
                    if (text != null && maxLength > 0) {
                        int room = maxLength - (fb.getDocument().getLength() - length);
                        text = text.substring(0, Math.max(0, Math.min(room, text.length())));
                    }
                    super.replace(fb, offset, length, text, attrs);
                }
            });
        }
    }

    /** A locked field's text cannot be changed (clearForm unlocks the contact person field). */
    public void setLocked(boolean locked) {
        setEditable(!locked);
    }

    /** The text the field starts with (the default tax of the Tax-1/Tax-2 fields). */
    public void setDefaultValue(String text) {
        if (text != null) {
            setSelectedText(text);
        }
    }

    /** The list model behind the field (BatchSaleTableModel) = getModel. */
    public AdjustmentListModel getTableModel() {
        return getModel();
    }

    /** The list model behind the field, as the list models call it. */
    public AdjustmentListModel getListModel() {
        return getModel();
    }

    /** The field itself (it is its own combo), as the online payment list calls it. */
    public LookupField getComboField() {
        return this;
    }

    /** 028's name for setOptions(withAll, model). */
    public void setItems(boolean withAll, AdjustmentListModel model) {
        setOptions(withAll, model);
    }

    /** setChoices with a list model (028's type/style lists) = setItems(model). */
    public void setChoices(AdjustmentListModel model) {
        setItems(model);
    }

    /** Id (getId()) of the chosen row; 0 when no row is chosen or the row has no id (the "All" row). */
    public Long getSelectedKey() {
        Object row = getSelectedObject();
        if (row != null) {
            try {
                Object id = row.getClass().getMethod("getId").invoke(row);
                if (id instanceof Number) {
                    return ((Number) id).longValue();
                }
            } catch (ReflectiveOperationException e) {
            }
        }
        return 0L;
    }

    private com.as.interfaces.ComboModel comboModel;

    /** The records of a production lookup (null clears the list); the names are shown. */
    public void setModel(com.as.interfaces.ComboModel model) {
        setItems(model == null ? new java.util.Vector<String>() : model.getNames());
        this.comboModel = model;
    }

    public com.as.interfaces.ComboModel getComboModel() {
        return comboModel;
    }

    /** = setModel (004 ActionDialog's users list). */
    public void setItems(com.as.interfaces.ComboModel model) {
        setModel(model);
    }

    /** = setModel (005 IssueSlipPanel). */
    public void loadModel(com.as.interfaces.ComboModel model) {
        setModel(model);
    }

    /** The selected row (= getSelectedObject; 005 AttachDialogController). */
    public Object getSelected() {
        return getSelectedObject();
    }

    /** = setItemsWithAll (005 AttachDialogController). */
    public void loadItems(boolean withAll, List items) {
        setItemsWithAll(withAll, items);
    }

    /** = loadItems(List, boolean) (004 ChallanEntryPanel: the type and style lists reloaded). */
    public void reloadItems(List items, boolean flag) {
        loadItems(items, flag);
    }

    /** = setItems(List) (004 GroupTaxRelationDialog: the type and style lists replaced). */
    public void replaceItems(List items) {
        setItems(items);
    }

    /** The list takes these rows and shows the matches of the typed text again (004 ChallanEntryPanel: the agents reloaded). */
    public void refresh(List rows) {
        setItems(rows);
        refresh();
    }

    /** = setItemList(withAll, items) (004 GroupTaxRelationDialog's ledger group list). */
    public void setItemList(List items, boolean withAll) {
        setItemList(withAll, items);
    }

    /** = setFormId: the master type of the list (004 ActionDialog's choice field). */
    public void setDisplayMode(int formId) {
        setFormId(formId);
    }

    /** The chosen row's details shown on the field (= setDetail; 004 ChallanEntryPanel after a ledger is chosen). */
    public void refresh(String detail) {
        setDetail(detail);
    }
}

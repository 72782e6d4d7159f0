package com.as.interfaces.UiFiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import com.as.interfaces.AdjustmentListModel;

public final class AutoCompleteField extends AutoCompleteBase {
	PopupWindow popup = null;
	/**
	 * One hidden frame owns the popups of every field made without a parent window.
	 */
	private static Frame hiddenFrame = new Frame();
	AdjustmentListModel dataSource = null;
	private boolean updating = false;
	/**
	 * Text placed after each entry by appendSelection; empty by default.
	 */
	private String separator = "";
	
	public final void setSeparator(String separator){
		this.separator = separator;
	}

	/** Name of the suggestion list (e.g. "Tour Charts"), shown as the field's tool tip. */
	public final void setListTitle(String title){
		setToolTipText(title);
	}

	/** Same as setListTitle. */
	public final void setTitle(String title){
		setListTitle(title);
	}

	/** Same as setListTitle (the other-details dialog's name). */
	/** = setTitle (the heading of the suggestion list). */
	public final void setHeading(String title){
		setTitle(title);
	}

	public final void setCaption(String title){
		setListTitle(title);
	}

	/** Same as setItems (the other-details dialog's name). */
	public final void setSource(Vector items){
		setItems(items);
	}
	public AutoCompleteField(Window parent, Vector<Object> items) {
		super();
		try {
			this.addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Item vectors are wrapped in a data source backed by this field.
		this.initItems(null, items);
		if(popup == null){
			popup = new PopupWindow(this, parent);
		}
		
		PopupWindow.install(popup);
	}
	/** A field over the items, starting with the text given (the entries chosen before). */
	public AutoCompleteField(java.util.List items, String text) {
		this(new Vector<Object>(items));
		setText(text);
	}

	/** A field over any collection of items (PaymentPanel's cheque numbers: a Vector of String). */
	public AutoCompleteField(java.util.Collection<?> items) {
		this(new Vector<Object>(items));
	}

	public AutoCompleteField( Vector<Object> items) {
		super();
		try {
			this.addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.initItems(null, items);
		if(popup == null){
			popup = new PopupWindow(this, AutoCompleteField.hiddenFrame);
		}
		
		PopupWindow.install(popup);
	}
	
	public final void setDataSource(AdjustmentListModel dataSource){
		this.dataSource = dataSource;
	}
	
	public AutoCompleteField(Container parent,AdjustmentListModel dataSource) {
		super();
		try {
			this.addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.dataSource = dataSource;
		if(popup == null){
			// The parent must be a Window, or this cast throws.
			popup = new PopupWindow(this, (Window)parent);
		}
		
		PopupWindow.install(popup);
	}
	public AutoCompleteField( AdjustmentListModel dataSource) {
		super();
		try {
			this.addListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.dataSource = dataSource;
		if(popup == null){
			popup = new PopupWindow(this, AutoCompleteField.hiddenFrame);
		}
		
		PopupWindow.install(popup);
	}
	private void addListeners() {
		getDocument().addDocumentListener(new DocumentChangeListener(this));
		addKeyListener(new AutoCompleteKeyListener(this));
		addFocusListener(new AutoCompleteFocusListener(this));
	}

	public final void removeFirstKeyListener() {
		// Removes whichever key listener was added first, which is AutoCompleteKeyListener when
		// nothing came before it.
		KeyListener[] listeners = getKeyListeners();
		if (listeners != null && listeners.length > 0) {
			removeKeyListener(listeners[0]);
		}
	}

	public final Object getValue() {
		// Looks up the trimmed text; throws if no data source is set.
		return dataSource.findRow(getText().trim().trim(),false);
		}

	public final void setValue(String value) {
		if (value != null && !value.isEmpty()) {
			appendSelection(value);
		} else {
			setText("");
		}
	}

	@Override
	public final void selectAll() {
		super.selectAll();
	}

	private void initItems(AdjustmentListModel ds, Vector items) {
		// The ds argument is ignored; a VectorDataSource is always built from items.
		dataSource = new VectorDataSource(this, items);

	}

	/** Same as setItems (the name the entry panels use). */
	public final void setSuggestions(Vector items) {
		setItems(items);
	}

	public final void setItems(Vector<Object> items) {
		this.initItems(null, items);
		if(popup == null){
			popup = new PopupWindow(this, AutoCompleteField.hiddenFrame);
		}
		
		PopupWindow.install(popup);
	}

	final void appendSelection(String value) {
		// Only the last entry after a ';' is replaced with the value; earlier ones are kept,
		// trimmed, each with the separator and a space after it.
		String[] sep = getText().split(";", -1);
		if (sep.length > 0) {
			sep[sep.length - 1] = value;
			StringBuilder builder = new StringBuilder();
			for (String s : sep) {
				builder.append(s.trim()).append(separator).append(" ");
			}
			// Only the first action listener is run, with a null event.
			setText(builder.toString().trim());
			if (getActionListeners() != null && getActionListeners().length > 0) {
				getActionListeners()[0].actionPerformed(null);
			}
		} else {
			// Reached only when split returns nothing.
			setText(value.trim());
			if (getActionListeners() != null && getActionListeners().length > 0) {
				getActionListeners()[0].actionPerformed(null);
			}
		}

	}

	// Hides the popup when focus moves to a component other than the popup,
	// its table or this field.
	final void hidePopupOnFocusLost(FocusEvent evt) {
		Component opposite = evt.getOppositeComponent();
		// Throws if the popup is null; the constructors always set it.
		if (opposite != popup && opposite != popup.table && opposite != this) {
			popup.setVisible(false);
		}
	}

	/** The list model the field shows. */
	public final AdjustmentListModel getModel() {
		return dataSource;
	}

	/** The list model the field shows, as the list models call it. */
	public final AdjustmentListModel getListModel() {
		return dataSource;
	}
}

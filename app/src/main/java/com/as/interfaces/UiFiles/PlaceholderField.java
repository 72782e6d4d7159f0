package com.as.interfaces.UiFiles;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Text field that shows a grey hint (its placeholder) while it is empty, and keeps at most
 * maxLength characters when a length is set.
 */
public class PlaceholderField extends JTextField {

	private String placeholder = "";

	/** Most characters the field takes; 0 = no limit. */
	private int maxLength = 0;

	public PlaceholderField() {
		super();
		((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
				replace(fb, offset, 0, text, attr);
			}

			@Override
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				if (text != null && maxLength > 0) {
					int room = maxLength - (fb.getDocument().getLength() - length);
					text = text.substring(0, Math.max(0, Math.min(room, text.length())));
				}
				super.replace(fb, offset, length, text, attrs);
			}
		});
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder == null ? "" : placeholder;
		repaint();
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	/** Same as setMaxLength. */
	public void setMaxValue(int maxLength) {
		setMaxLength(maxLength);
	}

	/** The trimmed text. */
	public String getValue() {
		return getText().trim();
	}

	public void setValue(String value) {
		setText(value);
	}

	/** Same as getValue. */
	public String getFieldText() {
		return getValue();
	}

	/** Same as setValue. */
	public void setFieldText(String value) {
		setValue(value);
	}

	public void selectAllText() {
		selectAll();
	}

	/** Same as selectAllText. */
	public void selectContent() {
		selectAll();
	}

	/** The entries usual for the field, shown as its tool tip. */
	public void setSuggestions(List<?> suggestions) {
		setToolTipText(suggestions == null ? null : String.join(", ", suggestions.stream().map(String::valueOf).toArray(String[]::new)));
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (getText().isEmpty() && !placeholder.isEmpty()) {
			Insets in = getInsets();
			g.setColor(Color.GRAY);
			g.setFont(getFont());
			g.drawString(placeholder, in.left, in.top + g.getFontMetrics().getAscent());
		}
	}
}

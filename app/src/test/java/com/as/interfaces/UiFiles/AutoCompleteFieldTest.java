package com.as.interfaces.UiFiles;

import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import org.junit.Test;

/**
 * A list field of several entries (the user settings' shelves, separator ";"): a suggestion taken
 * with Enter after the entries already chosen is added after them (runs under a display).
 */
public class AutoCompleteFieldTest {

	@Test(timeout = 60000)
	public void suggestionTakenAfterChosenEntriesKeepsThem() throws Exception {
		final String[] text = new String[1];
		EventQueue.invokeAndWait(() -> {
			Vector<Object> shelves = new Vector<>();
			shelves.add("Shelf C");
			shelves.add("Shelf A");
			shelves.add("Shelf B");
			AutoCompleteField field = new AutoCompleteField(shelves);
			field.setSeparator(";");
			field.setText("Shelf A; Shelf B;");
			KeyEvent enter = new KeyEvent(field, KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n');
			for (KeyListener listener : field.getKeyListeners()) {
				listener.keyPressed(enter);
			}
			text[0] = field.getText();
		});
		assertEquals("Shelf A; Shelf B; Shelf C;", text[0]);
	}
}

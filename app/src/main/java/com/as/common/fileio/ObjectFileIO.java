package com.as.common.fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes one serializable object to a file and reads it back as the given type.
 */
public final class ObjectFileIO {

	private ObjectFileIO() {
	}

	public static void write(Object value, File file) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(value);
		}
	}

	public static <T> T read(File file, Class<T> type) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			return type.cast(in.readObject());
		}
	}
}

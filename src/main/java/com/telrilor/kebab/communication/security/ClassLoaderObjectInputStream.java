/*
 * Deserializes objects, resolving their classes through a supplied class loader first and falling
 * back to ObjectInputStream's default resolution when that loader cannot find the class.
 */
package com.telrilor.kebab.communication.security;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

class ClassLoaderObjectInputStream extends ObjectInputStream {
	ClassLoaderObjectInputStream(InputStream stream, ClassLoader classLoader) throws IOException {
		super(stream);
		this.loader = classLoader;
	}
	public Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		Class resolved = null;
		try {
			// Passing false looks the class up without running its static initializers.
			resolved = Class.forName(desc.getName(), false, loader);
		} catch (ClassNotFoundException e) {
			// the default resolver below tries it
		}
		if (resolved != null) {
			return resolved;
		} else {
			return super.resolveClass(desc);
		}
	}
	private final ClassLoader loader;
}

// Replacement of the utility library core.praya.agarthalib (the maker's, served by no registry here),
// written from this plug-in's calls: Java serialization as Base64 text.
package core.praya.agarthalib.utility;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.util.Base64;

public class SerializableUtil {

	public static String serializeBase64(Serializable object) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * The object the text holds, or null when it does not decode. Classes are looked up through
	 * the thread's context class loader, which sees the plug-ins' classes.
	 */
	public static Object deserializeBase64(String text) {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(text))) {

			@Override
			protected Class<?> resolveClass(ObjectStreamClass description) throws ClassNotFoundException {
				return Class.forName(description.getName(), false, Thread.currentThread().getContextClassLoader());
			}
		}) {
			return in.readObject();
		} catch (IOException | ClassNotFoundException | IllegalArgumentException exception) {
			return null;
		}
	}
}

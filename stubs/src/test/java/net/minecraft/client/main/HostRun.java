package net.minecraft.client.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Test helper: starts a part's mod in the host, runs input lines and gives back all that was printed. */
public class HostRun {
	private static URL where(Class<?> c) { return c.getProtectionDomain().getCodeSource().getLocation(); }

	/** The mod is the classes folder or jar that holds modClass; the game folders go under workDir. */
	public static String run(final File workDir, final Class<?> modClass, final String... lines) throws Exception {
		final URL[] classpath = { where(Main.class), where(io.netty.buffer.ByteBuf.class), where(io.netty.util.ReferenceCounted.class),
				where(org.objectweb.asm.ClassReader.class), where(modClass) };
		String text = printed(new Callable<Void>() {
			public Void call() throws Exception {
				Main main = new Main(classpath, new File(where(modClass).toURI()), workDir, "Player");
				for (String line : lines)
					if (!main.input(line)) break;
				return null;
			}
		});
		System.out.print(text);
		return text;
	}

	/** What the work prints. */
	public static String printed(Callable<?> work) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			work.call();
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	/** A file in a side's config folder ("server" or "client"). */
	public static String file(File workDir, String side, String name) throws Exception {
		return new String(Files.readAllBytes(new File(workDir, "run/" + side + "/config/" + name).toPath()), "UTF-8");
	}
}

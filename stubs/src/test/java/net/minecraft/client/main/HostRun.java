package net.minecraft.client.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;

/** Test helper: starts a part's mod in the host, runs input lines and gives back all that was printed. */
public class HostRun {
	private static URL where(Class<?> c) { return c.getProtectionDomain().getCodeSource().getLocation(); }

	/** The mod is the classes folder or jar that holds modClass; the game folders go under workDir. */
	public static String run(File workDir, Class<?> modClass, String... lines) throws Exception {
		URL[] classpath = { where(Main.class), where(io.netty.buffer.ByteBuf.class), where(io.netty.util.ReferenceCounted.class),
				where(org.objectweb.asm.ClassReader.class), where(modClass) };
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Main main = new Main(classpath, new File(where(modClass).toURI()), workDir, "Player");
			for (String line : lines)
				if (!main.input(line)) break;
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		out.print(text);
		return text;
	}
}

// Stand-in for the game's launcher (stubs/: the host the mods run in). Starts one mod in a
// dedicated-server side and a client side, each in its own class loader and game folder, and reads
// one action a line from standard input (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public class Main {
	private final BiFunction<String, Object, Object> server, client;

	/** Starts the mod at modPath on both sides, with classpath (stubs, libraries, mod) in each loader. */
	@SuppressWarnings("unchecked")
	public Main(URL[] classpath, File modPath, File workDir, String username) throws Exception {
		BiFunction<String, Object, Object>[] sides = new BiFunction[2];
		for (int i = 0; i < 2; i++) {
			ClassLoader loader = new URLClassLoader(classpath, null);
			sides[i] = (BiFunction<String, Object, Object>) loader.loadClass(GameSide.class.getName())
					.getConstructor(boolean.class, File.class, File.class, String.class)
					.newInstance(i == 1, new File(workDir, i == 1 ? "run/client" : "run/server"), modPath, username);
		}
		server = sides[0];
		client = sides[1];
		server.apply("peer", client);
		client.apply("peer", server);
		server.apply("start", null);
		client.apply("start", null);
		server.apply("login", username);
		client.apply("connect", username);
	}

	/** Runs one input line; false at quit. */
	public boolean input(String line) {
		String[] w = line.trim().split(" ", 2);
		String rest = w.length > 1 ? w[1] : "";
		switch (w[0]) {
		case "quit":
			return false;
		case "say":
			client.apply("say", rest);
			break;
		case "console":
			server.apply("console", rest);
			break;
		case "join":
			server.apply("login", rest);
			client.apply("join", rest);
			break;
		case "op":
			server.apply("op", rest);
			break;
		case "as":
			String[] a = rest.split(" ", 2);
			server.apply("chat", new String[] { a[0], a.length > 1 ? a[1] : "" });
			break;
		case "":
			break;
		default:
			client.apply(line.startsWith("/") ? "say" : w[0], line.startsWith("/") ? line.trim() : rest);
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		String mod = null, username = "Player";
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--username")) username = args[++i];
			else mod = args[i];
		}
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		if (mod == null) {
			System.err.println("usage: java -jar stubs/target/stubs.jar MOD.jar [--username NAME]");
			System.exit(2);
		}
		File stubs = new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<URL> urls = new ArrayList<URL>();
		urls.add(stubs.toURI().toURL());
		File[] libs = new File(stubs.getParentFile(), "lib").listFiles();
		if (libs != null) for (File lib : libs) urls.add(lib.toURI().toURL());
		urls.add(new File(mod).toURI().toURL());
		Main main = new Main(urls.toArray(new URL[0]), new File(mod), new File("."), username);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && main.input(line)) {
		}
		System.exit(0);
	}
}

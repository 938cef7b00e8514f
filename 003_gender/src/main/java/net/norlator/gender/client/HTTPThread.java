package net.norlator.gender.client;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks on a background thread whether a skin image exists for a player and stores the result in
 * hasSkin. Each constructor starts its thread at once with the highest priority.
 */
public class HTTPThread implements Runnable {

	private ObjectPlayerClient client;
	private ObjectPlayerTemp tmp;
	public Thread t;

	public HTTPThread(ObjectPlayerClient player) {
		this.client = player;
		t = new Thread(this);
		t.setPriority(Thread.MAX_PRIORITY);
		t.start();
	}

	public HTTPThread(ObjectPlayerTemp player) {
		this.tmp = player;
		t = new Thread(this);
		t.setPriority(Thread.MAX_PRIORITY);
		t.start();
	}

	/**
	 * A HEAD request reads only the headers. Any exception, including a missing content type,
	 * counts as no skin.
	 */
	private boolean getHasSkinUploaded(String username) {
		try {
			URL url = new URL("https://s3.amazonaws.com/MinecraftSkins/" + username + ".png");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("HEAD");
			connection.connect();
			String type = connection.getContentType();
			return type.equals("image/png") || type.equals("application/octet-stream");
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void run() {
		// Each constructor sets only one of the two fields, and the temp object is checked first.
		if (this.tmp != null) {
			this.tmp.hasSkin = this.getHasSkinUploaded(this.tmp.getUsername());
		} else if (this.client != null) {
			this.client.hasSkin = this.getHasSkinUploaded(this.client.getUsername());
		}
	}
}

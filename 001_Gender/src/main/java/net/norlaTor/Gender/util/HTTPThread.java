/*
 * Checks in the background whether a skin image exists for a username and records the answer in
 * SkinUtil.players. The static thread t allows only one lookup at a time; a constructor call made
 * while it is alive starts nothing and records nothing.
 */
package net.norlaTor.Gender.util;

import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPThread implements Runnable
{
	private String username;
	private static Thread t;
	
	public HTTPThread(String s)
	{
		if(t == null || !t.isAlive())
		{
			this.username = s;
			t = new Thread(this);
			t.setPriority(Thread.MAX_PRIORITY);
			t.start();
		}
	}
	
	private boolean getHasSkinUploaded(String s)
	{
		try
		{
			// Sends a HEAD request, so only headers are fetched. A null content type or any I/O
			// error lands in the catch and gives false.
			URL url = new URL("https://s3.amazonaws.com/MinecraftSkins/" + s + ".png");
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("HEAD");
			connection.connect();
			String str = connection.getContentType();
			return str.equals("image/png") || str.equals("application/octet-stream");
		}
		catch(Exception e)
		{
			return false;
		}
	}

	@Override
	public void run()
	{
		SkinUtil.players.put(username, getHasSkinUploaded(username));
	}
}

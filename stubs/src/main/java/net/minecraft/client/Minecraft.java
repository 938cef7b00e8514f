// Stand-in for the Minecraft client (stubs/: the host the mods run in).
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.GameSide;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	private static Minecraft instance;
	public GuiScreen field_71462_r;
	public EntityClientPlayerMP field_71439_g;
	public WorldClient field_71441_e;
	public final TextureManager field_71446_o = new TextureManager();
	public final RenderGlobal field_71438_f = new RenderGlobal();
	public final FontRenderer field_71466_p = new FontRenderer();
	private final Session session;
	private final SoundHandler soundHandler = new SoundHandler();

	public Minecraft(Session session) {
		this.session = session;
		instance = this;
	}

	public static Minecraft func_71410_x() { return instance; }

	public Session func_110432_I() { return session; }

	public SoundHandler func_147118_V() { return soundHandler; }

	public RenderManager func_175598_ae() { return RenderManager.field_78727_a; }

	/**
	 * This stub always returns false, whereas the game returns true while its integrated server
	 * runs.
	 */
	public boolean func_71356_B() { return false; }

	public String func_175600_c() { return "stand-in"; }

	/** Opens the screen (null closes it), as the game does. */
	public void func_147108_a(GuiScreen screen) {
		if (field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = screen;
		GameSide.print("[screen] " + (screen == null ? "none" : screen.getClass().getName()));
		// This stub always sizes the screen at 320 by 240, whereas the game passes the scaled
		// window size.
		if (screen != null) screen.func_146280_a(this, 320, 240);
	}

	public void func_71381_h() { }
}

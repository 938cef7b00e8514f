// Stand-in for Minecraft's ResourceLocation (stubs/: the host the mods run in).
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	/**
	 * A leading colon leaves an empty domain here; Minecraft uses minecraft then.
	 */
	public ResourceLocation(String location) {
		this(location.contains(":") ? location.split(":", 2)[0] : "minecraft",
				location.contains(":") ? location.split(":", 2)[1] : location);
	}

	@Override
	public String toString() { return domain + ":" + path; }

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation && o.toString().equals(toString()); }

	@Override
	public int hashCode() { return toString().hashCode(); }
}

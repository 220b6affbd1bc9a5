// Stand-in for Minecraft: the client, with its connection.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;

public class Minecraft {
	private static Minecraft instance;
	private final ClientPacketListener connection;

	public Minecraft(ClientPacketListener connection) {
		this.connection = connection;
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}
}

// Stand-in for Minecraft: the client's connection, with what it knows of each player.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.UUID;

public record ClientPacketListener(Map<UUID, PlayerInfo> playerInfo) {
	public PlayerInfo m_104949_(UUID id) {
		return playerInfo.get(id);
	}
}

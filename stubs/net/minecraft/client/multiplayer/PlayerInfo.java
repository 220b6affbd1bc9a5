// Stand-in for Minecraft: a player as the client knows it.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public record PlayerInfo(GameType gameMode) {
	public GameType m_105325_() {
		return gameMode;
	}
}

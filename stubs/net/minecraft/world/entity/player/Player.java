// Stand-in for Minecraft: a player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	private final GameProfile profile;

	public Player(Level level, GameProfile profile) {
		// Has no entity type, unlike the game's.
		super(null, level);
		this.profile = profile;
	}

	public GameProfile m_36316_() {
		return profile;
	}
}

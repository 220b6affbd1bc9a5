// Stand-in for Minecraft: a sound's category.
package net.minecraft.sounds;

public enum SoundSource {
	AMBIENT
}

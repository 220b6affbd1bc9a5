// Stand-in for Forge: the game's registries, the sounds holding the cave sound.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<>();
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();

	static {
		ResourceLocation cave = new ResourceLocation("ambient.cave");
		SOUND_EVENTS.register(cave, new SoundEvent(cave));
	}
}

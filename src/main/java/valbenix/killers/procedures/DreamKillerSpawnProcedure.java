/*
 * Each tick, checks the saved map variables and, once the level's day time reaches the scheduled
 * spawn time, places the chosen killer mob near overworld players. The tick handler only forwards
 * to the private execute, which reads demonspawn, killerspawned, killerspawntime and
 * selectedkiller from KillersModVariables.MapVariables. For each player it picks a random column
 * within 25 blocks. It spawns there only if no killer of the chosen class is inside the 120-block
 * box around the player and the top block is neither liquid nor waterloggable. It then sets
 * killerspawned and calls syncData, so the time check stops passing on later ticks. The six
 * branches differ only in the killer class, its registered type and, for the sixth, the spawn
 * height.
 */
package valbenix.killers.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import valbenix.killers.entity.AbstractKillerEntity;
import valbenix.killers.entity.ClownKillerEntity;
import valbenix.killers.entity.CrawlingKillerEntity;
import valbenix.killers.entity.EnderKillerEntity;
import valbenix.killers.entity.RaincoatKillerEntity;
import valbenix.killers.entity.WitheredKillerEntity;
import valbenix.killers.init.KillersModEntities;
import valbenix.killers.network.KillersModVariables;

/**
 * The annotation registers the static subscriber below on the Forge event bus, so no manual
 * registration is needed.
 */
@Mod.EventBusSubscriber
public class DreamKillerSpawnProcedure {
	/**
	 * Fires for each ticking level, once at the start and once at the end of its tick.
	 */
	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Only the END phase is handled, so the spawn check runs once per level tick rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.level);
		}
	}

	/**
	 * Entry point for callers without an event; the private method never reads the event, so
	 * passing null changes nothing.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	// Once the spawn time is reached, spawns the selected killer near overworld players on dry ground
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Holds the random spawn column, rerolled for every player, so each player gets an
		// independent position.
		double spawn_x = 0;
		double spawn_z = 0;
		// Rolled from 1 to 40 inclusive; values 25 to 40 (16 of the 40, a 40% chance) also play a
		// cave sound at the player after a spawn.
		double cavenoisechance = 0;
		// Master switch: with demonspawn false nothing below runs, not even the time check.
		if ((KillersModVariables.MapVariables.get(world).demonspawn)) {
			// Once killerspawned is true, every later call returns here without spawning until
			// something else clears the flag.
			if (!KillersModVariables.MapVariables.get(world).killerspawned) {
				// Compares the level's day time with killerspawntime; with a stored time of 24000,
				// the first tick at 24000 or later passes.
				if (world.m_8044_() >= (KillersModVariables.MapVariables.get(world).killerspawntime)) {
					// Iterates a copy of the player list, so changes to the live list while
					// entities are added do not affect the loop.
					for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
						// Compares the dimension key of the player's own level with the overworld
						// key; players elsewhere are skipped.
						if (entityiterator.f_19853_.m_46472_() == Level.f_46428_) {
							// Uniform offset of up to 25 blocks each way from the player; a player
							// at x = 100 gives a spawn x between 75 and 125. Each call creates a
							// new RandomSource.
							spawn_x = Mth.m_216263_(RandomSource.m_216327_(), entityiterator.m_20185_() - 25, entityiterator.m_20185_() + 25);
							spawn_z = Mth.m_216263_(RandomSource.m_216327_(), entityiterator.m_20189_() - 25, entityiterator.m_20189_() + 25);
							// Rolled for every eligible player even when no branch below matches.
							cavenoisechance = Mth.m_216271_(RandomSource.m_216327_(), 1, 40);
							// Selects one of six branches by the value 1 to 6; no else is needed
							// because only one value can match, and any other value spawns
							// nothing.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 1) {
								// The player must be neither creative nor spectator; the two
								// anonymous checkers differ only in the game mode they compare
								// against.
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										// On the server, the mode comes from the player's own
										// game-mode manager.
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										// On a client level, the mode is looked up in the
										// connection's player info by profile id; a missing entry,
										// or an entity that is not a player, yields false and so
										// counts as not being in that mode.
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									// The box measures 120 blocks per side around the player, so
									// any instance of this class, or of a subclass, within 60
									// blocks on each axis blocks the spawn.
									if (world.m_6443_(AbstractKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										// The heightmap value is the first free y above the top
										// motion-blocking block (leaves ignored), so minus one is
										// that top block; a liquid top block rejects the column.
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											// Tests the block class, not its state, so any block
											// that can hold water is rejected, such as slabs or
											// stairs, whether it is waterlogged or not.
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												// Only a server level can add the entity; on any
												// other accessor the spawn is skipped, but the flag
												// below is still set.
												if (world instanceof ServerLevel _level) {
													Entity entityToSpawn = new AbstractKillerEntity(KillersModEntities.ABSTRACT_KILLER.get(), _level);
													// Placed at the heightmap value plus one, which is
													// two blocks above the top block, facing a random
													// yaw from 0 to 360 with zero pitch; with a height
													// of 64 the mob appears at y 65.
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) + 1, spawn_z, world.m_213780_().m_188501_() * 360, 0);
													// finalizeSpawn runs before the entity is added,
													// using the local difficulty at its block, the
													// MOB_SUMMONED reason, and null spawn data and tag.
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												// Set only after the dry-ground checks pass, so a
												// rejected column leaves the flag false and the next
												// tick rolls a new position.
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												// Called after the assignment, so syncData runs with
												// the flag already true.
												KillersModVariables.MapVariables.get(world).syncData(world);
												// The sound roll is checked only after a successful
												// spawn, so a rejected column never plays it.
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														// On the server, the sound plays at the player's
														// block with no player excluded; on the client, it
														// plays locally with no distance delay. Both use
														// ambient.cave at volume 1 and pitch 1.
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
							// Value 2 repeats the branch-1 steps with the raincoat killer; only
							// raincoat killers nearby block it.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 2) {
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									// The nearby check counts only this class, so a killer of
									// another kind within 60 blocks does not prevent this spawn.
									if (world.m_6443_(RaincoatKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												if (world instanceof ServerLevel _level) {
													// Built with the raincoat type from
													// KillersModEntities, matching the class checked
													// above.
													Entity entityToSpawn = new RaincoatKillerEntity(KillersModEntities.RAINCOAT_KILLER.get(), _level);
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) + 1, spawn_z, world.m_213780_().m_188501_() * 360, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												// As in every branch, this follows the flag change
												// so the synced data carries the new value.
												KillersModVariables.MapVariables.get(world).syncData(world);
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
							// Value 3 spawns the clown killer with the same eligibility, surface
							// and sound rules.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 3) {
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									// The box is centred on the player, not on the spawn column,
									// so a clown killer up to 60 blocks from the player blocks a
									// spawn that may itself land 25 blocks away.
									if (world.m_6443_(ClownKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												if (world instanceof ServerLevel _level) {
													// Uses the clown type from KillersModEntities; the
													// class and the type must stay paired.
													Entity entityToSpawn = new ClownKillerEntity(KillersModEntities.CLOWN_KILLER.get(), _level);
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) + 1, spawn_z, world.m_213780_().m_188501_() * 360, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												KillersModVariables.MapVariables.get(world).syncData(world);
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
							// Value 4 spawns the crawling killer under the same rules.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 4) {
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									if (world.m_6443_(CrawlingKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										// The surface block is re-read from the heightmap here
										// rather than stored, so the liquid and waterloggable
										// checks and the placement below all use the same column.
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												if (world instanceof ServerLevel _level) {
													// Uses the crawling type from KillersModEntities.
													Entity entityToSpawn = new CrawlingKillerEntity(KillersModEntities.CRAWLING_KILLER.get(), _level);
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) + 1, spawn_z, world.m_213780_().m_188501_() * 360, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												KillersModVariables.MapVariables.get(world).syncData(world);
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
							// Value 5 spawns the ender killer under the same rules.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 5) {
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									// Only ender killers within the box count here.
									if (world.m_6443_(EnderKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												if (world instanceof ServerLevel _level) {
													// Uses the ender type from KillersModEntities.
													Entity entityToSpawn = new EnderKillerEntity(KillersModEntities.ENDER_KILLER.get(), _level);
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) + 1, spawn_z, world.m_213780_().m_188501_() * 360, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												KillersModVariables.MapVariables.get(world).syncData(world);
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
							// Value 6 spawns the withered killer; its steps match the other
							// branches except for the placement height.
							if (KillersModVariables.MapVariables.get(world).selectedkiller == 6) {
								if (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE : false;
									}
								}.checkGamemode(entityiterator)) && (!(new Object() {
									public boolean checkGamemode(Entity _ent) {
										if (_ent instanceof ServerPlayer _serverPlayer)
											return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
										return _ent.f_19853_.m_5776_() && _ent instanceof Player _player ? Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null && Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR : false;
									}
								}.checkGamemode(entityiterator)))) {
									// Only withered killers within the box count here.
									if (world.m_6443_(WitheredKillerEntity.class, AABB.m_165882_(new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), 120, 120, 120), e -> true).isEmpty()) {
										if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof LiquidBlock)) {
											if (!(world.m_8055_(BlockPos.m_274561_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)) - 1, spawn_z)).m_60734_() instanceof SimpleWaterloggedBlock)) {
												if (world instanceof ServerLevel _level) {
													// Uses the withered type from KillersModEntities.
													Entity entityToSpawn = new WitheredKillerEntity(KillersModEntities.WITHERED_KILLER.get(), _level);
													// Placed at the heightmap value itself, directly on
													// top of the surface block and one block lower than
													// the other killers; with a height of 64 it appears
													// at y 64.
													entityToSpawn.m_7678_(spawn_x, (world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) spawn_x, (int) spawn_z)), spawn_z, world.m_213780_().m_188501_() * 360, 0);
													if (entityToSpawn instanceof Mob _mobToSpawn)
														_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
													_level.m_7967_(entityToSpawn);
												}
												KillersModVariables.MapVariables.get(world).killerspawned = true;
												// The flag set just above stops spawning on later
												// ticks, the same as in the other branches.
												KillersModVariables.MapVariables.get(world).syncData(world);
												// The same 40% cave-sound roll applies after a
												// withered spawn.
												if (cavenoisechance >= 25) {
													if (world instanceof Level _level) {
														if (!_level.m_5776_())
															_level.m_5594_(null, BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
																	ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1);
														else
															_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), ForgeRegistries.SOUND_EVENTS
																	.getValue(new ResourceLocation("ambient.cave")), SoundSource.AMBIENT, 1, 1, false);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}

/*
 * Builds one test world per instance. Field initialisers run in order: save map, server,
 * overworld, nether, variables, survivor. The constructor then lays stone, sets the day time one
 * tick before the spawn time and syncs the variables. Tests drive it with tick and inspect the
 * result through killers, vars and clientCopy.
 */
package valbenix.killers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

import valbenix.killers.network.KillersModVariables.MapVariables;

// A server on the loaded mod: a flat overworld with a survival player at the origin, and a nether;
// its map variables, synced to the client, spawn the selected killer at day time 5.
public class TestWorld {
	static {
		// Loads the mod once, before any instance is built, so its handlers and entity types exist
		// by the first tick; a failure is rethrown so that the class cannot initialise.
		try {
			ModLoader.load();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public final Map<String, CompoundTag> save = new HashMap<>();
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel overworld = new ServerLevel(server, Level.f_46428_, save);
	public final ServerLevel nether = new ServerLevel(server, Level.f_46429_, new HashMap<>());
	/**
	 * Must follow the overworld field, because get looks up the server's overworld, which is only
	 * there once that level has been constructed. Tests change these fields directly and expect
	 * the spawn logic to see them.
	 */
	public final MapVariables vars = MapVariables.get(overworld);
	public final ServerPlayer survivor = player(overworld, GameType.SURVIVAL, 0.5);

	public TestWorld(double selectedKiller) {
		ground(Blocks.f_50069_);
		// Day time 4 means the first tick moves it to 5, the spawn time set below, so a single
		// tick reaches it.
		overworld.m_8615_(4);
		vars.demonspawn = true;
		vars.selectedkiller = selectedKiller;
		vars.killerspawntime = 5;
		// Brings the client copy up to date before any tick; otherwise it would hold whatever an
		// earlier world synced.
		vars.syncData(overworld);
	}

	/**
	 * Covers a 53 by 53 square at y 63, from -26 to 26 on both axes, so players placed at y 64
	 * stand on it; tests pass water or a waterloggable block to vary the surface.
	 */
	public void ground(Block block) {
		for (int x = -26; x <= 26; x++)
			for (int z = -26; z <= 26; z++)
				overworld.m_46597_(new BlockPos(x, 63, z), block.m_49966_());
	}

	/**
	 * Sets the entity at x, y 64, z 0.5 and adds it to the level, returning it so callers keep the
	 * typed reference.
	 */
	public static <T extends Entity> T place(Level level, T entity, double x) {
		entity.m_7678_(x, 64, 0.5, 0, 0);
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Each player gets a random id, so the entries never collide in a connection's player map.
	 */
	public ServerPlayer player(ServerLevel level, GameType gameMode, double x) {
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		player.m_143403_(gameMode);
		return place(level, player, x);
	}

	/**
	 * Advances every level of the server by one tick.
	 */
	public void tick() {
		server.m_5705_(() -> true);
	}

	/**
	 * Counts every non-player entity in every level, so a mob a test places itself counts as well.
	 */
	public List<Entity> killers() {
		return server.levels.stream().flatMap(level -> level.entities.stream()).filter(e -> !(e instanceof Player)).toList();
	}

	/**
	 * A fresh client-side level makes get return the static client copy, the one that syncs
	 * replace.
	 */
	public static MapVariables clientCopy() {
		return MapVariables.get(new Level(Level.f_46428_, true));
	}
}

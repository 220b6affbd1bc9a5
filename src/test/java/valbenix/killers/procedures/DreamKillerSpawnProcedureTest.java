/*
 * Tests the selected killer's spawn, both through server ticks and through direct calls to
 * DreamKillerSpawnProcedure.execute. Each test builds a fresh TestWorld whose first tick reaches
 * the spawn time. It then checks the non-player entities, the killerspawned flag on the server, in
 * the client copy and in the saved tag. Choices 1 to 6 map in order onto KILLERS; the other tests
 * each set one condition that must block or limit the spawn.
 */
package valbenix.killers.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import valbenix.killers.TestWorld;
import valbenix.killers.entity.AbstractKillerEntity;
import valbenix.killers.entity.ClownKillerEntity;
import valbenix.killers.entity.CrawlingKillerEntity;
import valbenix.killers.entity.EnderKillerEntity;
import valbenix.killers.entity.RaincoatKillerEntity;
import valbenix.killers.entity.WitheredKillerEntity;
import valbenix.killers.init.KillersModEntities;
import valbenix.killers.network.KillersModVariables.MapVariables;

class DreamKillerSpawnProcedureTest {
	/**
	 * Index is the choice minus one: selectedkiller 3 expects KILLERS.get(2), ClownKillerEntity,
	 * so this order must match the numbering the spawn logic uses.
	 */
	private static final List<Class<?>> KILLERS = List.of(AbstractKillerEntity.class, RaincoatKillerEntity.class, ClownKillerEntity.class, CrawlingKillerEntity.class, EnderKillerEntity.class,
			WitheredKillerEntity.class);

	private static void assertOneKillerNearTheSurvivor(TestWorld world, Class<?> killerClass) {
		List<Entity> killers = world.killers();
		assertEquals(1, killers.size());
		Entity killer = killers.get(0);
		assertEquals(killerClass, killer.getClass());
		// Tolerance 25 on x and z: with the survivor at 0.5, x must lie between -24.5 and 25.5,
		// inside the stone square from -26 to 26.
		assertEquals(world.survivor.m_20185_(), killer.m_20185_(), 25);
		assertEquals(world.survivor.m_20189_(), killer.m_20189_(), 25);
		// Feet at y 65, one above the survivor's 64, except the withered killer, which must be
		// level with the survivor.
		assertEquals(killerClass == WitheredKillerEntity.class ? 64 : 65, killer.m_20186_());
	}

	/**
	 * One tick brings day time to 5; the check requires no new entity and the flag still false.
	 */
	private static void assertNoSpawn(TestWorld world) {
		world.tick();
		assertEquals(List.of(), world.killers());
		assertFalse(world.vars.killerspawned);
	}

	@ParameterizedTest
	@ValueSource(ints = {1, 2, 3, 4, 5, 6})
	void aTickAtTheSpawnTimeSpawnsTheSelectedKillerOnce(int selected) {
		TestWorld world = new TestWorld(selected);
		world.tick();
		assertOneKillerNearTheSurvivor(world, KILLERS.get(selected - 1));
		assertTrue(world.vars.killerspawned);
		assertTrue(TestWorld.clientCopy().killerspawned);
		world.overworld.m_8895_().m_78151_();
		// A new server reading the same map shows the flag reached the saved tag and not just the
		// live object.
		assertTrue(MapVariables.get(new ServerLevel(new MinecraftServer(), Level.f_46428_, world.save)).killerspawned);
		world.tick();
		assertEquals(1, world.killers().size());
	}

	@Test
	void executeOnItsOwnSpawnsTheKiller() {
		TestWorld world = new TestWorld(3);
		world.overworld.m_8615_(5);
		DreamKillerSpawnProcedure.execute(world.overworld);
		assertOneKillerNearTheSurvivor(world, ClownKillerEntity.class);
	}

	@Test
	void nothingSpawnsOnAStartTickOrWhenTheMapVariablesSayNo() {
		TestWorld start = new TestWorld(3);
		start.overworld.m_8615_(5);
		// Posts only the START event at day time 5; a server tick would post END next, so the
		// spawn must depend on the END phase.
		MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, start.overworld));
		assertEquals(List.of(), start.killers());
		assertFalse(start.vars.killerspawned);

		TestWorld off = new TestWorld(3);
		off.vars.demonspawn = false;
		assertNoSpawn(off);
		TestWorld early = new TestWorld(3);
		early.vars.killerspawntime = 6;
		assertNoSpawn(early);
		// Choice 7 lies outside 1 to 6 and must spawn nothing and leave the flag false.
		assertNoSpawn(new TestWorld(7));

		TestWorld spawned = new TestWorld(3);
		// With the flag already set, the tick must not spawn a second time.
		spawned.vars.killerspawned = true;
		spawned.tick();
		assertEquals(List.of(), spawned.killers());
	}

	@Test
	void onlySurvivalPlayersInTheOverworldGetAKiller() {
		TestWorld world = new TestWorld(3);
		// The creative player at x 1000.5 and the spectator at x 2000.5 must draw no killer,
		// leaving exactly the one near the survivor.
		world.player(world.overworld, GameType.CREATIVE, 1000.5);
		world.player(world.overworld, GameType.SPECTATOR, 2000.5);
		world.tick();
		assertOneKillerNearTheSurvivor(world, ClownKillerEntity.class);

		TestWorld nether = new TestWorld(3);
		// Removing the survivor leaves the overworld with no player, so a survival player alone in
		// the nether must not draw a spawn.
		nether.overworld.entities.clear();
		nether.player(nether.nether, GameType.SURVIVAL, 0.5);
		assertNoSpawn(nether);
	}

	@Test
	void onAClientLevelTheGameModeComesFromTheConnection() {
		TestWorld world = new TestWorld(3);
		// A client level's day time stays 0, so the spawn time is set to 0 and synced for the
		// client copy to match it.
		world.vars.killerspawntime = 0;
		world.vars.syncData(world.overworld);
		Level client = new Level(Level.f_46428_, true);
		Player player = TestWorld.place(client, new Player(client, new GameProfile(UUID.randomUUID())), 0.5);

		// Each new Minecraft replaces the static instance, so the second execute sees only the
		// survival entry. In creative the flag stays false; in survival it is set, yet no entity
		// is added to the client level.
		new Minecraft(new ClientPacketListener(Map.of(player.m_36316_().getId(), new PlayerInfo(GameType.CREATIVE))));
		DreamKillerSpawnProcedure.execute(client);
		assertFalse(TestWorld.clientCopy().killerspawned);

		new Minecraft(new ClientPacketListener(Map.of(player.m_36316_().getId(), new PlayerInfo(GameType.SURVIVAL))));
		DreamKillerSpawnProcedure.execute(client);
		assertTrue(TestWorld.clientCopy().killerspawned);
		assertEquals(List.of(player), client.entities);
	}

	@Test
	void onlyAKillerOfTheSelectedClassNearbyBlocksTheSpawn() {
		TestWorld blocked = new TestWorld(3);
		// A clown killer at x 55 is 54.5 blocks from the survivor and outside the stone, yet it
		// must still stop a second clown and leave the flag false.
		TestWorld.place(blocked.overworld, new ClownKillerEntity(KillersModEntities.CLOWN_KILLER.get(), blocked.overworld), 55);
		blocked.tick();
		assertEquals(1, blocked.killers().size());
		assertFalse(blocked.vars.killerspawned);

		TestWorld other = new TestWorld(3);
		// A raincoat killer at the same place must not block choice 3, giving two entities.
		TestWorld.place(other.overworld, new RaincoatKillerEntity(KillersModEntities.RAINCOAT_KILLER.get(), other.overworld), 55);
		other.tick();
		assertEquals(2, other.killers().size());
	}

	/**
	 * Any block implementing SimpleWaterloggedBlock; its type alone must stop the spawn.
	 */
	static class Slab extends Block implements SimpleWaterloggedBlock {
	}

	@Test
	void groundOfWaterOrOfAWaterloggableBlockStopsTheSpawn() {
		// Water and a waterloggable block, each laid under the whole square, must both prevent the
		// spawn.
		for (Block ground : List.of(Blocks.f_49990_, new Slab())) {
			TestWorld world = new TestWorld(3);
			world.ground(ground);
			assertNoSpawn(world);
		}
	}

	@Test
	void theCaveSoundPlaysAtThePlayerAfterSomeSpawns() {
		Set<Boolean> played = new HashSet<>();
		// 80 fresh worlds each take one tick; both outcomes, with and without a sound, must occur
		// across them.
		for (int i = 0; i < 80; i++) {
			TestWorld world = new TestWorld(3);
			world.tick();
			List<String> sounds = world.overworld.sounds;
			if (!sounds.isEmpty())
				assertEquals(List.of("minecraft:ambient.cave at " + world.survivor.m_20183_()), sounds);
			played.add(!sounds.isEmpty());
		}
		assertEquals(Set.of(true, false), played);
	}
}

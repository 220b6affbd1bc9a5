// The host's part, on the stand-in: loads the mod, opens a world whose map variables come from the command line
// (selected killer, spawn time), ticks the server past the spawn time and prints what the mod did.
// Run after the build: java -cp target/classes example/RunWorld.java <selected killer> <spawn time>
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

public class RunWorld {
	public static void main(String[] args) throws Exception {
		ModLoader.load();
		CompoundTag mapVariables = new CompoundTag();
		mapVariables.m_128379_("demonspawn", true);
		mapVariables.m_128347_("selectedkiller", Double.parseDouble(args[0]));
		double spawnTime = Double.parseDouble(args[1]);
		mapVariables.m_128347_("killerspawntime", spawnTime);
		Map<String, CompoundTag> save = new HashMap<>(Map.of("killers_mapvars", mapVariables));

		MinecraftServer server = new MinecraftServer();
		ServerLevel overworld = new ServerLevel(server, Level.f_46428_, save);
		ServerLevel nether = new ServerLevel(server, Level.f_46429_, new HashMap<>());
		// Flat ground around the survival player, with a pond beside them
		for (int x = -30; x <= 30; x++)
			for (int z = -30; z <= 30; z++)
				overworld.m_46597_(new BlockPos(x, 63, z), (x > 4 && x < 12 && z > 4 && z < 12 ? Blocks.f_49990_ : Blocks.f_50069_).m_49966_());
		player(overworld, GameType.SURVIVAL, 0.5);
		player(overworld, GameType.CREATIVE, 1000.5);
		player(nether, GameType.SURVIVAL, 0.5);

		for (long tick = 0; tick <= spawnTime + 20; tick++)
			server.m_5705_(() -> true);

		for (ServerLevel level : server.levels) {
			System.out.println(level.m_46472_().location() + ", day time " + level.m_8044_() + ":");
			for (Entity entity : level.entities)
				System.out.printf("  %s at %.1f %.1f %.1f%n", entity instanceof ServerPlayer player ? player.f_8941_.m_9290_() + " player" : entity.getClass().getSimpleName(), entity.m_20185_(),
						entity.m_20186_(), entity.m_20189_());
			for (String sound : level.sounds)
				System.out.println("  sound: " + sound);
		}
		overworld.m_8895_().m_78151_();
		System.out.println("saved map variables: " + save.get("killers_mapvars"));
	}

	private static void player(ServerLevel level, GameType gameMode, double x) {
		ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID()));
		player.m_143403_(gameMode);
		player.m_7678_(x, 64, 0.5, 0, 0);
		level.m_7967_(player);
	}
}

// Stand-in for Minecraft: the server, with its levels and its tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	public final List<ServerLevel> levels = new ArrayList<>();

	public ServerLevel m_129783_() {
		return levels.stream().filter(level -> level.m_46472_() == Level.f_46428_).findFirst().orElseThrow();
	}

	// Each level's tick: its START event, its day time advancing, then its END event.
	public void m_5705_(BooleanSupplier hasTimeLeft) {
		for (ServerLevel level : levels) {
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
			level.m_8615_(level.m_8044_() + 1);
			MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
		}
	}
}

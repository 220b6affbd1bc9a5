/*
 * Sets up the mod when it is constructed: it attaches the entity registry to the mod event bus and
 * registers the single message that copies map variables to clients, over a channel named
 * killers:killers.
 */
package valbenix.killers;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import valbenix.killers.init.KillersModEntities;
import valbenix.killers.network.KillersModVariables;

@Mod(KillersMod.MODID)
public class KillersMod {
	public static final String MODID = "killers";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both accept predicates compare the other side's version with "1", so a peer reporting any
	 * other version is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public KillersMod() {
		KillersModEntities.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		PACKET_HANDLER.registerMessage(0, KillersModVariables.SavedDataSyncMessage.class, KillersModVariables.SavedDataSyncMessage::buffer, KillersModVariables.SavedDataSyncMessage::new,
				KillersModVariables.SavedDataSyncMessage::handler);
	}
}

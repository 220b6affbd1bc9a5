/*
 * Keeps the world's four map variables as saved data and copies them to clients. On the server,
 * get loads or creates them in the overworld's data storage; syncData marks them dirty and
 * broadcasts a SavedDataSyncMessage, whose handler swaps the client's static copy on the client's
 * main thread. Disk and network both go through read and the save method, so a field missing from
 * either is lost on that path.
 */
package valbenix.killers.network;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import valbenix.killers.KillersMod;

public class KillersModVariables {
	/**
	 * The world's map variables: one copy, kept as saved data of the overworld, so that every level
	 * reads the same one. A client level reads the client's copy, which the server's syncs replace.
	 */
	public static class MapVariables extends SavedData {
		/**
		 * get looks the data up under this key, so data saved under a different name is not found
		 * and defaults are used instead.
		 */
		public static final String DATA_NAME = "killers_mapvars";
		public boolean demonspawn = false;
		public boolean killerspawned = false;
		public double killerspawntime = 0;
		public double selectedkiller = 0;

		/**
		 * Used both when the storage finds a saved tag and when a sync message is decoded; a tag
		 * lacking a key yields false or 0 for that field.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			demonspawn = nbt.m_128471_("demonspawn");
			killerspawned = nbt.m_128471_("killerspawned");
			killerspawntime = nbt.m_128459_("killerspawntime");
			selectedkiller = nbt.m_128459_("selectedkiller");
		}

		/**
		 * Fills the given tag and returns it; buffer passes a new tag each time, so nothing
		 * carries over between messages.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("demonspawn", demonspawn);
			nbt.m_128379_("killerspawned", killerspawned);
			nbt.m_128347_("killerspawntime", killerspawntime);
			nbt.m_128347_("selectedkiller", selectedkiller);
			return nbt;
		}

		// Marks the data changed so that the world saves it; on the server, sends it to every client
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// On a client level only the mark happens; on a server level the message wraps this
			// object, so it carries the values as they stand at this call.
			if (!world.m_5776_())
				KillersMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(this));
		}

		/**
		 * Replaced as a whole by each sync rather than updated in place, so a reference taken
		 * before a sync keeps the old values.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any server level, nether included, resolves to the overworld's storage under DATA_NAME,
		 * so all dimensions share one instance; the storage returns its cached instance or else
		 * loads one from a saved tag or makes one with defaults. Any other level gets clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.m_7654_().m_129783_().m_8895_().m_164861_(MapVariables::load, MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * On the sending side it wraps the live server object; on the receiving side it holds a fresh
	 * object decoded from the buffer.
	 */
	public static class SavedDataSyncMessage {
		private final MapVariables data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.data = MapVariables.load(buffer.m_130260_());
		}

		public SavedDataSyncMessage(MapVariables data) {
			this.data = data;
		}

		/**
		 * Serialises through the same save method as the disk, so a field reaches clients only if
		 * that method writes it.
		 */
		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		/**
		 * The assignment is queued onto the main thread instead of running on the network thread;
		 * marking the packet handled tells Forge the message was consumed.
		 */
		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> MapVariables.clientSide = message.data);
			context.setPacketHandled(true);
		}
	}
}

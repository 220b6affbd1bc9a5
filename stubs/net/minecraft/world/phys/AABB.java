// Stand-in for Minecraft: a box.
package net.minecraft.world.phys;

/**
 * Unlike the game's AABB, this keeps the corners as given without sorting them.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static AABB m_165882_(Vec3 centre, double x, double y, double z) {
		return new AABB(centre.x() - x / 2, centre.y() - y / 2, centre.z() - z / 2, centre.x() + x / 2, centre.y() + y / 2, centre.z() + z / 2);
	}

	public boolean m_82393_(double x, double y, double z) {
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}
}

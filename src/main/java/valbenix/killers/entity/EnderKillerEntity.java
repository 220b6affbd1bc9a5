/*
 * Ender killer mob that adds nothing to Monster beyond forwarding its type and level.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class EnderKillerEntity extends Monster {
	public EnderKillerEntity(EntityType<? extends EnderKillerEntity> type, Level world) {
		super(type, world);
	}
}

/*
 * Withered killer mob; like the other killers, it only forwards its type and level to Monster.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitheredKillerEntity extends Monster {
	public WitheredKillerEntity(EntityType<? extends WitheredKillerEntity> type, Level world) {
		super(type, world);
	}
}

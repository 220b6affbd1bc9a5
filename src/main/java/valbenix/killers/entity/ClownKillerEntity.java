/*
 * Clown killer mob that only forwards its type and level to Monster and adds nothing else.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class ClownKillerEntity extends Monster {
	public ClownKillerEntity(EntityType<? extends ClownKillerEntity> type, Level world) {
		super(type, world);
	}
}

/*
 * A killer mob with no behaviour of its own; the constructor only hands its type and level to
 * Monster.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class AbstractKillerEntity extends Monster {
	public AbstractKillerEntity(EntityType<? extends AbstractKillerEntity> type, Level world) {
		super(type, world);
	}
}

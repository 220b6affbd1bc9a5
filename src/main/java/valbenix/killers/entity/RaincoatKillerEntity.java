/*
 * Raincoat killer mob with no added behaviour; the constructor just forwards type and level to
 * Monster.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class RaincoatKillerEntity extends Monster {
	public RaincoatKillerEntity(EntityType<? extends RaincoatKillerEntity> type, Level world) {
		super(type, world);
	}
}

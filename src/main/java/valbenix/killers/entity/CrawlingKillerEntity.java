/*
 * Crawling killer mob; its constructor passes type and level straight to Monster and does nothing
 * more.
 */
package valbenix.killers.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class CrawlingKillerEntity extends Monster {
	public CrawlingKillerEntity(EntityType<? extends CrawlingKillerEntity> type, Level world) {
		super(type, world);
	}
}

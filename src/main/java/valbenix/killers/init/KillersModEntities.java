/*
 * Declares six killer entity types, all in the monster category, in a deferred registry for the
 * killers namespace. Each field is a handle whose type is built only when Forge fires
 * registration. That needs KillersMod to have attached REGISTRY to the mod event bus first.
 */
package valbenix.killers.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import valbenix.killers.KillersMod;
import valbenix.killers.entity.AbstractKillerEntity;
import valbenix.killers.entity.ClownKillerEntity;
import valbenix.killers.entity.CrawlingKillerEntity;
import valbenix.killers.entity.EnderKillerEntity;
import valbenix.killers.entity.RaincoatKillerEntity;
import valbenix.killers.entity.WitheredKillerEntity;

public class KillersModEntities {
	/**
	 * Must stay above the fields below: static initialisers run top to bottom and each register
	 * call uses REGISTRY, which would still be null if it were declared after them.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, KillersMod.MODID);
	/**
	 * The name given here, such as abstract_killer, is both the registry path under the killers
	 * namespace and the id passed to build.
	 */
	public static final RegistryObject<EntityType<AbstractKillerEntity>> ABSTRACT_KILLER = register("abstract_killer", EntityType.Builder.<AbstractKillerEntity>m_20704_(AbstractKillerEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<RaincoatKillerEntity>> RAINCOAT_KILLER = register("raincoat_killer", EntityType.Builder.<RaincoatKillerEntity>m_20704_(RaincoatKillerEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<ClownKillerEntity>> CLOWN_KILLER = register("clown_killer", EntityType.Builder.<ClownKillerEntity>m_20704_(ClownKillerEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<CrawlingKillerEntity>> CRAWLING_KILLER = register("crawling_killer", EntityType.Builder.<CrawlingKillerEntity>m_20704_(CrawlingKillerEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<EnderKillerEntity>> ENDER_KILLER = register("ender_killer", EntityType.Builder.<EnderKillerEntity>m_20704_(EnderKillerEntity::new, MobCategory.MONSTER));
	public static final RegistryObject<EntityType<WitheredKillerEntity>> WITHERED_KILLER = register("withered_killer", EntityType.Builder.<WitheredKillerEntity>m_20704_(WitheredKillerEntity::new, MobCategory.MONSTER));

	/**
	 * The builder is captured in a supplier, so build runs only when the registry calls it during
	 * registration and not when this class loads; the returned handle resolves to the type built
	 * then.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}

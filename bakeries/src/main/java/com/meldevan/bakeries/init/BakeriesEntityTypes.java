/*
 * Registers the mod's one entity type, the sofa entity, in its own deferred register.
 */
package com.meldevan.bakeries.init;

import com.meldevan.bakeries.block.sofa.SofaEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BakeriesEntityTypes {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bakeries");

    /**
     * Built from SofaEntity's constructor in MobCategory.MISC, with m_20699_(0.5F, 0.5F) and the
     * id string sofa passed to m_20712_.
     */
    public static final RegistryObject<EntityType<SofaEntity>> SOFA = REGISTRY.register("sofa", () -> EntityType.Builder.<SofaEntity>m_20704_(SofaEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sofa"));
}

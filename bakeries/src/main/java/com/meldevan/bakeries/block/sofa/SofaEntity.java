/*
 * Seat entity spawned by SofaBlock. It defines no data of its own and drops any motion set on it.
 * It realigns its box with each position it is given and lowers its passenger one sixteenth below
 * seatY. On each m_8119_ call, where f_46443_ is false, it checks m_20160_ and that a SofaBlock
 * stands at its position, and calls m_146870_ if either check fails. Spawning goes through Forge's
 * NetworkHooks with empty extra spawn data. The nested renderer returns false from m_5523_ and
 * null from m_5478_.
 */
package com.meldevan.bakeries.block.sofa;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class SofaEntity extends Entity implements IEntityAdditionalSpawnData {
    public SofaEntity(EntityType<?> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    public void m_6034_(double pX, double pY, double pZ) {
        super.m_6034_(pX, pY, pZ);
        final AABB bb = this.m_20191_();
        // diff is the target point minus the Vec3 from bb.m_82399_(), and the box handed on is
        // bb.m_82383_(diff). For example, target (10.5, 64, 3.5) with m_82399_ at (10.5, 64.3,
        // 3.5) gives diff (0, -0.3, 0).
        final Vec3 diff = new Vec3(pX, pY, pZ).m_82546_(bb.m_82399_());
        this.m_20011_(bb.m_82383_(diff));
    }

    @Override
    protected void m_19956_(Entity pEntity, MoveFunction pCallback) {
        // Passengers for which m_20363_ is false are left untouched.
        if (!this.m_20363_(pEntity)) {
            return;
        }
        // seatY adds three heights: this entity's m_20186_, its m_6048_ and the passenger's own
        // m_6049_. The 0.0625 is 1/16, one unit of the 16-unit grid the SofaBlock shape uses, so
        // the rider is lowered by one such unit.
        final double seatY = this.m_20186_() + this.m_6048_() + pEntity.m_6049_();
        pCallback.m_20372_(pEntity, this.m_20185_(), seatY - 0.0625, this.m_20189_());
    }

    @Override
    public void m_20256_(Vec3 pDeltaMovement) {
        // The seat never moves
    }

    @Override
    public void m_8119_() {
        // The checks below run only when f_46443_ is false.
        if (this.m_9236_().f_46443_)
            return;
        final boolean blockPresent = this.m_9236_().m_8055_(this.m_20183_()).m_60734_() instanceof SofaBlock;
        // Either failing check is enough, so removing the sofa block triggers m_146870_ on the
        // next call even while someone is seated.
        if (!this.m_20160_() || !blockPresent) {
            this.m_146870_();
        }
    }

    @Override
    protected boolean m_7341_(Entity pLivingEntity) {
        // Only FakePlayer instances are refused; any other entity, player or not, is accepted.
        return !(pLivingEntity instanceof FakePlayer);
    }

    @Override
    protected void m_20351_(Entity pPassenger) {
        super.m_20351_(pPassenger);
        // This applies only to TamableAnimal passengers and runs after super has handled the
        // passenger.
        if (pPassenger instanceof TamableAnimal ta)
            ta.m_21837_(false);
    }

    @Override
    public Vec3 m_7688_(LivingEntity pLivingEntity) {
        // Raises super's result by 0.5 on y and leaves x and z unchanged.
        return super.m_7688_(pLivingEntity).m_82520_(0, 0.5, 0);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
    }

    @Override
    protected void m_7380_(CompoundTag pCompound) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet is what lets writeSpawnData and readSpawnData run when the
        // entity spawns.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * writeSpawnData writes no bytes and readSpawnData reads none. The two must change together or
     * the buffer falls out of step.
     */
    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
    }

    public static class SofaEntityRender extends EntityRenderer<SofaEntity> {
        public SofaEntityRender(EntityRendererProvider.Context pContext) {
            super(pContext);
        }

        @Override
        public boolean m_5523_(SofaEntity pLivingEntity, Frustum pCamera, double pCamX, double pCamY, double pCamZ) {
            // Returns false for every seat, whatever the camera position or frustum.
            return false;
        }

        @Override
        public ResourceLocation m_5478_(SofaEntity pEntity) {
            return null;
        }
    }
}

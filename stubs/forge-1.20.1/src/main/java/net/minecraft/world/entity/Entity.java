// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.Entity (plain, not the game).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean removed, shiftKeyDown;
    public int f_19802_;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }

    public Level m_9236_() { return level; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.width / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double m_20227_(double scale) { return y + type.height * scale; }
    public AABB m_20191_() { return bb; }
    public void m_20011_(AABB bb) { this.bb = bb; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public BlockPos m_20097_() { return BlockPos.m_274561_(x, y - 0.2, z); }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    // In water: the entity stands in a liquid block (the only fluids the stand-in holds).
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock; }
    public void m_8119_() { m_6075_(); }

    /**
     * Only the vehicle check runs here. Minecraft's base tick also updates fire, water and portal
     * state, and it positions riders from the level's passenger tick instead.
     */
    public void m_6075_() {
        if (vehicle != null) {
            if (vehicle.removed) m_8127_();
            else vehicle.m_7332_(this);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Lightning deals its 5 damage but sets no fire here, while Minecraft also sets the struck
     * entity burning.
     */
    public void m_8038_(ServerLevel level, LightningBolt bolt) { m_6469_(new DamageSource("lightningBolt"), 5.0F); }
    public boolean m_6084_() { return !removed; }

    public void m_146870_() {
        removed = true;
        m_8127_();
        m_20153_();
        level.entities.remove(this);
    }

    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle) return false;
        for (Entity e = vehicle; e != null; e = e.vehicle) if (e == this) return false;
        if (!force && (m_6144_() || !vehicle.m_7341_(this))) return false;
        if (this.vehicle != null) m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        vehicle.m_7332_(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.m_20351_(this);
        }
    }

    public void m_20153_() { new ArrayList<>(passengers).forEach(Entity::m_8127_); }
    protected boolean m_7341_(Entity passenger) { return passengers.isEmpty(); }
    protected void m_20351_(Entity passenger) { passengers.remove(passenger); }
    public boolean m_20363_(Entity e) { return passengers.contains(e); }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    public void m_7332_(Entity passenger) { m_19956_(passenger, Entity::m_6034_); }

    protected void m_19956_(Entity passenger, MoveFunction callback) {
        if (m_20363_(passenger)) callback.m_20372_(passenger, x, y + m_6048_() + passenger.m_6049_(), z);
    }

    public double m_6048_() { return type.height * 0.75; }
    public double m_6049_() { return 0.0; }
    public Vec3 m_7688_(LivingEntity passenger) { return new Vec3(x, bb.maxY, z); }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }
}
